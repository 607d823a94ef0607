// Stand-in for com.google.android.gms.maps.model.LatLng (play-services-maps, not served): the
// coordinates a Place carries.
package com.google.android.gms.maps.model

class LatLng(val latitude: Double, val longitude: Double) {
    override fun equals(other: Any?): Boolean =
        other is LatLng && other.latitude == latitude && other.longitude == longitude

    override fun hashCode(): Int = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String = "lat/lng: ($latitude,$longitude)"
}

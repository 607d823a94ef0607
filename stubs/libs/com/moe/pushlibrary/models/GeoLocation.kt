// Stand-in for com.moe.pushlibrary.models.GeoLocation (MoEngage): a latitude/longitude value.
package com.moe.pushlibrary.models

class GeoLocation(val latitude: Double, val longitude: Double) {
    override fun toString(): String = "GeoLocation($latitude, $longitude)"
}

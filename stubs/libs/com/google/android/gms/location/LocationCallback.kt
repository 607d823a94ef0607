// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location): receives
// the updates asked for with FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location

open class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult?) {}
}

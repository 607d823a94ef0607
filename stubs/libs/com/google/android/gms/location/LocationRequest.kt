// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): the
// wanted update interval, fastest interval and accuracy of fused location updates.
package com.google.android.gms.location

class LocationRequest private constructor() {
    /** Wanted time between updates, in milliseconds. */
    var interval: Long = 60 * 60 * 1000L

    /** Shortest time between updates, in milliseconds. */
    var fastestInterval: Long = 10 * 60 * 1000L

    /** One of the PRIORITY_ constants (102 = balanced power and accuracy by default). */
    var priority: Int = 102

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100

        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}

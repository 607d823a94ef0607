// Stand-in for com.google.android.gms.location.LocationSettingsRequest (play-services-location):
// the location requests whose settings SettingsClient checks.
package com.google.android.gms.location

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder {
            requests.add(request)
            return this
        }

        fun build(): LocationSettingsRequest = LocationSettingsRequest(requests.toList())
    }
}

// Stand-in for com.google.android.gms.location.LocationResult (play-services-location): a batch of
// locations handed to a LocationCallback, oldest first.
package com.google.android.gms.location

import android.location.Location

class LocationResult internal constructor(val locations: List<Location>)

// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location):
// the result of a successful settings check.
package com.google.android.gms.location

class LocationSettingsResponse internal constructor()

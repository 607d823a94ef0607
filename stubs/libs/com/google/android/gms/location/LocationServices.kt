// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): the
// entry points to the fused location client and the settings client.
package com.google.android.gms.location

import android.app.Activity

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
        FusedLocationProviderClient(activity)

    @JvmStatic
    fun getSettingsClient(activity: Activity): SettingsClient = SettingsClient(activity)
}

// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location): the check
// succeeds when a platform location provider (GPS or network) is enabled; otherwise it fails with
// a ResolvableApiException (RESOLUTION_REQUIRED) whose resolution opens the system location
// settings screen.
package com.google.android.gms.location

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val activity: Activity) {

    @Suppress("UNUSED_PARAMETER")
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // The request is ignored: any enabled GPS or network provider passes, while the real
        // client checks the device settings against each request's priority.
        val enabled = lm != null && listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .any { provider -> runCatching { lm.isProviderEnabled(provider) }.getOrDefault(false) }
        if (enabled) return Tasks.forResult(LocationSettingsResponse())
        val resolution = PendingIntent.getActivity(
            activity,
            0,
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val status = Status(
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
            "Location settings are not satisfied: no location provider is enabled",
            resolution
        )
        return Tasks.forException(ResolvableApiException(status))
    }
}

// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location).
package com.google.android.gms.location

import com.google.android.gms.common.api.CommonStatusCodes

object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED
}

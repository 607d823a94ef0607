// Stand-in for com.moengage.core.MoEngage (MoEngage SDK setup): builds and records the
// configuration; nothing is sent anywhere.
package com.moengage.core

import android.app.Application
import android.util.Log

class MoEngage private constructor(
    val application: Application,
    val appId: String,
    val segmentIntegration: Boolean
) {
    class Builder(private val application: Application, private val appId: String) {
        private var segmentIntegration = false

        fun enableSegmentIntegration(): Builder {
            segmentIntegration = true
            return this
        }

        fun build(): MoEngage = MoEngage(application, appId, segmentIntegration)
    }

    companion object {
        @Volatile
        private var current: MoEngage? = null

        @JvmStatic
        fun initialise(moEngage: MoEngage) {
            // Only keeps the newest configuration. The SDK's initialise also starts its tracking
            // and messaging setup, and none of that runs here.
            current = moEngage
            Log.i("MoEngage", "initialise appId=${moEngage.appId} (local stand-in, no remote calls)")
        }
    }
}

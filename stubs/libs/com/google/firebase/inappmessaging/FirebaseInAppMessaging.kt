// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging: no campaigns are
// fetched or shown; triggered events are logged and kept in memory only.
package com.google.firebase.inappmessaging

import android.util.Log

class FirebaseInAppMessaging private constructor() {

    private val triggered = ArrayList<String>()

    fun triggerEvent(eventName: String) {
        synchronized(triggered) { triggered.add(eventName) }
        Log.i(TAG, "triggerEvent $eventName")
    }

    companion object {
        private const val TAG = "FirebaseInAppMessaging"
        private val shared by lazy { FirebaseInAppMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = shared
    }
}

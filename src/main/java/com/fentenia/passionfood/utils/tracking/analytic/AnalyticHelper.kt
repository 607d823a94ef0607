/*
 * Sends user identity, default parameters and custom events to Firebase Analytics through one
 * shared client, created from AppController.instance when the object is first used. durationOnPage
 * and eventClicked each build an Event and end in log.
 */
package com.fentenia.passionfood.utils.tracking.analytic

import android.os.Bundle
import android.util.Log

import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.data.local.AuthManager
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticHelper {

    private var TAG: String = javaClass.name

    private var firebaseAnalytics = FirebaseAnalytics
        .getInstance(AppController.instance)

    fun defaultParameter() {
        val bundle = Bundle()
        // Default parameters are set only when AuthManager holds auth data; with none, nothing is
        // set or logged.
        AuthManager.instance.authData?.let {
            bundle.putInt("user_id", it.userId)
            firebaseAnalytics.setDefaultEventParameters(bundle)
            Log.i(TAG, "initAnalytic")
        }
    }

    fun sendTrackUser(
        userId: Int,
        name: String,
        phoneNumber: String,
        email: String
    ) {
        firebaseAnalytics.setUserId(userId.toString())
        firebaseAnalytics.setUserProperty(EventProperty.NAME, name)
        firebaseAnalytics.setUserProperty("phoneNumber", phoneNumber)
        firebaseAnalytics.setUserProperty("email", email)

        Log.i(TAG, " sendtrackeruser")
    }

    fun durationOnPage(
        logEvent: String,
        key: String = EventProperty.DURATION_ON_PAGE,
        duration: Int) {
        // For example, durationOnPage("x", duration = 30) logs event x with duration_onpage = 30.
        log(Event(logEvent).with(key, duration))

    }

    fun eventClicked(logEvent: String, key: String = EventProperty.BUTTON_CLICK, value: String) {
        log(Event(logEvent).with(key, value))
    }

    fun log(event: Event) {
        firebaseAnalytics.logEvent(event.eventName, event.bundle)
        // Each bundle entry is also written to the log at verbose level.
        for (entry in event.bundle.keySet()) {
            Log.v(TAG, "${event.eventName} -> Extra: $entry: ${event.bundle[entry]}")
        }
    }
}

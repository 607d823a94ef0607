// Stand-in for com.moe.pushlibrary.MoEHelper (MoEngage user tracking): user attributes and events
// are kept in memory and logged; nothing is sent anywhere. logoutUser clears the user.
package com.moe.pushlibrary

import android.content.Context
import android.util.Log
import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

/**
 * getInstance ignores its Context and hands every caller one process-wide instance. The SDK's
 * MoEHelper keeps the context it is given.
 */
class MoEHelper private constructor() {

    private val userAttributes = LinkedHashMap<String, Any?>()
    private val events = ArrayList<Pair<String, Properties>>()

    private fun setAttribute(name: String, value: Any?) {
        synchronized(this) { userAttributes[name] = value }
        Log.i(TAG, "user attribute $name=$value")
    }

    fun setUniqueId(uniqueId: Int) = setAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId)

    fun setFullName(fullName: String) = setAttribute("USER_ATTRIBUTE_USER_NAME", fullName)

    fun setNumber(number: String) = setAttribute("USER_ATTRIBUTE_USER_MOBILE", number)

    fun setEmail(email: String) = setAttribute("USER_ATTRIBUTE_USER_EMAIL", email)

    fun setUserLocation(latitude: Double, longitude: Double) =
        setAttribute("last_known_location", GeoLocation(latitude, longitude))

    fun setAppStatus(status: AppStatus) = setAttribute("app_status", status)

    fun trackEvent(eventName: String, properties: Properties) {
        synchronized(this) { events.add(eventName to properties) }
        Log.i(TAG, "event $eventName $properties")
    }

    fun logoutUser() {
        synchronized(this) {
            userAttributes.clear()
            events.clear()
        }
        Log.i(TAG, "logoutUser")
    }

    companion object {
        private const val TAG = "MoEHelper"
        private val shared by lazy { MoEHelper() }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): MoEHelper = shared
    }
}

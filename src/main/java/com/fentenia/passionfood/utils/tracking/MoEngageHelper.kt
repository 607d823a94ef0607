/*
 * Sends user identity, location, install or update status, purchases and logout to the MoEngage
 * SDK. All methods except sendOrder also log at info level. A single shared instance comes from
 * getInstance, and every method looks up MoEHelper with the context kept from that first call.
 */
package com.fentenia.passionfood.utils.tracking

import android.content.Context
import android.util.Log

import com.fentenia.passionfood.data.model.Addresses
import com.moe.pushlibrary.MoEHelper
import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

import java.util.Date

class MoEngageHelper(val context: Context) {
    private val TAG = javaClass.name;

    companion object {
        private var moEngageHelper: MoEngageHelper? = null

        /**
         * Synchronized so that concurrent first calls build only one instance; any context passed
         * on later calls is ignored.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): MoEngageHelper {
            if (moEngageHelper == null) {
                moEngageHelper = MoEngageHelper(context)
            }
            return moEngageHelper!!
        }
    }

    fun sendTrackUser(userId: Int, name: String, phoneNumber: String, email: String) {
        MoEHelper.getInstance(context).setUniqueId(userId)
        MoEHelper.getInstance(context).setFullName(name)
        MoEHelper.getInstance(context).setNumber(phoneNumber)
        MoEHelper.getInstance(context).setEmail(email)
        Log.i(TAG, "sendUser $userId-$name-$phoneNumber-$email")
    }

    fun sendLocation (latitude: Double, longitude: Double) {
        MoEHelper.getInstance(context).setUserLocation(latitude, longitude)
        Log.i(TAG, "sendLocation $latitude == $longitude")
    }

    /**
     * freshInstall and updateApp each report one AppStatus value, so the caller chooses which one
     * applies to this launch.
     */
    fun freshInstall () {
        MoEHelper.getInstance(context).setAppStatus(AppStatus.INSTALL)
        Log.i(TAG, "freshInstall")
    }
    fun updateApp () {
        MoEHelper.getInstance(context).setAppStatus(AppStatus.UPDATE)
        Log.i(TAG, "updateApp")

    }
    /**
     * Sends a successful_purchase event whose attributes are the amount, the current time, and a
     * GeoLocation built from the address's latitude and longitude.
     */
    fun sendOrder(amount: Float, addresses: Addresses) {
        val properties = Properties()
        properties.addAttribute("price", amount)
            .addAttribute("time_of_purchase", Date())
            .addAttribute("pickup_location", GeoLocation(addresses.addressLatitude, addresses.addressLongitude))

        MoEHelper.getInstance(context).trackEvent("successful_purchase", properties)
    }

    fun logout () {
        MoEHelper.getInstance(context).logoutUser()
        Log.i(TAG, "logout")
    }
}

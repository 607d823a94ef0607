/*
 * Keeps a maps key and two saved addresses in their own SharedPreferences store, reached through
 * one shared instance. Addresses round-trip as JSON through Gson: each save method serializes, and
 * the matching property parses on every read.
 */
package com.fentenia.passionfood.data.local

import android.content.SharedPreferences

import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.data.model.Addresses
import com.google.gson.Gson

class PreferencesManager {
    var preferences: SharedPreferences = AppController.getInstance().preferences("_tbl_pref_data")

    fun saveMapsKey(key: String) {
        preferences.edit().putString("GoogleMapsKey", key).apply()
    }

    /**
     * Returns "" when no key has been saved.
     */
    fun getMapsKey(): String? {
        return preferences.getString("GoogleMapsKey", "")
    }

    /**
     * The Addresses object is stored as a JSON string because SharedPreferences holds only simple
     * values.
     */
    fun saveAddressGPSOrigin(addresses: Addresses) {
        val data = Gson().toJson(addresses)
        preferences.edit().putString("AddressGPSOriginPref", data).apply()
    }

    val addressGPSOrigin: Addresses? get() {
        // A missing key yields "", which Gson parses to null, hence the nullable type.
        return Gson().fromJson(preferences.getString("AddressGPSOriginPref", ""), Addresses::class.java)
    }

    fun saveAddressGPSAccurate(addresses: Addresses) {
        val data = Gson().toJson(addresses)
        preferences.edit().putString("AddressGPSAccuratePref", data).apply()
    }

    val addressGPSAccurate: Addresses? get() {
        return Gson().fromJson(preferences.getString("AddressGPSAccuratePref", ""), Addresses::class.java)
    }

    companion object {
        private var prefManager: PreferencesManager? = null
        @Synchronized
        @JvmStatic
        fun getInstance(): PreferencesManager {
            if (prefManager == null) prefManager = PreferencesManager()
            return prefManager!!
        }
    }
}

/*
 * Persists login tokens and the signed-in user's details as strings in one SharedPreferences
 * store, behind a single shared instance. Writes go through edit().apply(), which updates memory
 * at once and saves to disk in the background. Reads rebuild User and Detail objects, giving empty
 * strings or zero for absent keys.
 */
package com.fentenia.passionfood.data.local

import android.content.SharedPreferences

import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.data.model.Detail
import com.fentenia.passionfood.data.model.RefreshToken
import com.fentenia.passionfood.data.model.User

class AuthManager {
    var preferences: SharedPreferences = AppController.getInstance().preferences("_tbl_auth_key")

    /**
     * User id is stored as a string; getAuthData parses it back with toInt. A missing detail
     * stores no fields, so they read back as their defaults.
     */
    fun saveAllAuth(data: User) {
        preferences.edit()
                .putString("AuthToken", data.token)
                .putString("AuthRefreshToken", data.refreshToken)
                .putString("AuthUserId", data.detail?.userId?.toString())
                .putString("AuthName", data.detail?.name)
                .putString("AuthPhone", data.detail?.phoneNumber)
                .putString("AuthEmail", data.detail?.email)
                .apply()
    }

    /**
     * Rewrites only the two token keys and leaves the stored user fields as they were.
     */
    fun updateToken(data: RefreshToken) {
        preferences.edit()
                .putString("AuthToken", data.token)
                .putString("AuthRefreshToken", data.refreshToken)
                .apply()
    }

    /**
     * The id goes through a string template so authData's toInt can parse it back; the tokens are
     * left untouched.
     */
    fun updateAuthData(data: Detail) {
        preferences.edit()
                .putString("AuthUserId", "${data.userId}")
                .putString("AuthName", data.name)
                .putString("AuthPhone", data.phoneNumber)
                .putString("AuthEmail", data.email)
                .apply()
    }

    /**
     * Drops only the access token, while the refresh token and user fields stay stored.
     */
    fun removeAuthToken() {
        preferences.edit().remove("AuthToken").apply()
    }

    /**
     * Wipes every key in this store, tokens and user fields alike.
     */
    fun removeAllAuth() {
        preferences.edit().clear().apply()
    }

    /**
     * Missing keys read as empty strings, so a caller with no saved login gets a User with ""
     * tokens rather than nulls.
     */
    fun getAllToken(): User =
            User().apply {
                token = preferences.getString("AuthToken", "") ?: ""
                refreshToken = preferences.getString("AuthRefreshToken", "") ?: ""
            }

    /**
     * Builds a fresh Detail on each read, so changing the returned object does not change what is
     * stored.
     */
    val authData: Detail? get() =
            Detail().apply {
                // An absent id reads as "0" and becomes 0, while a stored "42" becomes 42.
                userId = preferences.getString("AuthUserId", "0")?.toInt() ?: 0
                name = preferences.getString("AuthName", "") ?: ""
                email = preferences.getString("AuthEmail", "") ?: ""
                phoneNumber = preferences.getString("AuthPhone", "") ?: ""
            }

    companion object {
        private var authManager: AuthManager? = null
        @Synchronized
        @JvmStatic
        fun getInstance(): AuthManager {
            if (authManager == null) authManager = AuthManager()
            return authManager!!
        }
        /**
         * Delegates to getInstance, and the JvmName gives Java callers a getter named instance().
         */
        @get:JvmName("instance") val instance get() = getInstance()
    }
}

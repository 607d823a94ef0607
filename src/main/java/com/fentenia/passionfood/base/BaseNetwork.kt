/*
 * Sends Retrofit calls that return a JSON object, unwraps the shared reply envelope and reports
 * the outcome through a NetworkCallback. A caller gets the singleton and hands an unstarted Call
 * to networkService, which enqueues it. The envelope's own code, not just the HTTP status, decides
 * between onSuccess and onError. An HTTP 401 starts a token refresh that either stores the new
 * token through AuthManager or wipes app data and broadcasts an unauthorized notice. Transport
 * failures become app-wide connectivity broadcasts through BroadcastReceivers.
 */
package com.fentenia.passionfood.base

import android.util.Log
import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.RefreshToken
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BaseNetwork {

    companion object {
        private var baseNetwork: BaseNetwork? = null

        /**
         * Creates the shared instance on first use; the lock on the companion makes concurrent
         * first calls get the same object.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): BaseNetwork {
            if (null == baseNetwork)
                baseNetwork = BaseNetwork()
            return baseNetwork!!
        }
        /**
         * Gives Java callers a getter named instance that just delegates to getInstance.
         */
        @get:JvmName("instance") val instance get() = getInstance()
    }

    /**
     * A null service is ignored, and the callback is then never called.
     */
    fun networkService(service: Call<JsonObject>?, callback: NetworkCallback) {
        service?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // The callback gets an empty message; the user-facing notice comes from the
                // broadcast chosen below by the throwable type.
                callback.onError("")
                // Only NoConnectivityException counts as offline; any other throwable is reported
                // as a request timeout.
                if (t is NoConnectivityException)
                    notificationNoInternet()
                else
                    notificationRequestTimeOut()
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful) {
                        val gson = Gson()
                        // A null or mismatched body makes this line or the code check throw, so
                        // the outer catch answers with the generic retry message.
                        val model = gson.fromJson(response.body(), BaseApiModel::class.java)

                        // Only envelope codes 200 and 201 count as success, even on an HTTP 2xx
                        // reply; a body code of 404, for example, sends its message to onError.
                        if (model.code < HttpURLConnection.HTTP_OK || model.code > HttpURLConnection.HTTP_CREATED) {
                            callback.onError(model.message)
                        } else {
                            // data is re-serialised to a JSON string so callers parse it into
                            // their own type; a null data becomes the text null.
                            val response = gson.toJson(model.data)
                            callback.onSuccess(response)

                            // When meta is present the callback receives onSuccess and then
                            // onSuccessWithMeta for the same reply.
                            if (model.meta != null) {
                                val meta = gson.toJson(model.meta)
                                Log.i("metanya", meta)
                                callback.onSuccessWithMeta(response, meta)
                            }
                        }
                    } else {
                        when (response.code()) {
                            // A 400 reply is read as an ErrorApiModel; if reading or parsing it
                            // fails, the caller still gets an empty error.
                            HttpURLConnection.HTTP_BAD_REQUEST -> {
                                try {
                                    val gson = Gson()
                                    val model = gson.fromJson(
                                        response.errorBody()?.string(),
                                        ErrorApiModel::class.java
                                    )
                                    callback.onError(model.message, model.data)
                                } catch (e: Exception) {
                                    callback.onError("")
                                }
                            }
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                // The caller is failed before the refresh starts, and the original
                                // request is not replayed here.
                                callback.onError("")
                                refreshToken()
                            }
                            else -> {
                                // Every other non-2xx status gets this fixed message whatever the
                                // body holds.
                                callback.onError("Gagal mengakses halaman")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception above, including one thrown by the callback, lands here; the
                    // last body and request are saved as Crashlytics custom keys for the next
                    // report.
                    callback.onError("Oops gagal, harap coba kembali ya!")
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("latest_response", response.body().toString())
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("latest_request", call.request().toString())
                    Log.i("NetworkException", e.localizedMessage ?: "")
                }
            }
        })
    }

    private fun refreshToken() {
        // The stored token is dropped before the refresh is sent, whatever the refresh's outcome.
        AuthManager.getInstance().removeAuthToken()
        RetrofitConfig.createService(UrlConfig.URL_AUTH.url)
            .refreshToken().enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    if (t is NoConnectivityException)
                        notificationNoInternet()
                    else
                        notificationRequestTimeOut()
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        // A non-2xx status, an envelope code outside 200 to 201 or a parse error
                        // all end in unAuthorized, while a transport failure only broadcasts
                        // connectivity and leaves data in place.
                        if (response.isSuccessful) {
                            val gson = Gson()
                            val model = gson.fromJson(response.body(), BaseApiModel::class.java)

                            if (model.code < HttpURLConnection.HTTP_OK || model.code > HttpURLConnection.HTTP_CREATED) {
                                unAuthorized()
                            } else {
                                // data is round-tripped through JSON to map the untyped value onto
                                // RefreshToken.
                                val token = gson.fromJson(
                                    gson.toJson(model.data),
                                    RefreshToken::class.java
                                )
                                AuthManager.getInstance().updateToken(token)
                            }
                        } else {
                            unAuthorized()
                        }
                    } catch (e: Exception) {
                        unAuthorized()
                    }
                }
            })
    }

    private fun unAuthorized() {
        // Local data is cleared before the UNAUTHORIZED broadcast goes out through the application
        // context.
        AppHelper.clearAllData()
        BroadcastReceivers.postNotification(
            AppController.getInstance(),
            BroadcastReceivers.NotificationType.UNAUTHORIZED
        )
    }

    private fun notificationNoInternet() {
        val hashMap = HashMap<String, String>()
        // Both connectivity notices use the NOCONNECTION type, so only this BroadcastNetwork value
        // tells a lost connection apart from a timeout.
        hashMap["BroadcastNetwork"] = "NoConnection"

        BroadcastReceivers.postNotification(
            AppController.getInstance(),
            BroadcastReceivers.NotificationType.NOCONNECTION,
            hashMap
        )
    }

    private fun notificationRequestTimeOut() {
        val hashMap = HashMap<String, String>()
        hashMap["BroadcastNetwork"] = "ReqTimeOut"

        BroadcastReceivers.postNotification(
            AppController.getInstance(),
            BroadcastReceivers.NotificationType.NOCONNECTION,
            hashMap
        )
    }

    /**
     * As an IOException it can be raised during a call and reach onFailure, where it selects the
     * no-internet broadcast.
     */
    class NoConnectivityException : IOException() {
        override val message: String
            get() = "No Internet Connection"
    }
}

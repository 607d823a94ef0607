/*
 * OkHttp runs this interceptor on each outgoing request. It first checks device connectivity and
 * throws NoConnectivityException when there is none, so an offline call never reaches the network.
 * Otherwise it copies the request and adds a Bearer Authorization header from the token store. It
 * also adds a User-Agent header built from the app name, a fixed version, the OS release, the SDK
 * level and the device name. It then hands the copy down the chain.
 */
package com.fentenia.passionfood.data.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.fentenia.passionfood.R
import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.utils.helper.AppHelper

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable()) {
            throw BaseNetwork.NoConnectivityException()
        }

        // Falls back to the refresh token when no access token is stored
        val token = AuthManager.getInstance().getAllToken()?.token
        val authToken = if (token.isNullOrEmpty()) {
            AuthManager.getInstance().getAllToken()?.refreshToken
        } else {
            token
        }
        val request = chain.request()
        // addHeader appends and does not replace, so any Authorization or User-Agent header
        // already on the request stays next to the new one.
        var builder = request.newBuilder()
        builder = builder.addHeader("Authorization", "Bearer $authToken")
        // For example, on Android 13 (SDK 33) this gives "<app name>/0.5.1 (Android; Phone,
        // 13(33), <device name>".
        builder = builder.addHeader(
            "User-Agent",
            "${AppController.getInstance().getString(R.string.app_name)}/0.5.1 (Android; Phone, ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT}), ${AppHelper.getDeviceName()}"
        )
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }

    /**
     * From Android M onward it reads the active network's capabilities and accepts Wi‑Fi, cellular
     * or Ethernet transport. Older versions read activeNetworkInfo and accept only the Wi‑Fi or
     * mobile type. A missing manager, no active network or any other transport gives false.
     */
    fun isInternetAvailable(): Boolean {
        val connectivityManager =
            AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        return true
                    }
                }
            }
        } else {
            if (connectivityManager != null) {
                val netInfo = connectivityManager.activeNetworkInfo
                if (netInfo != null) {
                    if (netInfo.type == ConnectivityManager.TYPE_WIFI || netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        return true
                    }
                }
            }
        }
        return false
    }
}

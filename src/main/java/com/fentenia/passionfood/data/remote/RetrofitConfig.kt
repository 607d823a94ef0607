/*
 * Builds a Retrofit proxy of Services for a given base URL. Every request gets AuthInterceptor, a
 * 30-second connect timeout and Gson conversion. The synchronized companion lazily creates one
 * shared RetrofitConfig, but each createService call still builds a fresh Retrofit and
 * OkHttpClient.
 */
package com.fentenia.passionfood.data.remote

import com.fentenia.passionfood.data.remote.services.Services

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitConfig {
    private fun getClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
        client.addInterceptor(getAuthInterceptor())
        // Only the connect timeout is set, so read and write timeouts keep OkHttp's defaults.
        client.connectTimeout(30, TimeUnit.SECONDS)
        return client.build()
    }
    fun retrofitInstance(url: String): Retrofit {
        return Retrofit.Builder()
            // The JVM property passionfood.api.url (scheme://host:port), when set, takes the place
            // of each backend's own scheme, host and port: local runs and tests use the API stand-in.
            .baseUrl(System.getProperty("passionfood.api.url")?.let { url.replace(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url)
            .client(getClient())
            .addConverterFactory(
                GsonConverterFactory.create()
            ).build()
    }

    private fun getAuthInterceptor(): Interceptor {
        return AuthInterceptor()
    }

    companion object {
        private lateinit var retrofitConfig: RetrofitConfig

        @Synchronized
        @JvmStatic
        fun createService(url: String): Services {
            if (!this::retrofitConfig.isInitialized) {
                retrofitConfig = RetrofitConfig()}
            return retrofitConfig.retrofitInstance(url).create(Services::class.java)
        }
    }
}

// Stand-in for com.google.android.libraries.places.api.Places (Places SDK): records the API key;
// the place search it enables runs on the platform Geocoder (see widget.AutocompleteActivity).
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    @Volatile
    private var apiKey: String? = null

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun initialize(context: Context, apiKey: String) {
        require(apiKey.isNotEmpty()) { "API Key must not be null or empty" }
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null
}

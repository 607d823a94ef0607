/*
 * Receives a network call's outcome as raw strings, and onSuccessWithMeta does nothing unless
 * overridden.
 */
package com.fentenia.passionfood.base

import org.json.JSONException

interface NetworkCallback {
    @Throws(JSONException::class)
    fun onSuccess(data: String)

    fun onError(message: String?, data: Any? = null)

    fun onSuccessWithMeta(data: String, meta: String) {
    }
}

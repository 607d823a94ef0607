/*
 * Builds one analytics event by name. Each with overload stores a typed value under its key and
 * returns the same Event for chaining, and a repeated key replaces the earlier value.
 */
package com.fentenia.passionfood.utils.tracking.analytic

import android.os.Bundle

class Event(val eventName: String) {
    internal val bundle = Bundle()

    fun with(key: String, value: Boolean): Event {
        bundle.putBoolean(key, value)
        return this
    }

    fun with(key: String, value: Int): Event {
        bundle.putInt(key, value)
        return this
    }

    fun with(key: String, value: Float): Event {
        bundle.putFloat(key, value)
        return this
    }

    fun with(key: String, value: String): Event {
        bundle.putString(key, value)
        return this
    }
}

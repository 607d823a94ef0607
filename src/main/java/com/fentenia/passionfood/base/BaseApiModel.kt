/*
 * Mirrors the JSON envelope that BaseNetwork parses each successful reply into: flag, code,
 * message, payload and meta.
 */
package com.fentenia.passionfood.base

data class BaseApiModel constructor(
    var success: Boolean,
    var code: Int,
    var message: String,
    var data: Any? = null,
    var meta: Any? = null
)

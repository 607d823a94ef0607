/*
 * Holds a server error reply: a nullable code plus optional error, message and data.
 */
package com.fentenia.passionfood.base

data class ErrorApiModel(
        var code: Int?,
        var error: Any? = null,
        var message: String = "Error from server",
        var data: Any? = null
)

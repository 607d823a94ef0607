/*
 * Pairs a numeric one-time code with the time remaining on it, held as a Long.
 */
package com.fentenia.passionfood.data.model

data class Otp(
    val code: Int,
    val time_remaining: Long
)

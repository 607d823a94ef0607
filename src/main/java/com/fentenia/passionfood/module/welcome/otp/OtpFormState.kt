/*
 * Holds per-field error resource ids and a validity flag for an OTP form.
 */
package com.fentenia.passionfood.module.welcome.otp

data class OtpFormState(
    val nameError: Int? = null,
    val phoneNumberError: Int? = null,
    val otpError: Int? = null,
    val firebaseTokenError: Int? = null,
    val isDataValid: Boolean = false
)

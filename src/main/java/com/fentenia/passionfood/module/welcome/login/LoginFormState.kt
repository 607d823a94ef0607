/*
 * A single validation result: an optional error string resource id plus a validity flag.
 */
package com.fentenia.passionfood.module.welcome.login

data class LoginFormState(
    val phoneNumberError: Int? = null,
    val isDataValid: Boolean = false
)

/*
 * Holds one validation result: an optional string resource id for each field and the overall
 * validity.
 */
package com.fentenia.passionfood.module.main.menu.profile

data class UpdateProfileFormState(
    val nameError: Int? = null,
    val phoneNumberError: Int? = null,
    val emailError: Int? = null,
    val isDataValid: Boolean = false
)

package com.fentenia.passionfood.module.welcome.register

/**
 * Data validation state of the register form.
 */
data class RegisterFormState(val nameError: Int? = null,
                             val phoneNumberError: Int? = null,
                             val isDataValid: Boolean = false) {


}

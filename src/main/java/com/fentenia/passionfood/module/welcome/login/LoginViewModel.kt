/*
 * Checks a phone number with AppHelper.isValidPhoneNumber and publishes the outcome as a
 * LoginFormState through read-only LiveData. Invalid input yields the invalid_phone_number error
 * id; valid input yields isDataValid true.
 */
package com.fentenia.passionfood.module.welcome.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentenia.passionfood.R
import com.fentenia.passionfood.utils.helper.AppHelper

class LoginViewModel : ViewModel() {

    private var _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    fun loginDataChanged( phoneNumber: String) {
        if (!AppHelper.isValidPhoneNumber(phoneNumber)) {
            // The value is set directly, so calls must come from the main thread, as the click
            // listener's are.
            _loginForm.value = LoginFormState(phoneNumberError = R.string.invalid_phone_number)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
    }
}

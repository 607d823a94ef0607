/*
 * Checks the register form's input and publishes the result as a RegisterFormState through
 * LiveData. A view calls registerValidation with the current field values, then observes
 * registerFormState to show an error string resource or to enable sending the form.
 */
package com.fentenia.passionfood.module.welcome.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentenia.passionfood.R
import com.fentenia.passionfood.utils.helper.AppHelper

class RegisterViewModel : ViewModel() {

    private val _registerForm = MutableLiveData<RegisterFormState>()

    var registerFormState: LiveData<RegisterFormState> = _registerForm

    fun registerValidation(phoneNumber: String, name: String) {
        // The checks run in order and only the first failure is reported, so an invalid phone
        // number together with an invalid name yields only the phone error.
        when {
            !AppHelper.isValidPhoneNumber(phoneNumber) -> {
                _registerForm.value =
                    RegisterFormState(
                        phoneNumberError = R.string.invalid_phone_number,
                        isDataValid = false
                    )
            }
            !AppHelper.isValidName(name) -> {
                _registerForm.value =
                    RegisterFormState(nameError = R.string.name_not_valid, isDataValid = false)
            }
            else -> {
                _registerForm.value =
                    RegisterFormState(isDataValid = true)
            }
        }

    }


}

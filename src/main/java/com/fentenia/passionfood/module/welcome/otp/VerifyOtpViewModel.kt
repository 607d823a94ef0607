/*
 * Builds JSON request bodies for two OTP steps, requesting a code and signing in with it, each in
 * a plain version and a version that updates the stored user's profile. It sends them through
 * BaseNetwork with a Services client created for the auth URL. Every callback writes one WithKind
 * value to formResult: a failure carries only the error message, while a success carries the
 * VerifyOTPRequest constant naming the call, plus any parsed payload. The two profile calls read
 * the user from AuthManager and post nothing when authData is null. otpFormState is fed
 * separately, by signDataChange, from the length of the entered code.
 */
package com.fentenia.passionfood.module.welcome.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.Detail
import com.fentenia.passionfood.data.model.Otp
import com.fentenia.passionfood.data.model.User
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONObject

class VerifyOtpViewModel : ViewModel() {
    /**
     * Created once per view model instance and reused by all four requests.
     */
    private val service: Services = RetrofitConfig.createService(UrlConfig.URL_AUTH.url)

    private val _otpFormState = MutableLiveData<OtpFormState>()
    /**
     * Observers read this read-only view, and signDataChange is the only writer of the backing
     * value.
     */
    var otpFormState: LiveData<OtpFormState> = _otpFormState
    /**
     * All four requests share this channel, so observers must check the kind: error results are
     * built without one, and only successes name their request.
     */
    var formResult = MutableLiveData<BaseFormViewModel.WithKind<VerifyOTPRequest>>()

    /**
     * Each request method posts its own constant: getOTP posts GETOTP, getOTPUpdateProfile posts
     * GETOTPPROFILE, sign posts SIGN and signOTPUpdateProfile posts SIGNUPDATEPROFILE.
     */
    enum class VerifyOTPRequest(){GETOTP, GETOTPPROFILE, SIGN, SIGNUPDATEPROFILE}

    fun getOTP(name: String, phoneNumber: String, referralCode: String, otpType: String, token : String) {
        val data = JsonObject()
        // The name key is left out when the string has no characters, while the other four fields
        // are added whatever their value.
        if(name.count()>0) data.addProperty("name", name)
        data.addProperty("device_token",token)
        data.addProperty("phone_number", phoneNumber)
        data.addProperty("otp_type", otpType)
        data.addProperty("referral_code", referralCode)
        BaseNetwork.instance.networkService(service.sendOTP(data), object : NetworkCallback {
            override fun onError(message: String?, data: Any?) {
                formResult.value = BaseFormViewModel.WithKind(false, error = message)
            }

            override fun onSuccess(data: String) {
                // The whole success body is parsed as Otp and handed to the observer as the
                // payload.
                var dataResult = Gson().fromJson(data,Otp::class.java)
                formResult.value = BaseFormViewModel.WithKind(true, VerifyOTPRequest.GETOTP,dataResult) }

        })
    }

    fun getOTPUpdateProfile(name: String, phoneNumber: String, email: String, otpType: String) {
        val data = JsonObject()
        data.addProperty("name",name)
        data.addProperty("phone_number", phoneNumber)
        data.addProperty("email", email)
        data.addProperty("otp_type", otpType)
        // Without stored auth data the apply block is skipped, so no request is sent and
        // formResult keeps its previous value.
        var defaultUser: Detail? = AuthManager.getInstance().authData
        defaultUser?.apply {
            // userId here is read from the stored Detail that apply uses as its receiver.
            BaseNetwork.instance.networkService(service.updateUser( userId,data), object : NetworkCallback {
                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(false, error = message)
                }

                override fun onSuccess(data: String) {
                    // Only the otp_remaining field is kept as the payload, and JSONObject.get
                    // throws JSONException if the response lacks that key.
                    var dataResult = JSONObject(data).get("otp_remaining")
                    formResult.value = BaseFormViewModel.WithKind(true, VerifyOTPRequest.GETOTPPROFILE,dataResult) }

            })
        }
    }

    fun sign(name: String, phoneNumber: String, referralCode: String, otp: String, token: String) {
        val data = JsonObject()
        if(name.count()>0)  data.addProperty("name",name)
        data.addProperty("phone_number", phoneNumber)
        data.addProperty("otp_code", otp)
        data.addProperty("device_token", token)
        data.addProperty("referral_code", referralCode)

        BaseNetwork.instance.networkService(service.postSign(data), object : NetworkCallback {
            override fun onError(message: String?, data: Any?) {
                formResult.value = BaseFormViewModel.WithKind(false, error = message)
            }

            override fun onSuccess(data: String) {
                var dataResult = Gson().fromJson(data,User::class.java)
                // The user is saved before SIGN is posted, so an observer reacting to SIGN already
                // finds the new auth data in AuthManager.
                AuthManager.getInstance().saveAllAuth(dataResult)
                formResult.value = BaseFormViewModel.WithKind(true, VerifyOTPRequest.SIGN) }

        })
    }

    fun signOTPUpdateProfile(phoneNumber: String, otp: String) {
        val data = JsonObject()
        data.addProperty("phone_number", phoneNumber)
        data.addProperty("otp_code", otp)
        // The same null rule as getOTPUpdateProfile applies: without authData nothing is sent or
        // posted.
        var defaultUser: Detail? = AuthManager.getInstance().authData
        defaultUser?.apply {
            BaseNetwork.instance.networkService(service.postSignUpdateProfile(userId,data), object : NetworkCallback {
                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(false, error = message)
                }

                override fun onSuccess(data: String) {
                    // The response body is ignored, and success is signalled by the kind alone.
                    formResult.value = BaseFormViewModel.WithKind(true, VerifyOTPRequest.SIGNUPDATEPROFILE) }

            })
        }
    }

    /**
     * The form is valid only when otpLength is 5 or more. Any smaller value, including zero or a
     * negative, marks it invalid.
     */
    fun signDataChange(otpLength: Int) {
        if (otpLength < 5) {
            _otpFormState.value = OtpFormState(isDataValid = false)
        } else {
            _otpFormState.value = OtpFormState(isDataValid = true)
        }
    }
}

/*
 * Backs the profile and points screens by turning service calls into results on a single
 * formResult LiveData. Each request method builds a call on the auth or points service, runs it
 * through BaseNetwork and parses the response. On success it posts a ProfileRequest kind with the
 * data; on failure it posts only the flag and message. The methods that need a user id take it
 * from auth data read when the ViewModel is created and do nothing if there was none. Form
 * validation is separate and only updates updateProfileFormState.
 */
package com.fentenia.passionfood.module.main.menu.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentenia.passionfood.R
import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.Detail
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.data.model.PoinHistory
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.utils.helper.AppHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vicpin.krealmextensions.deleteAll

import org.json.JSONArray

class ProfileViewModel : ViewModel() {

    /**
     * Read once when the ViewModel is created; when it is null, getDetailProfile, getPoin,
     * updateProfile and verificationEmail return without posting any result.
     */
    private val userDetail = AuthManager.getInstance().authData
    private val serviceAuth = RetrofitConfig.createService(UrlConfig.URL_AUTH.url)
    private val servicePoin = RetrofitConfig.createService(UrlConfig.URL_POIN.url)

    /**
     * Starts with isDataValid false, so the form counts as invalid until updateProfileDataChange
     * accepts all three fields.
     */
    private var _updateProfileForm = MutableLiveData<UpdateProfileFormState>().apply {
        value = UpdateProfileFormState(isDataValid = false)
    }
    var updateProfileFormState: LiveData<UpdateProfileFormState> = _updateProfileForm
    var appVersion = MutableLiveData<String>()
    var aboutUs = MutableLiveData<String>()
    /**
     * Shared by every request, so observers must route success results by kind rather than by
     * which method they called.
     */
    var formResult = MutableLiveData<BaseFormViewModel.WithKind<ProfileRequest>>()

    /**
     * Fills both values at once, without a network call.
     */
    fun getAppInfo() {
        appVersion.value = "Version 0.5.1 (18)"
        aboutUs.value = AppController.getInstance().getString(R.string.about_us_desc)
    }

    fun getDetailProfile() {
        userDetail?.let {
            val docId = it.userId

            // On success the parsed Detail is also stored through AuthManager before posting, so
            // anything reading auth data after the PROFILE result sees the new profile.
            BaseNetwork.getInstance().networkService(serviceAuth.getProfile(docId), object: NetworkCallback {
                override fun onSuccess(data: String) {
                    val resultDetail = Gson().fromJson(data, Detail::class.java)
                    AuthManager.getInstance().updateAuthData(resultDetail)
                    formResult.value = BaseFormViewModel.WithKind(
                        true,
                        ProfileRequest.PROFILE,
                        resultDetail
                    )
                }

                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(
                        false,
                        error = message
                    )
                }
            })
        }

    }

    fun getPoin(){
        userDetail?.let {
            val docId = it.userId

            BaseNetwork.getInstance().networkService(servicePoin.getPoint(docId), object: NetworkCallback {
                override fun onSuccess(data: String) {
                    try {
                        // Only the first element of the returned array is posted; an empty array
                        // or a body that is not an array throws inside the try and is posted as a
                        // failure.
                        val result = JSONArray(data)
                        val obj = result.get(0)

                        formResult.value = BaseFormViewModel.WithKind(
                            true,
                            ProfileRequest.POINT,
                            obj
                        )
                    } catch (e: Exception) {
                        formResult.value = BaseFormViewModel.WithKind(
                            false,
                            error = ""
                        )
                    }
                }

                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(
                        false,
                        error = message
                    )
                }
            })
        }

    }


    /**
     * Needs no signed-in user because the caller supplies the point id. The body is parsed as an
     * array of PoinHistory and posted as a List; an empty array gives an empty list.
     */
    fun getListPoin(poinId: Int) {
        BaseNetwork.getInstance().networkService(servicePoin.getHistoryPoin(poinId), object: NetworkCallback {
            override fun onSuccess(data: String) {
                val gson = Gson()
                val results : Array<PoinHistory> = gson.fromJson(data, Array<PoinHistory>::class.java)
                val resultHistory = results.toList()

                formResult.value = BaseFormViewModel.WithKind(
                    true,
                    ProfileRequest.LISTPOINT,
                    resultHistory
                )
            }

            override fun onError(message: String?, data: Any?) {
                formResult.value = BaseFormViewModel.WithKind(
                    false,
                    error = message
                )
            }
        })
    }

    fun updateProfile(name: String, phoneNumber: String, email: String) {

        // The body is built even when no user is signed in, but then it is never sent.
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", name) //Value is String type
        jsonObject.addProperty("phone_number", phoneNumber) //Value is String type
        jsonObject.addProperty("email", email) //Value is String type

        userDetail?.let {
            val docId = it.userId

            BaseNetwork.getInstance().networkService(serviceAuth.updateUser(docId, jsonObject), object: NetworkCallback {
                override fun onSuccess(data: String) {
                    val gson = Gson()
                    // The updated Detail is posted but, unlike in getDetailProfile, not written to
                    // AuthManager.
                    val result = gson.fromJson(data, Detail::class.java)

                    formResult.value = BaseFormViewModel.WithKind(
                        true,
                        ProfileRequest.UPDATE,
                        result
                    )
                }

                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(
                        false,
                        error = message
                    )
                }
            })
        }

    }

    /**
     * Needs no user id, so it runs even without auth data. Local data is cleared only after the
     * server accepts the logout; on failure the session and cart stay as they were.
     */
    fun logout() {

        BaseNetwork.getInstance().networkService(serviceAuth.postLogout(), object: NetworkCallback {
            override fun onSuccess(data: String) {
                // Auth and both cart tables are cleared before LOGOUT is posted, so the observer
                // can leave the screen with no local session or cart remaining.
                AuthManager.getInstance().removeAllAuth()
                // Clear locally stored cart data
                OrderBrandItem().deleteAll()
                OrderItem().deleteAll()
                formResult.value = BaseFormViewModel.WithKind(
                    true,
                    ProfileRequest.LOGOUT
                )
            }

            override fun onError(message: String?, data: Any?) {
                formResult.value = BaseFormViewModel.WithKind(
                    false,
                    error = message
                )
            }
        })

    }

    fun verificationEmail() {

        userDetail?.let {
            val docId = it.userId

            // Success carries no data; only the VERIFICATION kind tells the observer the request
            // went through.
            BaseNetwork.getInstance().networkService(serviceAuth.verificationEmail(docId), object: NetworkCallback {
                override fun onSuccess(data: String) {
                    formResult.value = BaseFormViewModel.WithKind(
                        true,
                        ProfileRequest.VERIFICATION
                    )
                }

                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(
                        false,
                        error = message
                    )
                }
            })
        }

    }

    /**
     * The checks run in the order phone, name, email and stop at the first failure, so a bad phone
     * and a bad email give only phoneNumberError. Each new state replaces the old one, clearing
     * earlier errors. The argument order differs from updateProfile.
     */
    fun updateProfileDataChange(dataname: String, dataEmail: String, dataPhone: String) {

        when {
            !AppHelper.isValidPhoneNumber(dataPhone) -> {
                _updateProfileForm.value = UpdateProfileFormState(phoneNumberError = R.string.invalid_phone_number)
            }
            !AppHelper.isValidName(dataname) -> {
                _updateProfileForm.value = UpdateProfileFormState(nameError = R.string.name_not_valid)
            }
            !AppHelper.isValidEmail(dataEmail) -> {
                _updateProfileForm.value = UpdateProfileFormState(emailError = R.string.invalid_email)
            }
            else -> {
                _updateProfileForm.value = UpdateProfileFormState(isDataValid = true)
            }
        }
    }

    /**
     * Tags successful results on formResult so that one observer can route them.
     */
    enum class ProfileRequest {
        PROFILE, UPDATE, LOGOUT, POINT, LISTPOINT, VERIFICATION, REFERRAL
    }
}

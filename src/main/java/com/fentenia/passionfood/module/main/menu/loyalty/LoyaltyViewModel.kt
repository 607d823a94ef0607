/*
 * Fetches the signed-in user's referral details and loyalty mission progress over two separate
 * services. Each JSON response is parsed with Gson and posted to one LiveData, tagged with a
 * LoyaltyRequest kind so the observer can cast the payload. Errors are posted with no kind and
 * carry only the message. Because both calls share the stream, an observer that is inactive when
 * both results land receives only the later one.
 */
package com.fentenia.passionfood.module.main.menu.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.Detail
import com.fentenia.passionfood.data.model.Referral
import com.fentenia.passionfood.data.model.Reward
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.google.gson.Gson

class LoyaltyViewModel : ViewModel() {

    /**
     * Holds the latest result from either request. A success carries a kind and data, and a
     * failure carries only an error.
     */
    private val formResult = MutableLiveData<BaseFormViewModel.WithKind<LoyaltyRequest>>()
    fun getFormResult(): MutableLiveData<BaseFormViewModel.WithKind<LoyaltyRequest>> {
        return formResult
    }
    private val serviceLoyalty: Services = RetrofitConfig.createService(UrlConfig.URL_LOYALTY.url)
    private var serviceReferral: Services = RetrofitConfig.createService(UrlConfig.URL_REFERRAL.url)
    /**
     * Read once when the view model is built. If there is no auth data, neither request runs and
     * nothing is posted.
     */
    private var userDetail: Detail? = AuthManager.instance.authData

    fun getReferral() {
        userDetail?.let { detail ->
            val userId = detail.userId
            BaseNetwork.instance.networkService(serviceReferral.getReferralCode(userId), object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val dataResult = Gson().fromJson(data, Referral::class.java)
                    // Pairs REFERRAL with a Referral, which the fragment relies on when it casts.
                    formResult.value = BaseFormViewModel.WithKind(true, LoyaltyRequest.REFERRAL, dataResult)
                }

                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(false, error = message)
                }

            })
        }
    }
    fun getUserMission() {
        userDetail?.let { detail ->
            val userId = detail.userId
            // The mission is looked up under the fixed key "referral-user" for this user's id.
            BaseNetwork.instance.networkService(serviceLoyalty.getUserMission("referral-user", userId), object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val dataResult = Gson().fromJson(data, Array<Reward>::class.java)
                    val datum = dataResult.toMutableList()
                    // An empty array posts nothing, so the observer gets no result for this
                    // request. Only the first Reward is forwarded.
                    if (datum.isNotEmpty()) {
                        formResult.value = BaseFormViewModel.WithKind(true, LoyaltyRequest.PROGRESS_REWARD, datum.first())
                    }
                }

                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
        }
    }
    /**
     * Tells the observer which payload type a success holds: REFERRAL means a Referral, and
     * PROGRESS_REWARD means a Reward.
     */
    enum class LoyaltyRequest {
        REFERRAL,
        PROGRESS_REWARD
    }
}

/*
 * Loads rating tags and submits order ratings through the rating service, posting each outcome to
 * the single ratingFormResult stream. Both requests share that stream, so on success observers
 * tell them apart by their RatingRequest kind. Errors are posted with a false flag and the
 * message, without a kind argument. dataChange separately tracks whether a nonzero rating has been
 * picked.
 */
package com.fentenia.passionfood.module.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.model.PostRating
import com.fentenia.passionfood.data.model.RatingTagOrder
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.google.gson.Gson

class RatingViewModel : ViewModel() {

    private val ratingService: Services = RetrofitConfig.createService(UrlConfig.URL_RATING.url)
    /**
     * Assigning value, as every callback here does, is only allowed on the main thread under
     * LiveData's rules.
     */
    var ratingFormResult = MutableLiveData<BaseFormViewModel.WithKind<RatingRequest>>()

    var dataChange =  MutableLiveData<Boolean>()

    fun getRatingTagOrder() {
        BaseNetwork.instance.networkService(ratingService
            .getRatingTagOrder(),
            object : NetworkCallback {

                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onSuccess(data: String) {
                    // The body is parsed as a JSON array of RatingTagOrder and turned into a list,
                    // then posted with the TAGGING kind.
                    val ratingTag = Gson().fromJson(data, Array<RatingTagOrder>::class.java).toList()
                    ratingFormResult.value = BaseFormViewModel.WithKind(
                        true, RatingRequest.TAGGING, ratingTag)
                }

                override fun onError(message: String?, data: Any?) {
                    ratingFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            }
        )
    }


    fun submitRating(postRating: PostRating) {
        BaseNetwork.instance.networkService(ratingService
            .postOrderRating(postRating),
            object : NetworkCallback {

                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onSuccess(data: String) {
                    // Success carries no parsed data, only the SUBMIT kind.
                    ratingFormResult.value = BaseFormViewModel.WithKind(
                        true, RatingRequest.SUBMIT)
                }

                override fun onError(message: String?, data: Any?) {
                    ratingFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            }
        )
    }

    /**
     * Any rating other than exactly 0f counts as a change, so 0.5f gives true and 0f gives false.
     */
    fun dataChanged(rating: Float){
        dataChange.value = rating!=0f
    }

    enum class RatingRequest {
        TAGGING, SUBMIT
    }
}

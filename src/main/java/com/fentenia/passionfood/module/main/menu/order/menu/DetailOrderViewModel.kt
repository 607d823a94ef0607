/*
 * Loads one order's detail and checks whether that order has been rated, each with a BaseNetwork
 * request keyed by the order's ref code. Both outcomes go to the single LiveData detailFormResult.
 * A success parses the returned JSON string with Gson into OrderResponse.OrderDetail or
 * RatingOrder. An error posts only the message. The DetailOrderRequest kind tells an observer
 * which request answered, so both methods can be called in any order.
 */
package com.fentenia.passionfood.module.main.menu.order.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.model.OrderResponse
import com.fentenia.passionfood.data.model.RatingOrder
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.google.gson.Gson

class DetailOrderViewModel : ViewModel() {

    /**
     * Each service is built on its own base URL, order or rating, so each call must go through the
     * matching one.
     */
    private val orderService: Services = RetrofitConfig.createService(UrlConfig.URL_ORDER.url)
    private val ratingService: Services = RetrofitConfig.createService(UrlConfig.URL_RATING.url)

    /**
     * Both requests post here; the kind tells a detail from a rating check.
     */
    val detailFormResult = MutableLiveData<BaseFormViewModel.WithKind<DetailOrderRequest>>()

    fun getDetailOrder(refCode: String) {
        BaseNetwork.getInstance().networkService(orderService.getDetailOrder(refCode), object : NetworkCallback {
            override fun onSuccess(data: String) {
                val detail = Gson().fromJson(data, OrderResponse.OrderDetail::class.java)
                // The value is set, not posted, and LiveData allows that only on the main thread.
                // A later result replaces an earlier one, so an observer that attaches late sees
                // only the last answer of either kind.
                detailFormResult.value = BaseFormViewModel.WithKind(true, DetailOrderRequest.DETAIL, detail)
            }

            override fun onError(message: String?, data: Any?) {
                detailFormResult.value = BaseFormViewModel.WithKind(false, DetailOrderRequest.DETAIL, error = message)
            }
        })
    }

    /**
     * The data is the order's RatingOrder; a failure carries no data and counts as not rated.
     */
    fun checkHasRating(refCode: String) {
        BaseNetwork.getInstance().networkService(ratingService.checkHasRating(refCode), object : NetworkCallback {
            override fun onSuccess(data: String) {
                val rating = Gson().fromJson(data, RatingOrder::class.java)
                detailFormResult.value = BaseFormViewModel.WithKind(true, DetailOrderRequest.CHECK_RATING, rating)
            }

            override fun onError(message: String?, data: Any?) {
                detailFormResult.value = BaseFormViewModel.WithKind(false, DetailOrderRequest.CHECK_RATING, error = message)
            }
        })
    }

    /**
     * Used only as the kind on detailFormResult, which is how one LiveData carries two different
     * payload types.
     */
    enum class DetailOrderRequest {
        DETAIL, CHECK_RATING
    }
}

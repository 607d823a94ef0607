/*
 * Loads the signed-in user's orders, either ongoing or past depending on the flag, and posts a
 * Basic result to orderFormModel. When AuthManager holds no auth data, nothing is requested or
 * posted. A success parses the body as an order array. An error posts only the message.
 */
package com.fentenia.passionfood.module.main.menu.order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.OrderResponse
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.google.gson.Gson

class OrderViewModel : ViewModel() {

    val services: Services = RetrofitConfig.createService(UrlConfig.URL_ORDER.url)

    val orderFormModel = MutableLiveData<BaseFormViewModel.Basic>()

    fun getOrder(isOnGoing: Boolean) {
        val authData = AuthManager.getInstance().authData
        if (authData != null) {
            val userId = authData.userId
            val service = services.getOrder(userId, isOnGoing)
            BaseNetwork.getInstance().networkService(service, object: NetworkCallback{
                // Defers to the interface's handling, so a reply that comes with meta is not
                // posted to orderFormModel.
                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onSuccess(data: String) {
                    // Writes the raw response body to the log at info level under the tag "order".
                    Log.i("order", data)
                    // An empty array still posts a success, with an empty list.
                    val result = Gson().fromJson(data, Array<OrderResponse.Order>::class.java).toList()
                    orderFormModel.value = BaseFormViewModel.Basic (
                        isSuccess = true,
                        data = result
                    )
                }

                override fun onError(message: String?, data: Any?) {
                    orderFormModel.value = BaseFormViewModel.Basic (
                        isSuccess = false,
                        error = message
                    )
                }

            })
        }
    }
}

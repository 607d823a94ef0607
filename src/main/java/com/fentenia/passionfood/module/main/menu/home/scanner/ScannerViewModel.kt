/*
 * Sends a scanned QR code, together with the signed-in user's id, name and phone number, to the
 * order service. It publishes the outcome in `formResult` as a `BaseFormViewModel.Basic` with a
 * success flag and a payload. `ScannerPointActivity` observes that value to show its pop-up.
 */
package com.fentenia.passionfood.module.main.menu.home.scanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.google.gson.JsonObject

class ScannerViewModel : ViewModel() {
    /**
     * The service is built once per view model against the order base URL, and every redeem call
     * reuses it.
     */
    var service: Services = RetrofitConfig.createService(UrlConfig.URL_ORDER.url)

    var formResult : MutableLiveData<BaseFormViewModel.Basic> = MutableLiveData()

    fun qrRedeem(qrCode: String) {
        // With no auth data nothing is sent and `formResult` is never updated, so the scanning
        // screen receives no result.
        AuthManager.getInstance().authData?.let { data ->
            val qrObject= JsonObject()
            qrObject.addProperty("user_id", data.userId)
            qrObject.addProperty("name", data.name)
            qrObject.addProperty("phone_number", data.phoneNumber)
            qrObject.addProperty("qr_data", qrCode)

            BaseNetwork.getInstance().networkService(service.qrRedeem(qrObject), object : NetworkCallback {
                override fun onSuccess(data: String) {
                    // On success the payload is the response body string.
                    formResult.value = BaseFormViewModel.Basic(true, data)
                }

                override fun onError(message: String?, data: Any?) {
                    // On error the payload is the error message, which may be null.
                    formResult.value = BaseFormViewModel.Basic(false, message)
                }
            })
        }
    }

}

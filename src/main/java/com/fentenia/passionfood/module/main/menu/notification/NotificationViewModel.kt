/*
 * Fetches a signed-in user's notifications page by page, and the detail of one notification,
 * through a service built for the notification URL. Both outcomes go to one shared LiveData. Each
 * request runs only when AuthManager holds auth data; otherwise nothing is requested or posted.
 * Successful results carry a NotificationRequest kind, so an observer can tell a list page from a
 * detail reply. Errors are posted with the message only.
 */
package com.fentenia.passionfood.module.main.menu.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.Meta
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.google.gson.Gson

class NotificationViewModel : ViewModel() {

    private val service: Services = RetrofitConfig.createService(UrlConfig.URL_NOTIFICATION.url)
    /**
     * Shared by both requests, so a later response replaces the value left by an earlier one of
     * the other kind.
     */
    var formResult: MutableLiveData<BaseFormViewModel.WithKind<NotificationRequest>> =
        MutableLiveData()

    /**
     * limit and page go to the service unchanged; the paging meta that comes back is posted with
     * the list so the caller can ask for the next page.
     */
    fun getNotification(limit: Int, page: Int) {
        val authData = AuthManager.getInstance().authData
        if (authData != null) {
            val userId = authData.userId
            val service = service.getNotification(userId, limit, page)
            BaseNetwork.getInstance().networkService(service, object : NetworkCallback {
                override fun onSuccessWithMeta(data: String, meta: String) {
                    // The body is read as a JSON array; an empty array still posts a success with
                    // an empty list.
                    val result = Gson().fromJson(data, Array<NotificationResponse.Notification>::class.java).toMutableList()
                    val metaData = Gson().fromJson(meta, Meta::class.java)
                    formResult.value = BaseFormViewModel.WithKind (
                        isSuccess = true,
                        kind = NotificationRequest.NOTIFICATION,
                        data = result,
                        meta = metaData
                        )
                }

                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(false, error = message)
                }

                // A list reply that arrives without meta is dropped, and no value is posted.
                override fun onSuccess(data: String) {
                    return
                }
            })
        }
    }

    /**
     * On success only the DETAIL kind is posted; the response body is not parsed or passed on.
     */
    fun getDetailNotification(notificationId: Int){
        val authData = AuthManager.getInstance().authData
        if(authData != null){
            val userId = authData.userId
            val service = service.getDetailNotification(userId, notificationId)
            BaseNetwork.getInstance().networkService(service, object : NetworkCallback {
                // Defers to the interface's handling, so a detail reply carrying meta posts
                // nothing here.
                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onError(message: String?, data: Any?) {
                    formResult.value = BaseFormViewModel.WithKind(false, error = message)
                }

                override fun onSuccess(data: String) {
                    formResult.value = BaseFormViewModel.WithKind(true, kind = NotificationRequest.DETAIL)
                }
            })
        }
    }

    enum class NotificationRequest {
        NOTIFICATION,
        DETAIL
    }
}

/*
 * Sends three requests to the voucher service for the current user: a voucher list, one voucher's
 * detail by id, and a search by code. Every outcome lands in the single formResult LiveData,
 * tagged with a VoucherRequest kind where the code supplies one. A list result is stored in
 * AppHelper.voucherList. A detail or search result carries the parsed Voucher as its payload.
 */
package com.fentenia.passionfood.module.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.fentenia.passionfood.utils.helper.AppHelper
import com.google.gson.Gson
import com.google.gson.JsonObject

class VoucherViewModel : ViewModel() {
    /**
     * One service per ViewModel, built on the voucher base URL and shared by all three requests.
     */
    private val service: Services = RetrofitConfig.createService(UrlConfig.URL_VOUCHER.url)
    /**
     * All requests post here, so a newer result replaces an older one and observers must check the
     * kind to know which request finished.
     */
    val formResult = MutableLiveData<BaseFormViewModel.WithKind<VoucherRequest>>()

    enum class VoucherRequest() {
        VOUCHER,
        DETAIL,
        SEARCH_VOUCHER
    }

    fun getVoucher(){
        val authData = AuthManager.instance.authData
        // With no auth data, the request still goes out, with user id 0.
        val userId = authData?.userId ?: 0

        BaseNetwork.instance.networkService(service.getVoucher(userId), object: NetworkCallback{
            override fun onSuccessWithMeta(data: String, meta: String) {
                super.onSuccessWithMeta(data, meta)
            }

            override fun onSuccess(data: String) {
                // The body is read as a JSON array of vouchers.
                val list = Gson().fromJson(data,Array<Voucher>::class.java)

                // Each successful load replaces the whole shared list, dropping anything added to
                // it before.
                AppHelper.voucherList = list.toMutableList()

                // a voucher found by code is kept at the top of the list
                val voucherByCode = AppHelper.voucherByCode
                if(voucherByCode != null){
                    // The list is not checked for the same voucher, so one returned by the server
                    // can appear twice. Example: the server returns [A, B] and voucherByCode is C,
                    // giving [C, A, B].
                    AppHelper.voucherList.add(0,voucherByCode)
                }

                // No payload is sent, so observers read the list from AppHelper.voucherList.
                formResult.value = BaseFormViewModel.WithKind(
                    true,
                    VoucherRequest.VOUCHER
                )
            }

            override fun onError(message: String?, data: Any?) {
                // This failure is posted without a kind.
                formResult.value = BaseFormViewModel.WithKind(
                    isSuccess = false,
                    error = message
                )
            }

        })
    }

    fun getDetailVoucher(voucherId:Int){
        val authData = AuthManager.instance.authData
        val userId = authData?.userId ?: 0

        BaseNetwork.instance.networkService(service.getVoucherDetail(userId,voucherId),object : NetworkCallback{
            override fun onSuccessWithMeta(data: String, meta: String) {
                super.onSuccessWithMeta(data, meta)
            }

            override fun onSuccess(data: String) {
                val v = Gson().fromJson(data,Voucher::class.java)
                // The parsed voucher rides along as the result's payload.
                formResult.value = BaseFormViewModel.WithKind(
                    true,
                    VoucherRequest.DETAIL,
                    v
                )
            }

            override fun onError(message: String?, data: Any?) {
                formResult.value = BaseFormViewModel.WithKind(
                    false,
                    error = message
                )
            }
        } )
    }

    fun searchVoucher(voucherCode:String){
        val authData = AuthManager.instance.authData
        val userId = authData?.userId ?: 0

        // The search body is a JSON object holding the code and the account id.
        val obj = JsonObject()
        obj.addProperty("voucher_code",voucherCode)
        obj.addProperty("account_id",userId)

        BaseNetwork.instance.networkService(service.searchVoucher(obj),object : NetworkCallback{
            override fun onSuccessWithMeta(data: String, meta: String) {
                super.onSuccessWithMeta(data, meta)
            }

            override fun onSuccess(data: String) {
                val v = Gson().fromJson(data, Voucher::class.java)
                formResult.value = BaseFormViewModel.WithKind(
                    true,
                    VoucherRequest.SEARCH_VOUCHER,
                    v
                )
            }

            override fun onError(message: String?, data: Any?) {
                // Unlike the other two failures, a failed search keeps its kind, so observers can
                // tell it apart.
                formResult.value = BaseFormViewModel.WithKind(
                    isSuccess = false,
                    error = message,
                    kind = VoucherRequest.SEARCH_VOUCHER
                )
            }

        })
    }
}

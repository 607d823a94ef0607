/*
 * HomeViewModel sends the home screen's network requests and reports every outcome through one
 * shared LiveData stream. Each public method builds a Retrofit call on one of the services below
 * and hands it to BaseNetwork with a NetworkCallback. On success it parses the body and posts a
 * WithKind tagged with a HomeRequest value, so one observer can tell the results apart. Failures
 * are posted as false with an error message and no HomeRequest. Several methods read the outlet id
 * from the first locally stored OutletBrand, and the voucher and sold-out results are written into
 * AppHelper instead of being carried in the posted value.
 */
package com.fentenia.passionfood.module.main.menu.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.Banner
import com.fentenia.passionfood.data.model.Detail
import com.fentenia.passionfood.data.model.OutletBrand
import com.fentenia.passionfood.data.model.PromotionResponse
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.fentenia.passionfood.utils.helper.AppHelper
import com.google.gson.Gson
import com.vicpin.krealmextensions.queryFirst
import org.json.JSONArray
import org.json.JSONObject

class HomeViewModel : ViewModel() {

    /**
     * Each service is created once, when the ViewModel is built, with its own base URL, and each
     * method uses the service whose base URL serves its endpoint.
     */
    private val baseService: Services = RetrofitConfig.createService(UrlConfig.URL_BASE.url)
    private val voucherService: Services = RetrofitConfig.createService(UrlConfig.URL_VOUCHER.url)
    private val menuService: Services = RetrofitConfig.createService(UrlConfig.URL_MENU.url)
    private val serviceOrder: Services = RetrofitConfig.createService(UrlConfig.URL_ORDER.url)
    private val serviceNotification: Services = RetrofitConfig.createService(UrlConfig.URL_NOTIFICATION.url)
    private val serviceAuth: Services = RetrofitConfig.createService(UrlConfig.URL_AUTH.url)
    private val servicePoints: Services = RetrofitConfig.createService(UrlConfig.URL_POIN.url)
    private val serviceePromo: Services = RetrofitConfig.createService(UrlConfig.URL_PROMO.url)

    /**
     * Read once at construction, so it stays the same for the ViewModel's lifetime; when it is
     * null, every user-scoped request below sends userId 0.
     */
    private val user: Detail? = AuthManager.getInstance().authData

    /**
     * The kind attached to a successful result, which lets the observer of homeFormResult tell
     * which request produced it.
     */
    enum class HomeRequest {
        BRAND,
        VOUCHER,
        SIGNATURE,
        RECOMMENDATION,
        PROMOTION,
        SOLD_OUT_MENU,
        BADGES_ORDER,
        BADGES_NOTIFICATION,
        CHECK_APP_VERSION,
        POINTS
    }

    /**
     * Each constant's type string is the same as its own name.
     */
    enum class AppTypeUpdate(val type:String){
        SOFT("SOFT"),
        FORCE("FORCE"),
        NONE("NONE")
    }

    /**
     * Every request writes here, so results arrive in completion order, not call order; LiveData
     * keeps only the latest value for an observer that is not active, and assigning value must
     * happen on the main thread.
     */
    private var _homeFormResult = MutableLiveData<BaseFormViewModel.WithKind<HomeRequest>>()
    var homeFormResult: LiveData<BaseFormViewModel.WithKind<HomeRequest>> = _homeFormResult

    /**
     * The body is parsed as a single OutletBrand object and posted whole under BRAND.
     */
    fun getOutletBrand(latitude: Double, longitude: Double) {
        BaseNetwork.getInstance().networkService(
            baseService.getOutletBrand(latitude, longitude),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val response = Gson().fromJson(data, OutletBrand::class.java)
                    _homeFormResult.value =
                        BaseFormViewModel.WithKind(true, HomeRequest.BRAND, response)
                }

                // Error results carry only the message, so the observer cannot tell which request
                // failed from the value alone.
                override fun onError(message: String?, data: Any?) {
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
    }

    /**
     * The points endpoint is keyed by the cached user's id, or 0 when no user is stored.
     */
    fun getPoints() {
        BaseNetwork.getInstance().networkService(
            servicePoints.getPoint(user?.userId ?: 0),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    try {
                        // The body must be a JSON array, and its first element is posted as it is;
                        // for example "[]" makes get(0) throw, which is caught and posted as a
                        // failure with an empty message.
                        val response = JSONArray(data).get(0)
                        _homeFormResult.value =
                            BaseFormViewModel.WithKind(true, HomeRequest.POINTS, response)
                    } catch (e: Exception) {
                        _homeFormResult.value = BaseFormViewModel.WithKind(false, error = "")
                    }
                }

                override fun onError(message: String?, data: Any?) {
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
    }

    fun getSoldOutMenu() {
        // The outlet id comes from the first OutletBrand stored locally, falling back to 0 when
        // none is stored; the menu endpoints also receive the channel string "APPS".
        val outlet = OutletBrand().queryFirst()
        val idOutlet = outlet?.id ?: 0
        BaseNetwork.getInstance().networkService(
            menuService.getSoldOutMenu(
                idOutlet,
                "APPS",
            ),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val response = Gson().fromJson(data, Array<Int>::class.java)
                    // The sold-out ids are stored globally in AppHelper, and the posted result
                    // carries no data, so the observer must read AppHelper.soldOutMenu itself.
                    AppHelper.soldOutMenu = response.toList()
                    Log.i("soldoutmenu", AppHelper.soldOutMenu.toString())
                    _homeFormResult.value = BaseFormViewModel.WithKind(true, HomeRequest.SOLD_OUT_MENU)
                }

                override fun onError(message: String?, data: Any?) {
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
    }

    fun getVoucher() {
        BaseNetwork.getInstance().networkService(
            voucherService.getVoucher(
                user?.userId ?: 0
            ),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val response = Gson().fromJson(data, Array<Voucher>::class.java)
                    // The whole list is replaced on each success; it is made mutable so the
                    // code-entered voucher can be inserted.
                    AppHelper.voucherList = response.toList().toMutableList()
                    // A voucher entered by code is kept at the top of the list
                    if (AppHelper.voucherByCode != null) {
                        // For example, a server list [A, B] with voucherByCode C becomes [C, A,
                        // B]; the observer again gets only the VOUCHER kind and reads
                        // AppHelper.voucherList.
                        AppHelper.voucherList.add(0, AppHelper.voucherByCode!!)
                    }
                    _homeFormResult.value = BaseFormViewModel.WithKind(true, HomeRequest.VOUCHER)
                }

                override fun onError(message: String?, data: Any?) {
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
    }


    /**
     * The signature and recommendation requests parse the same Banner array and differ only in
     * endpoint and kind.
     */
    fun getSignatureMenu() {
        val outlet = OutletBrand().queryFirst()
        val idOutlet = outlet?.id ?: 0
        BaseNetwork.getInstance().networkService(
            menuService.getSignatureMenu(
                idOutlet,
                "APPS",
            ),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    // The array is turned into a List before posting, so the observer receives a
                    // List<Banner> rather than an array.
                    val response = Gson().fromJson(data, Array<Banner>::class.java)
                    _homeFormResult.value =
                        BaseFormViewModel.WithKind(true, HomeRequest.SIGNATURE, response.toList())
                }

                override fun onError(message: String?, data: Any?) {
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
    }

    /**
     * Like getSignatureMenu, this sends the same outlet id and channel string, but the list is
     * posted under RECOMMENDATION.
     */
    fun getRecommendationMenu() {
        val outlet = OutletBrand().queryFirst()
        val idOutlet = outlet?.id ?: 0
        BaseNetwork.getInstance().networkService(
            menuService.getRecommendationMenu(
                idOutlet,
                "APPS",
            ),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val response = Gson().fromJson(data, Array<Banner>::class.java)
                    _homeFormResult.value = BaseFormViewModel.WithKind(
                        true,
                        HomeRequest.RECOMMENDATION,
                        response.toList()
                    )
                }

                override fun onError(message: String?, data: Any?) {
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
    }

    /**
     * The promotion endpoint takes only the outlet id, with no channel string, and the body is
     * parsed as an array of PromotionResponse.Promotion.
     */
    fun getPromotion() {
        val outlet = OutletBrand().queryFirst()
        val idOutlet = outlet?.id ?: 0
        BaseNetwork.getInstance().networkService(
            serviceePromo.getPromotionMenu(idOutlet),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val response = Gson().fromJson(data, Array<PromotionResponse.Promotion>::class.java)
                    _homeFormResult.value =
                        BaseFormViewModel.WithKind(
                            true,
                            HomeRequest.PROMOTION,
                            response.toList()
                        )
                }

                override fun onError(message: String?, data: Any?) {
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
    }

    /**
     * The body is a bare integer count, so "3" is posted as 3 under BADGES_ORDER.
     */
    fun getBadgesOrder() {
        BaseNetwork.getInstance().networkService(
            serviceOrder.getBadgeOrder(user?.userId ?: 0),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val response = Gson().fromJson(data, Int::class.java)
                    _homeFormResult.value = BaseFormViewModel.WithKind(
                        true,
                        HomeRequest.BADGES_ORDER,
                        response
                    )
                }

                override fun onError(message: String?, data: Any?) {
                    // The server's message is discarded here and an empty error is posted instead.
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = "")
                }
            })
    }

    /**
     * Same shape as getBadgesOrder, but on the notification service, and the count is posted under
     * BADGES_NOTIFICATION.
     */
    fun getBadgesNotification() {
        BaseNetwork.getInstance().networkService(
            serviceNotification.getBadgeNotification(
                user?.userId ?: 0
            ),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    val response = Gson().fromJson(data, Int::class.java)
                    _homeFormResult.value = BaseFormViewModel.WithKind(
                        true,
                        HomeRequest.BADGES_NOTIFICATION,
                        response
                    )
                }

                override fun onError(message: String?, data: Any?) {
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = "")
                }
            })
    }


    /**
     * Only the update_type field of the returned object is posted, as an untyped value, so the
     * observer must cast or compare it itself.
     */
    fun getAppVersion(){
        BaseNetwork.getInstance().networkService(
            serviceAuth.getAppVersion(),
            object : NetworkCallback {
                override fun onSuccess(data: String) {
                    try {
                        // A body that is not a JSON object, or that lacks update_type, throws
                        // here; the catch posts a failure with an empty message instead of letting
                        // the callback crash.
                        val response = JSONObject(data).get("update_type")
                        _homeFormResult.value = BaseFormViewModel.WithKind(
                            true,
                            HomeRequest.CHECK_APP_VERSION,
                            response
                        )
                    }catch (e:Exception){
                        _homeFormResult.value = BaseFormViewModel.WithKind(false, error = "")
                    }
                }

                override fun onError(message: String?, data: Any?) {
                    // Network errors are also reported with an empty message, so they look the
                    // same as the parse failure above.
                    _homeFormResult.value = BaseFormViewModel.WithKind(false, error = "")
                }
            })

    }

}

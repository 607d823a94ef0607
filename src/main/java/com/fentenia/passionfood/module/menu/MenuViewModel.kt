/*
 * Fetches the menu for one outlet, order type and brand over the network, swaps that brand's
 * cached ListMenu and MenuItems records in the local Realm store for the response, then reports
 * the outcome through menuFormResult. getMenu hands the Retrofit call to BaseNetwork, whose
 * callback either parses and stores the JSON array or passes on the error message. Observers get
 * Basic(true) only after every parsed menu has been saved.
 */
package com.fentenia.passionfood.module.menu

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentenia.passionfood.base.BaseFormViewModel.Basic
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.model.ListMenu
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.google.gson.Gson
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.saveAll

class MenuViewModel : ViewModel() {

    private var menuService: Services = RetrofitConfig.createService(UrlConfig.URL_MENU.url)

    private var _menuFormResult = MutableLiveData<Basic>()
    /**
     * Observers read this view, and only this class sets values on the backing field.
     */
    var menuFormResult: LiveData<Basic> = _menuFormResult

    fun getMenu(outletId: Int, orderType: String, brandId: Int) {

        BaseNetwork.getInstance()
            .networkService(
                menuService.getMenu(
                    outletId, orderType, brandId
                ), object : NetworkCallback {
                    override fun onSuccess(data: String) {
                        val result = Gson().fromJson(data, Array<ListMenu>::class.java).toList()

                        Log.i("menuservice", data)

                        // Replace the cached menu of this brand with the fresh one
                        ListMenu().delete { equalTo("brandId", brandId) }

                        // Both tables are cleared by brandId, so a menu absent from the response
                        // also leaves the cache.
                        MenuItems().delete { equalTo("brandId", brandId) }

                        result.forEach { res ->
                            res.menuItem.forEach {
                                // Each item is stamped with its parent menu's brandId so the item
                                // delete above can find it on the next refresh.
                                it.brandId = res.brandId
                            }

                            listOf(res).saveAll()
                        }

                        _menuFormResult.value = Basic(true)
                    }

                    override fun onError(message: String?, data: Any?) {
                        _menuFormResult.value = Basic(false, error = message)
                    }

                })
    }
}

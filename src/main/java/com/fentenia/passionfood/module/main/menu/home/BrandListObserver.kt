/*
 * Rebuilds the home brand picker whenever a new brand list is published. The adapter is emptied,
 * the brand section's loading state is switched off and redrawn, and one BrandItem is added per
 * brand in list order. Each item's click callback records a tracking event, stores that brand's id
 * in the shared AppHelper.saveBrandSelected and then opens MenuActivity with no intent extras. An
 * empty list leaves the picker empty but no longer loading.
 */
package com.fentenia.passionfood.module.main.menu.home

import androidx.lifecycle.Observer
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.module.main.menu.home.item.BrandItem
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import org.jetbrains.anko.internals.AnkoInternals

class BrandListObserver(val homeFragment: HomeFragment) : Observer<List<BrandList>> {
    override fun onChanged(brandListNew: List<BrandList>) {
        homeFragment.pickBrandAdapter.apply {
            clear()

            homeFragment.brandItem.showLoading = false
            homeFragment.brandItem.notifyChanged()

            brandListNew.forEach {
                add(
                    BrandItem(it, object : BrandItem.ChooseAppCallback {
                        override fun onProductClicked() {
                            homeFragment.sendTrackingClick("brand_click")

                            AppHelper.saveBrandSelected = it.id
                            AnkoInternals.internalStartActivity(
                                homeFragment.requireActivity(),
                                MenuActivity::class.java,
                                emptyArray()
                            )
                        }

                    })
                )
            }
        }
    }
}

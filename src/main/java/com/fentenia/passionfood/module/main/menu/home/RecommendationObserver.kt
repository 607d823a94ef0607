/*
 * Fills the recommendation list from each newly published banner list. The adapter is cleared, the
 * section's loading placeholder is hidden and refreshed, and one RecommendationItem is added per
 * banner. Tapping an item logs a tracking click, stores the banner's brand id in
 * AppHelper.saveBrandSelected and opens MenuActivity with the banner's itemMasterId under the
 * MENU_ITEM_BANNER extra.
 */
package com.fentenia.passionfood.module.main.menu.home

import androidx.lifecycle.Observer
import com.fentenia.passionfood.data.model.Banner
import com.fentenia.passionfood.module.main.menu.home.item.RecommendationItem
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import org.jetbrains.anko.internals.AnkoInternals

class RecommendationObserver(val homeFragment: HomeFragment) : Observer<List<Banner>> {
    override fun onChanged(recommendationItems: List<Banner>) {
        homeFragment.recommendationAdapter.apply {
            clear()
            // The loader is hidden even when the list is empty, so an empty result shows an empty
            // section rather than a spinner.
            homeFragment.recommendationItem.showLoading = false
            homeFragment.recommendationItem.notifyChanged()
            recommendationItems.forEach {
                add(
                    RecommendationItem(it, object : RecommendationItem.RecommendationCallback {
                        override fun onRecommendationClicked(banner: Banner) {
                            homeFragment.sendTrackingClick("menu_recomendation_click")
                            AppHelper.saveBrandSelected = banner.brandId
                            AnkoInternals.internalStartActivity(
                                homeFragment.requireActivity(),
                                MenuActivity::class.java,
                                arrayOf("MENU_ITEM_BANNER" to banner.itemMasterId)
                            )
                        }
                    })
                )
            }
        }
    }
}

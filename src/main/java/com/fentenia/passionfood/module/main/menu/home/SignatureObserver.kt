/*
 * Rebuilds the signature menu list each time a new banner list is published. The adapter is
 * emptied, the signature section stops showing its loader and is redrawn, and one SignatureItem is
 * added per banner in order. Clicking an item sends a tracking event, stores the banner's brand id
 * in AppHelper.saveBrandSelected and starts MenuActivity, passing the banner's itemMasterId as the
 * MENU_ITEM_BANNER extra.
 */
package com.fentenia.passionfood.module.main.menu.home

import androidx.lifecycle.Observer
import com.fentenia.passionfood.data.model.Banner
import com.fentenia.passionfood.module.main.menu.home.item.SignatureItem
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import org.jetbrains.anko.internals.AnkoInternals

class SignatureObserver(val homeFragment: HomeFragment) : Observer<List<Banner>> {
    override fun onChanged(signatureItems: List<Banner>) {
        homeFragment.signatureAdapter.apply {
            clear()
            // The loader is hidden even for an empty list, so no data shows an empty section
            // instead of a spinner.
            homeFragment.signatureItem.showLoading = false
            homeFragment.signatureItem.notifyChanged()
            signatureItems.forEach {
                add(
                    SignatureItem(
                        it,
                        object : SignatureItem.SignatureCallback {
                            override fun onSignatureClicked(banner: Banner) {
                                homeFragment.sendTrackingClick("menu_signature_click")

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

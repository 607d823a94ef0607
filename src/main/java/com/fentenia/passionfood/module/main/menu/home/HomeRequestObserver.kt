/*
 * Handles every result of the home screen's requests, branching on the request kind and writing
 * the outcome into HomeFragment's fields and LiveData. A successful BRAND result saves the outlet
 * and then calls each of the fragment's other getters in turn. The other kinds do one of four
 * things: publish lists or counts, post badge broadcasts, navigate, or show update dialogs. Any
 * failure, whatever its kind, resets the brand state, re-publishes the cached values and shows the
 * error.
 */
package com.fentenia.passionfood.module.main.menu.home

import android.util.Log
import androidx.lifecycle.Observer
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.data.model.Banner
import com.fentenia.passionfood.data.model.OutletBrand
import com.fentenia.passionfood.data.model.PromotionResponse
import com.fentenia.passionfood.module.voucher.VoucherActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

class HomeRequestObserver(val homeFragment: HomeFragment) : Observer<BaseFormViewModel.WithKind<HomeViewModel.HomeRequest>?> {
    override fun onChanged(result: BaseFormViewModel.WithKind<HomeViewModel.HomeRequest>?) {
        // A null result is ignored entirely. Inside apply, kind, data and error are read from the
        // WithKind result.
        result?.apply {
            if (result.isSuccess) {
                when (kind) {
                    HomeViewModel.HomeRequest.BRAND -> {
                        // Order matters here: the outlet is saved and isProcessGetBrand is cleared
                        // before setupOutletBrand runs, and only then are the follow-up getters
                        // called one after another in the order listed.
                        val data = data as OutletBrand
                        homeFragment.saveOutlet(data)
                        homeFragment.isProcessGetBrand = false
                        homeFragment.setupOutletBrand()
                        homeFragment.getPoints()
                        homeFragment.getSoldOutMenu()
                        homeFragment.getSignature()
                        homeFragment.getRecommendation()
                        homeFragment.getPromotion()
                        homeFragment.getVoucher()
                        homeFragment.getBadgesNotification()
                        homeFragment.getBadgesOrder()
                        homeFragment.getAppVersion()
                    }
                    HomeViewModel.HomeRequest.VOUCHER -> {
                        // When the flag is set, the voucher list screen opens first. The count
                        // published below is read from AppHelper.voucherList, not from this
                        // result's data.
                        if (AppHelper.isDirectToVoucherList) {
                            AnkoInternals.internalStartActivity(
                                homeFragment.requireActivity(),
                                VoucherActivity::class.java,
                                emptyArray()
                            )
                        }
                        homeFragment.voucherCountLive.value = AppHelper.voucherList.size
                    }
                    HomeViewModel.HomeRequest.SIGNATURE -> {
                        // The list is kept in a field as well as published, so the failure branch
                        // can re-publish the last good value.
                        homeFragment.signature = data as List<Banner>
                        homeFragment.signatureLive.value = homeFragment.signature
                    }
                    HomeViewModel.HomeRequest.RECOMMENDATION -> {
                        homeFragment.recommendation = data as List<Banner>
                        homeFragment.recommendationLive.value = homeFragment.recommendation
                    }
                    HomeViewModel.HomeRequest.PROMOTION -> {
                        homeFragment.promotion = data as List<PromotionResponse.Promotion>
                        homeFragment.promotionLive.value = homeFragment.promotion
                    }
                    HomeViewModel.HomeRequest.POINTS -> {
                        // Every cast and key lookup here sits inside the try. A missing key or a
                        // value that is not a Double throws and is reported as "Data Failure", and
                        // the stored points are left unchanged.
                        try {
                            val data = data as JSONObject
                            // For example, a total_points of 1250.0 becomes 1250.0f and an id of
                            // 42.0 becomes 42.
                            val totalPointsOfUser = (data["total_points"] as Double).toFloat()
                            val pointIdOfUser = (data["id"] as Double).toInt()

                            homeFragment.totalPointsOfUser = totalPointsOfUser
                            homeFragment.pointIdOfUser = pointIdOfUser
                            homeFragment.pointsLive.value = homeFragment.totalPointsOfUser

                            // Navigation to the points history happens only after the new total
                            // has been stored and published.
                            if (AppHelper.isDirectToPointHistory) {
                                homeFragment.goToPointsHistory()
                            }
                        } catch (e: Exception) {
                            homeFragment.showError("Data Failure")
                        }
                    }
                    HomeViewModel.HomeRequest.BADGES_NOTIFICATION -> {
                        val data = data as Int

                        data?.let {
                            val map = HashMap<String, String>()
                            // The count is sent as text under the BadgesNotif key, so 5 becomes
                            // "5".
                            map["BadgesNotif"] = it.toString()
                            BroadcastReceivers.postNotification(
                                homeFragment.requireContext(),
                                BroadcastReceivers.NotificationType.NOTIFBADGES,
                                map
                            )
                        }
                    }
                    HomeViewModel.HomeRequest.BADGES_ORDER -> {
                        val data = data as Int
                        val map = HashMap<String, String>()
                        // Only a zero or non-zero flag is broadcast: 3 gives "true" and 0 gives
                        // "false".
                        if (data != 0) {
                            map["BadgesOrder"] = "true"
                        } else {
                            map["BadgesOrder"] = "false"
                        }

                        BroadcastReceivers.postNotification(
                            homeFragment.requireContext(),
                            BroadcastReceivers.NotificationType.ORDERBADGES,
                            map
                        )

                    }
                    HomeViewModel.HomeRequest.CHECK_APP_VERSION -> {
                        // The returned string is matched against the AppTypeUpdate type values. A
                        // string that matches none of them does nothing.
                        when (data as String) {
                            HomeViewModel.AppTypeUpdate.NONE.type -> Log.i("Update app", "No update available")
                            HomeViewModel.AppTypeUpdate.SOFT.type -> {
                                val message =
                                    homeFragment.requireContext().getString(R.string.agar_performa_app_lancar)
                                // For a soft update, the dialog offers UPDATE, which goes to the
                                // store, and a cancel button that only logs the dismissal.
                                homeFragment.showAlert(
                                    "",
                                    message,
                                    "UPDATE",
                                    "Nanti aja",
                                    {
                                        //Update APK
                                        homeFragment.goToPlayStore()
                                        Log.i("Update app", "to url playstore")
                                    },
                                    {
                                        //Dismiss
                                        Log.i("Update app", "dismiss")
                                    }
                                )
                            }
                            HomeViewModel.AppTypeUpdate.FORCE.type -> {
                                val message = homeFragment.requireContext().getString(R.string.tersedia_versi_baru)
                                // For a forced update, the cancel label is empty and isShowCancel
                                // is false, so UPDATE is the only choice offered.
                                homeFragment.showAlert(
                                    "",
                                    message,
                                    "UPDATE",
                                    "",
                                    {
                                        //Update APK
                                        homeFragment.goToPlayStore()
                                        Log.i("Update app", "to url playstore")
                                    },
                                    {
                                        //Dismiss
                                        Log.i("Update app", "dismiss")
                                    },
                                    isShowCancel = false
                                )
                            }
                        }
                    }
                }
            } else {
                // Any failed request, whatever its kind, clears the brand flag and re-runs
                // setupOutletBrand, so the brand section leaves its in-progress state.
                homeFragment.isProcessGetBrand = false
                homeFragment.setupOutletBrand()
                // Re-publish the values held so far so the lists and points stop loading
                homeFragment.promotionLive.value = homeFragment.promotion
                homeFragment.signatureLive.value = homeFragment.signature
                homeFragment.recommendationLive.value = homeFragment.recommendation
                homeFragment.pointsLive.value = homeFragment.totalPointsOfUser
                // The error text comes from the result itself and is shown after all cached values
                // have been pushed.
                homeFragment.showError(error)
            }
        }
    }

}

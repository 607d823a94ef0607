/*
 * Shows a paged promotion banner with dot indicators that advances on its own. The caller must set
 * context, callback and banners before binding, because bind reads them without checks. Bind looks
 * up the views and then calls startTime. That method picks the skeleton or the real content,
 * resets the timer shared through AppHelper and attaches a new pager adapter built from the
 * banners.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import android.content.Context
import android.util.Log
import android.util.TypedValue
import androidx.viewpager.widget.ViewPager
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.PromotionResponse
import com.fentenia.passionfood.module.main.menu.home.item.adapter.PromotionPagerAdapter
import com.fentenia.passionfood.utils.helper.AppHelper
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import java.util.Timer
import java.util.TimerTask
import org.jetbrains.anko.runOnUiThread

class PromotionBannerItem() : Item() {
    lateinit var viewPager: ViewPager
    lateinit var context: Context
    lateinit var callback: PromotionBannerCallback
    lateinit var indicator: SpringDotsIndicator
    /**
     * Empty by default; with no banners no timer is started and the pager has no pages.
     */
    var banners: List<PromotionResponse.Promotion> = listOf()

    lateinit var rootLayout: SkeletonLayout

    lateinit var skeleton : Skeleton

    var showLoading = false

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            rootLayout = findViewById(R.id.rootLayout)

            viewPager = findViewById(R.id.bannerViewPagerPromo)
            indicator = findViewById(R.id.indicator)
            startTime()
        }
    }

    private fun startTime() {
        // The root SkeletonLayout itself acts as the skeleton, so the loading state covers the
        // whole banner, indicator included.
        skeleton = rootLayout
        if (showLoading) skeleton.showSkeleton() else skeleton.showOriginal()

        // Rebinding would otherwise stack timers; a cancelled Timer cannot be scheduled again,
        // hence the new instance.
        AppHelper.timerBannerPromotion.cancel()
        if (banners.isNotEmpty()) {
            AppHelper.timerBannerPromotion = Timer()
            // The first move comes after 4 s, then one every 6 s; the task runs on the timer
            // thread, so page changes go through the UI thread.
            AppHelper.timerBannerPromotion.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    context.runOnUiThread {
                        // Wraps to the start. With 3 banners the page goes 0, 1, 2, 0.
                        if (viewPager.currentItem < banners.size - 1) {
                            viewPager.currentItem = viewPager.currentItem + 1
                        } else {
                            viewPager.currentItem = 0;
                        }

                        Log.i("sliderwelcome", viewPager.currentItem.toString())
                    }
                }
            }, 4000, 6000)
        }

        val pagerAdapter = PromotionPagerAdapter(banners, callback)

        // Keeps every banner page alive, so paging never recreates one.
        viewPager.offscreenPageLimit = banners.size
        // Turns 15 dp into pixels; at a density of 2.0 that gives 30 px between pages.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            context.resources.displayMetrics
        ).toInt()
        viewPager.pageMargin = px
        viewPager.adapter = pagerAdapter
        indicator.setViewPager(viewPager)
    }

    override fun getLayout(): Int = R.layout.view_promo_item

    interface PromotionBannerCallback {
        fun onClickItem(promotion: PromotionResponse.Promotion)
    }
}

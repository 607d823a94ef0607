/*
 * Auto-scrolling carousel of ChooseApp slides: bind builds a WhyChooseAppPagerAdapter over the
 * list, links the page indicator and starts a Timer that moves the pager forward. The timer field
 * holds the one live timer, which bind replaces and unbind cancels, so a recycled view stops
 * advancing.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import android.content.Context
import android.util.TypedValue
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.ChooseApp
import com.fentenia.passionfood.module.main.menu.home.item.adapter.WhyChooseAppPagerAdapter
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.view_choose_app_item.view.*
import org.jetbrains.anko.runOnUiThread
import java.util.Timer
import java.util.TimerTask

class WhyChooseAppItem(
    internal val context: Context,
    internal val banners: List<ChooseApp>
) : Item() {

    private var timer = Timer()

    override fun getLayout() = R.layout.view_choose_app_item

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // A cancelled timer can't be reused, so each bind starts a fresh one
        timer.cancel()
        timer = Timer()

        viewHolder.itemView.run {
            val pager = bannerViewPagerChooseApp

            // Auto-advances the pager, wrapping back to the first page
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own background thread, so the page change is
                    // posted to the UI thread.
                    this@WhyChooseAppItem.context.runOnUiThread {
                        if (pager.currentItem < banners.size - 1) {
                            pager.currentItem++
                        } else {
                            // With 3 slides the page goes 0, 1, 2, then back to 0; an empty list
                            // gives size - 1 = -1, so it always resets to 0.
                            pager.currentItem = 0
                        }
                    }
                }
            }, 4000, 6000)

            bannerViewPagerChooseApp.let {
                val bannerPagerAdapter = WhyChooseAppPagerAdapter(slider = banners)
                it.offscreenPageLimit = banners.size
                // 15 dp converted to pixels for the current screen density, for example 30 px at
                // density 2.
                it.pageMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    this@WhyChooseAppItem.context.resources.displayMetrics
                ).toInt()
                it.adapter = bannerPagerAdapter

                indicator.setViewPager(it)
            }
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        timer.cancel()
    }
}

/*
 * Builds one ViewPager page per promotion in `slider`: each page is inflated from a layout, shows
 * that promotion's image, and reports taps to `callback` with the tapped promotion. A page is
 * added to the pager when the pager asks for it and removed when the pager destroys it. The view
 * itself is returned as the page's key, so `isViewFromObject` matches a page to its key by
 * identity.
 */
package com.fentenia.passionfood.module.main.menu.home.item.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.PromotionResponse
import com.fentenia.passionfood.module.main.menu.home.item.PromotionBannerItem
import com.fentenia.passionfood.utils.helper.AnimationView
import com.fentenia.passionfood.utils.load

class PromotionPagerAdapter(
    private val slider: List<PromotionResponse.Promotion>,
    private val callback: PromotionBannerItem.PromotionBannerCallback
) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return slider.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = AnimationView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent, so it gets its layout params only when `addView`
        // below attaches it to the pager.
        val view = inflater.inflate(R.layout.fragment_promotion, null)

        val imgBanner : ImageView = view.findViewById(R.id.imgBanner)
        imgBanner.load(slider[position].promotionValue?.image)

        // The listener captures `position`, so a tap always reports the promotion that sat at that
        // index in `slider` when the page was created.
        view.setOnClickListener {
            Log.i("promoindex", slider[position].toString())
            callback.onClickItem(slider[position])
        }

        val viewPager = container as ViewPager
        // Index 0 puts the page first among the pager's children; the pager positions pages
        // itself, so child order does not set page order.
        viewPager.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val viewPager = container as ViewPager
        val view = `object` as View
        viewPager.removeView(view)
    }
}

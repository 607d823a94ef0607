/*
 * Builds one ViewPager page per `ChooseApp` entry, each showing only that entry's image, with no
 * click handling. A page is inflated and added when the pager asks for it and removed when
 * destroyed. The view doubles as the page's key, which `isViewFromObject` checks by identity.
 */
package com.fentenia.passionfood.module.main.menu.home.item.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.ChooseApp
import com.fentenia.passionfood.utils.helper.AnimationView

class WhyChooseAppPagerAdapter(
    private val slider: List<ChooseApp>
) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return slider.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = AnimationView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.fragment_choose_app, null)

        val imgBanner : ImageView = view.findViewById(R.id.imgBanner)
        // Coil's shared image loader fetches the image asynchronously; the request targets
        // `imgBanner`, so the image is set on that view when loading finishes, after this method
        // has returned.
        val imageLoader: ImageLoader = Coil.imageLoader(imgBanner.context)
        imageLoader.enqueue(
            ImageRequest.Builder(imgBanner.context)
                .data(slider[position].image)
                .target(imgBanner)
                .build()
        )

        val viewPager = container as ViewPager
        viewPager.addView(view, 0)
        return view
    }

    /**
     * Undoes `instantiateItem` by detaching the same view object that was returned as the page's
     * key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val viewPager = container as ViewPager
        val view = `object` as View
        viewPager.removeView(view)
    }
}

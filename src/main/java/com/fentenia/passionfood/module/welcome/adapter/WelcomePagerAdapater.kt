/*
 * Supplies ViewPager pages from a list of SliderWelcome items, one inflated view per item with its
 * image loaded through loadDrawable. The inflated view is also the page's key object.
 * instantiateItem adds that view and returns it, isViewFromObject compares by identity, and
 * destroyItem removes that same view.
 */
package com.fentenia.passionfood.module.welcome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.SliderWelcome
import com.fentenia.passionfood.utils.loadDrawable
import kotlinx.android.synthetic.main.item_welcome_slider.view.*

class WelcomePagerAdapater :PagerAdapter {

    private val context : Context
    val slider : List<SliderWelcome>

    constructor(context: Context, slider: List<SliderWelcome>) : super(){
        this.context = context
        this.slider = slider
    }

    override fun getCount(): Int {
        return slider.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view === `object`
    }

    /**
     * inflate slider item & load its image using loadDrawable util from Extensions
     * */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view = inflater.inflate(R.layout.item_welcome_slider, null)

        val imageSlider = view.image_of_slider
        imageSlider.loadDrawable(slider[position].image)

        // Assumes the container is a ViewPager; any other ViewGroup makes this cast throw
        // ClassCastException.
        val viewpager = container as ViewPager
        viewpager.addView(view, 0)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val viewpager = container as ViewPager
        // The key object is expected to be the view returned by instantiateItem, so it can be cast
        // back and removed.
        val view = `object` as View
        viewpager.removeView(view)
    }
}

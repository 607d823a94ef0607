/*
 * Pager adapter that shows one card per BrandList with its icon, highlights the saved brand, dims
 * the rest, and reports taps through BrandMenuCallback with the brand id. Each page's view is also
 * the key object returned from instantiateItem, so isViewFromObject compares by identity and
 * destroyItem casts the key back to a View.
 */
package com.fentenia.passionfood.module.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.load

class BrandAdapter(
    private val context: Context,
    private val list: List<BrandList>,
    private val callback: BrandMenuCallback
) : PagerAdapter() {

    interface BrandMenuCallback {
        fun onClickBrandMenu(brandId: Int)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The view is not attached here because it is added to the container explicitly before
        // being returned.
        val itemView = inflater.inflate(
            R.layout.view_brand_menu,
            container,
            false
        )

        itemView.findViewById<ImageView>(R.id.image_brand)
            .load(list[position].brandIcon, ImageView.ScaleType.CENTER_INSIDE)

        // Highlight the saved brand, or the first one when none matches
        val selected = list.indices.firstOrNull { AppHelper.saveBrandSelected == list[it].id }

        // If saveBrandSelected equals list[2].id, selected is 2 and page 2 gets the accent colour;
        // with no match, selected is null and page 0 is highlighted. The highlight is decided only
        // when a page is built, so pages built earlier keep their look.
        if (position == (selected ?: 0)) {
            itemView.findViewById<CardView>(R.id.view_brand)
                .setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            // Pages that are not selected stay the default colour and drop to half opacity.
            itemView.findViewById<CardView>(R.id.view_brand).alpha = .5f
        }

        itemView.setOnClickListener {
            // The tap reports the brand's id, not the page position.
            callback.onClickBrandMenu(list[position].id)
        }

        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as View)

    }

}

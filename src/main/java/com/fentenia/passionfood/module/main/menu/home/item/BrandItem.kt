/*
 * Shows one brand as a tile in a Groupie list: on bind it passes the brand's cover to the
 * project's load extension for the image view and sends taps on the whole tile to the supplied
 * callback.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.utils.load
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_pickup_brand.view.*

class BrandItem(
    private val brand: BrandList,
    private val listener: ChooseAppCallback,
) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            image_menu.load(brand.brandCover)
            // The callback gets no argument, so every brand tile makes the same call.
            setOnClickListener {
                listener.onProductClicked()
            }
        }
    }

    interface ChooseAppCallback {
        fun onProductClicked()
    }

    override fun getLayout(): Int = R.layout.item_pickup_brand
}

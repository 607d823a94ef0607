/*
 * Shows one recommended Banner as a list row: bind fills the image, capitalized name, price labels
 * and discount label from the banner, and sends a tap on the whole row to the
 * RecommendationCallback given in the constructor, passing the same banner back.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.Banner
import com.fentenia.passionfood.utils.capitalizeWords
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.load
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.view_recommendation_item.view.*

class RecommendationItem(
    private val recommendation: Banner,
    private val listener: RecommendationCallback
) : Item() {

    interface RecommendationCallback {
        fun onRecommendationClicked(banner: Banner)
    }

    override fun getLayout() = R.layout.view_recommendation_item

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.image_menu.load(recommendation.image)
        viewHolder.itemView.label_item_name.text = recommendation.itemName.capitalizeWords()
        // Formatting of both price labels is left to AppHelper.priceStrikeOut, which gets the
        // default and current price as Float.
        AppHelper.priceStrikeOut(
            viewHolder.itemView.context,
            recommendation.defaultPrice.toFloat(),
            recommendation.price.toFloat(),
            viewHolder.itemView.label_price_strike,
            viewHolder.itemView.label_item_price
        )

        val discountPercentage = recommendation.discountPercentage
        AppHelper.discountPercentage(discountPercentage, viewHolder.itemView.label_percentage)

        // The listener is set again on every bind, replacing the one left from an earlier bind of
        // a recycled view.
        viewHolder.itemView.setOnClickListener {
            listener.onRecommendationClicked(recommendation)
        }
    }
}

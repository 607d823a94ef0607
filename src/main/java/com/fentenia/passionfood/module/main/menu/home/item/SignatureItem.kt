/*
 * Shows one signature Banner as a list row, filled the same way as a recommendation row: image,
 * capitalized name, prices through AppHelper and a discount label, with a tap on the row handing
 * the banner to the SignatureCallback.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import android.util.Log
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.Banner
import com.fentenia.passionfood.utils.capitalizeWords
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.load
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.view_our_signature.view.*

class SignatureItem(
    private val signature: Banner,
    private val listener: SignatureCallback
) : Item() {

    interface SignatureCallback {
        fun onSignatureClicked(banner: Banner)
    }

    override fun getLayout() = R.layout.view_our_signature

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.image_menu.load(signature.image)
        viewHolder.itemView.label_item_name.text = signature.itemName.capitalizeWords()
        // AppHelper.priceStrikeOut gets the default and current price as Float, plus both price
        // labels to fill.
        AppHelper.priceStrikeOut(
            viewHolder.itemView.context,
            signature.defaultPrice.toFloat(),
            signature.price.toFloat(),
            viewHolder.itemView.label_price_strike,
            viewHolder.itemView.label_item_price
        )

        val discountPercentage = signature.discountPercentage
        AppHelper.discountPercentage(discountPercentage, viewHolder.itemView.label_percentage)

        viewHolder.itemView.setOnClickListener {
            // Each tap writes the banner's toString under the signatureclick tag to the info log
            // before the listener runs.
            Log.i("signatureclick", signature.toString())
            listener.onSignatureClicked(signature)
        }
    }
}

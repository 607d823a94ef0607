/*
 * Voucher banner row whose title and button text are plain fields set before binding; a tap
 * anywhere on the row goes to the optional VoucherButtonCallback.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import com.fentenia.passionfood.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.view_voucher_item.view.*

class VoucherItem : Item() {

    interface VoucherButtonCallback {
        fun onClickVoucher()
    }

    // Both texts default to empty and are copied to the labels only in bind.
    var title = ""
    var textButton = ""
    var callback: VoucherButtonCallback? = null

    override fun getLayout() = R.layout.view_voucher_item

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.label_voucher.text = title
        viewHolder.itemView.button_see_voucher.text = textButton

        viewHolder.itemView.setOnClickListener {
            callback?.onClickVoucher()
        }
    }
}

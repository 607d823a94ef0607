/*
 * Shows a section header whose text comes from the mutable title field each time the item is
 * bound.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import com.fentenia.passionfood.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.view_holder_header_item.view.*

class HeaderItem() : Item() {
    // Read only inside bind, so set it before the item is bound; a later change shows only after a
    // rebind.
    var title = ""

    override fun getLayout() = R.layout.view_holder_header_item

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            header_title.text = title
        }
    }
}

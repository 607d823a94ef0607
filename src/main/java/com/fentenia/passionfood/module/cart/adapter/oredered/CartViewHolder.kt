/*
 * Holds one cart section row: its title, nested item list and add button. Each view is looked up
 * once by id so that CartListAdapter can fill it on every bind.
 */
package com.fentenia.passionfood.module.cart.adapter.oredered

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R

class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var sectionNameTextView: TextView = itemView.findViewById(R.id.label_section_cart)
    var childRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview_child_cart)
    var addItem: TextView = itemView.findViewById(R.id.button_add_item_order)

    override fun onClick(v: View) {

    }

    init {
        itemView.setOnClickListener(this)
    }
}

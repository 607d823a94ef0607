/*
 * Shows an order detail as sections, one per entry in its orders list. Each section row gets a
 * brand name, which is looked up in the Realm-stored BrandList by the group's brandId. The row's
 * add-item button is hidden, and the row gets a new ChildDetailOrderAdapter over that group's
 * items for its nested list.
 */
package com.fentenia.passionfood.module.main.menu.order.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.data.model.OrderResponse
import com.vicpin.krealmextensions.queryFirst

class DetailOrderAdapter(
        private val data: OrderResponse.OrderDetail) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_main, parent, false)
        return SectionDetailOrderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.orders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderData = data.orders[position]
        val viewHolder = holder as SectionDetailOrderViewHolder
        // The database query runs on every bind. When no brand has that id, brand is null and the
        // section title is left empty.
        val brand = BrandList().queryFirst { equalTo("id", orderData.brandId) }
        viewHolder.sectionNameTextView.text = brand?.brandName
        // INVISIBLE rather than GONE keeps the button's space in the row layout.
        viewHolder.addItem.visibility = View.INVISIBLE
        // A fresh child adapter is made on each bind, so a recycled row never keeps the previous
        // group's items.
        val adapter = ChildDetailOrderAdapter(orderData)
        viewHolder.childRecyclerView.adapter = adapter
    }

    private class SectionDetailOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sectionNameTextView: TextView = itemView.findViewById(R.id.label_section_cart)
        var childRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview_child_cart)
        var addItem: TextView = itemView.findViewById(R.id.button_add_item_order)
    }
}

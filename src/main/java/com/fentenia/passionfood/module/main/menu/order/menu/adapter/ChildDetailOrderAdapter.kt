/*
 * Lists the menu lines of one order group, one row per entry in its items list, each showing the
 * capitalized menu name, the line total and a count-times-unit-price label. DetailOrderAdapter
 * builds one of these for each order group and attaches it to that group's nested list.
 */
package com.fentenia.passionfood.module.main.menu.order.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.OrderResponse
import com.fentenia.passionfood.utils.capitalizeWords
import com.fentenia.passionfood.utils.toIDR

class ChildDetailOrderAdapter(
        private var items: OrderResponse.Orders) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_child_detail_order, parent, false)
        return ItemDetailOrderViewHolder(view)
    }

    override fun getItemCount(): Int = items.items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an
        // ItemDetailOrderViewHolder.
        val cellHolder = holder as ItemDetailOrderViewHolder
        cellHolder.menuName.text = items.items[position].menuName.capitalizeWords()
        cellHolder.itemPrice.text = items.items[position].totalPrice.toIDR()
        // For example, totalItem 2 and itemPrice 15000 give "2 x " followed by 15000 as formatted
        // by toIDR, while the line total sits in its own label.
        cellHolder.itemCount.text = "${items.items[position].totalItem} x ${items.items[position].itemPrice.toIDR()}"
    }


    class ItemDetailOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var menuName: TextView = itemView.findViewById(R.id.label_item)
        var itemCount: TextView = itemView.findViewById(R.id.label_item_count)
        var itemPrice: TextView = itemView.findViewById(R.id.label_item_price)
    }
}

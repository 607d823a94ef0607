/*
 * Lists the order items of one cart section, inflating item_order rows and binding each one
 * through OrderItemViewHolder. The adapter also serves as each row's callback, so a row's
 * reloadData is passed unchanged to the ChildAdapterListener given at construction, which
 * CartListAdapter implements.
 */
package com.fentenia.passionfood.module.cart.adapter.oredered

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem

class ChildCartAdapter(
    var items: List<OrderItem>,
    var orderBrand: OrderBrandItem,
    val callback: ChildAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OrderItemViewHolder.ItemOrderViewHolderCallback {
    override fun reloadData() {
        callback.reloadData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        return OrderItemViewHolder(layoutInflater.inflate(R.layout.item_order, parent, false))

    }

    override fun getItemCount(): Int {

        return items.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as OrderItemViewHolder) {
            // Each row gets the shared section plus its own item, and the position must lie within
            // items.
            bindView(orderBrand, items[position], this@ChildCartAdapter)
        }

    }

    interface ChildAdapterListener {
        fun reloadData()
    }
}

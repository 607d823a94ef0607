/*
 * Binds a list of orders to data-bound rows. Each row gets a short menu summary, the order itself,
 * and the ongoing flag and click callback that all rows share. Clicks go through
 * OrderItemCallback, whose default onClickItemOrder only logs an analytics event. An implementer
 * that overrides it replaces that logging unless it calls the default.
 */
package com.fentenia.passionfood.module.main.menu.order.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.OrderResponse
import com.fentenia.passionfood.databinding.ItemOrdersBinding
import com.fentenia.passionfood.utils.capitalizeWords
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper

class OrderListAdapter(private val orderList: List<OrderResponse.Order>,
                  private val isOnGoing: Boolean,
                  private val callback: OrderItemCallback) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding: ItemOrdersBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_orders,
                parent,
                false)
        return OrderViewHolder(binding)
    }

    override fun getItemCount(): Int = orderList.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        with(orderList[position]) {
            // menuIds must not be empty, since first() throws on an empty list. With one id, only
            // that id is shown, capitalized. With three ids, the first id is shown capitalized,
            // followed by "and 2 more items".
            holder.binding.menuItem = if (menuIds.size > 1) "${menuIds.first().capitalizeWords()} and ${menuIds.size - 1} more items" else menuIds.first().capitalizeWords()
            holder.binding.orderList = this
            // The qualified this reaches the adapter's property, because inside with the receiver
            // is the order.
            holder.binding.isOnGoing = this@OrderListAdapter.isOnGoing
            holder.binding.itemClickListeners = this@OrderListAdapter.callback
        }
        // Applies the pending bindings at once rather than on the next frame, so the row holds its
        // final content before RecyclerView measures it.
        holder.binding.executePendingBindings()
    }

    class OrderViewHolder(val binding: ItemOrdersBinding) : RecyclerView.ViewHolder(binding.root)

    interface OrderItemCallback {
        fun onClickItemOrder(refCode: String) {
            AnalyticHelper.eventClicked("ongoing_tracking_and_history_page_activity",
                    value = "detail_order_click")
        }
    }
}

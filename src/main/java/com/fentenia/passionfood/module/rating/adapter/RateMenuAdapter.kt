/*
 * Shows one section per order in the given order detail, in list order. Each section's title is
 * the brand name looked up in the local Realm store by the order's brandId. Each section holds a
 * nested list backed by ChildRateMenuAdapter, and every section passes the same RateMenuCallback
 * down to it, so all rating events reach a single receiver.
 */
package com.fentenia.passionfood.module.rating.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.data.model.OrderResponse
import com.vicpin.krealmextensions.queryFirst

class RateMenuAdapter(private val data: OrderResponse.OrderDetail, private val callback : ChildRateMenuAdapter.RateMenuCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rate_menu_main, parent, false)
        return SectionRateMenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.orders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data.orders[position]
        val orderHolder = holder as SectionRateMenuViewHolder
        // queryFirst returns the first stored BrandList whose id equals the order's brandId. If no
        // brand matches, brand is null, the text is set to null, and the title shows empty.
        val brand = BrandList().queryFirst {
            equalTo("id", item.brandId)
        }
        orderHolder.sectionNameTextView.text = brand?.brandName

        // A new child adapter is built on every bind, so a recycled row always shows the current
        // order's items and never the previous order's.
        val itemAdapter = ChildRateMenuAdapter(item, callback)
        orderHolder.childRecyclerView.adapter = itemAdapter

    }

    private class SectionRateMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var sectionNameTextView: TextView = itemView.findViewById(R.id.label_section_menu)
        var childRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview_item_menu)

    }
}

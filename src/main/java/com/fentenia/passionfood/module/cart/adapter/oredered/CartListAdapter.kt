/*
 * Shows the cart as one row per stored OrderBrandItem section. Each row holds the brand name, an
 * add button and a nested ChildCartAdapter of that section's items. The sections are read again
 * from Realm on each count request. getBrandListAndCategory must supply both callbacks before any
 * click or reload uses them. A child's reloadData climbs back here to rebind every row.
 */
package com.fentenia.passionfood.module.cart.adapter.oredered

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst

class CartListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChildCartAdapter.ChildAdapterListener {
    /**
     * Set only in getItemCount, and onBindViewHolder indexes into it, so binding relies on
     * RecyclerView having asked for the count first.
     */
    private lateinit var dataOrder: List<OrderBrandItem>
    /**
     * Both callbacks stay unset until getBrandListAndCategory runs, so an add tap or reloadData
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var callbackItem: OnClickItemOrder
    private lateinit var callbackHeader: OnClickItemHeaderOrder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CartViewHolder(layoutInflater.inflate(R.layout.item_cart_main, parent, false))
    }

    // Reloads the stored cart sections on every count request
    override fun getItemCount(): Int {
        val sections = OrderBrandItem().queryAll()
        dataOrder = sections
        return sections.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataOrder[position]
        val itemData = data.orderItem

        with(holder as CartViewHolder) {
            // Sections with brandId 0 or below are logged and show no title, button or child list.
            if(data.brandId > 0) {
                // Takes the first BrandList whose id equals the section's brandId. With no match
                // the title is set to null and shows blank.
                val brandList = BrandList().queryFirst { equalTo("id", data.brandId) }
                sectionNameTextView.text = brandList?.brandName
                addItem.visibility = View.VISIBLE
                addItem.setOnClickListener {
                    callbackHeader.onClickAddItem(dataOrder[position].brandId)
                }
                // A new child adapter is made on each bind, with this adapter as its listener, so
                // item changes come back to reloadData.
                childRecyclerView.adapter =
                    ChildCartAdapter(itemData, dataOrder[position], this@CartListAdapter)
            }else{
                Log.i("OrderItem", "brand id is 0")
                sectionNameTextView.text = ""
                addItem.visibility = View.GONE
                childRecyclerView.adapter = null
                AnalyticHelper.log(Event("cart_page_activity").with("brand_id_is_null", data.brandId));
            }
        }
    }

    /**
     * Stores the two callbacks and rebinds every row, and the rebind rereads the sections through
     * getItemCount.
     */
    fun getBrandListAndCategory(
        callbackItem: OnClickItemOrder,
        callbackHeader: OnClickItemHeaderOrder
    ) {
        this.callbackItem = callbackItem
        this.callbackHeader = callbackHeader
        notifyDataSetChanged()
    }

    /**
     * Reached from a child list. notifyDataSetChanged rebinds all sections from a fresh Realm
     * query, then callbackItem is told.
     */
    override fun reloadData() {
        notifyDataSetChanged()
        callbackItem.onClickButton()
    }

    interface OnClickItemOrder {
        fun onClickButton()
    }

    interface OnClickItemHeaderOrder {
        fun onClickAddItem(brandId: Int)
    }
}

/*
 * Binds one menu item row in a RecyclerView and turns its add, plus and minus taps into writes
 * against local Realm order records. bindView stores the item, its menu and the callback in
 * lateinit fields, then fills the text and price views. It sets the button state from any stored
 * OrderItem with the same itemMasterId, and then from AppHelper.soldOutMenu. The tap handlers read
 * those fields, and the listeners are only attached inside bindView, so no tap can run before a
 * bind. Each tap ends by logging an analytics event and asking the callback to reload, so the row
 * is redrawn from the stored counts.
 */
package com.fentenia.passionfood.module.menu.adapter

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.local.RealmManager
import com.fentenia.passionfood.data.model.ListMenu
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.utils.capitalizeWords
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.load
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save

class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private lateinit var menuItems: MenuItems
    private lateinit var menuList: ListMenu
    private lateinit var callback: ItemMenuViewHolderCallback
    private val buttonAdd: Button = itemView.findViewById(R.id.button_add)
    /**
     * Typed nullable and always used through ?., so a layout without this button still binds.
     */
    private val buttonPlus: ImageButton? = itemView.findViewById(R.id.button_plus_cell)
    private val buttonMin: ImageButton = itemView.findViewById(R.id.button_min_cell)

    fun bindView(
        menuItems: MenuItems,
        menuList: ListMenu,
        callback: ItemMenuViewHolderCallback
    ) {
        this.menuItems = menuItems
        this.menuList = menuList
        this.callback = callback

        itemView.findViewById<ImageView>(R.id.imgThumbnail).load(menuItems.image)
        itemView.findViewById<TextView>(R.id.label_item_name).text = menuItems.name.capitalizeWords()
        itemView.findViewById<TextView>(R.id.label_description).text = menuItems.description

        AppHelper.priceStrikeOut(
            itemView.context,
            menuItems.defaultPrice,
            menuItems.price,
            itemView.findViewById(R.id.label_price_strike),
            itemView.findViewById(R.id.label_price)
        )
        AppHelper.discountPercentage(
            menuItems.discountPercentage,
            itemView.findViewById(R.id.label_percentage)
        )

        // A reused row starts from the layout's state; the limit and sold-out checks below then
        // apply this item's own.
        buttonPlus?.isEnabled = true
        buttonPlus?.alpha = 1f
        itemView.findViewById<TextView>(R.id.label_max_item).text = ""
        buttonMin.isEnabled = true
        buttonAdd.isEnabled = true
        itemView.findViewById<ConstraintLayout>(R.id.cardItem).apply {
            isClickable = false
            isFocusableInTouchMode = false
            alpha = 1f
        }

        // Matches orders by itemMasterId across every brand, not only this menu's brand, and only
        // the first match's count is shown.
        val otherItem = OrderItem().queryAll().filter {
            it.itemMasterId == this.menuItems.itemMasterId
        }
        if (otherItem.isNotEmpty()) {
            itemView.findViewById<Button>(R.id.button_add).visibility = View.INVISIBLE
            itemView.findViewById<LinearLayout>(R.id.view_button_plus_min).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.label_count_item).text = otherItem.first().itemCount.toString()
            // A stockLimit of zero or below means no cap. For example, with a limit of 3 and a
            // stored count of 3, plus is disabled, dimmed to 0.3 and "Max 3" is shown, while minus
            // stays usable.
            if (menuItems.stockLimit > 0 && otherItem.first().itemCount >= menuItems.stockLimit) {
                buttonPlus?.isEnabled = false
                buttonPlus?.alpha = 0.3f
                itemView.findViewById<TextView>(R.id.label_max_item).text = StringBuilder().append("Max ${menuItems.stockLimit}")
            }
        } else {
            itemView.findViewById<Button>(R.id.button_add).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.view_button_plus_min).visibility = View.INVISIBLE
        }

        val mList = AppHelper.soldOutMenu

        // Runs after the count checks, so a sold-out item ends with all three buttons disabled and
        // the card dimmed, whatever its stored count.
        if (!mList.isNullOrEmpty()) {
            val item = mList.firstOrNull { it == menuItems.itemMasterId }
            if (item != null) {
                val cardItem = itemView.findViewById<ConstraintLayout>(R.id.cardItem)
                cardItem.isClickable = true
                cardItem.isFocusableInTouchMode = true
                buttonPlus?.isEnabled = false
                buttonMin.isEnabled = false
                buttonAdd.isEnabled = false
                cardItem.alpha = 0.3f
            }
        }

        // Listeners are set again on every bind so a reused row calls back with its current item
        // and this menu's brandId.
        itemView.setOnClickListener {
            callback.itemClicked(menuItems, menuList.brandId)
        }

        buttonPlus?.setOnClickListener {
            buttonPlusTap()
        }
        buttonMin.setOnClickListener {
            buttonMinTap()
        }

        // Shares the plus path; it is only visible when no order for this item exists, so here it
        // creates the first unit.
        buttonAdd.setOnClickListener {
            buttonPlusTap()
        }
    }

    private fun buttonMinTap() {
        val alreadyItem = OrderItem().queryAll().filter {
            it.itemMasterId == menuItems.itemMasterId
        }

        if (alreadyItem.isNotEmpty()) {
            // For example, a count of 3 is updated to 2 in place, while a count of 1 gives 0, so
            // the order row is deleted instead of being kept at zero.
            val itemMinus = alreadyItem.first().itemCount - 1
            if (itemMinus > 0) {
                RealmManager.instance.updateOrdering(itemMinus, menuItems.itemMasterId)
            } else {
                OrderItem().delete { equalTo("itemMasterId", alreadyItem.first().itemMasterId) }
                // This menu's brand may hold no order (the item was stored under another brand);
                // then there is no brand row to clean up.
                val item = OrderBrandItem().queryFirst {
                    equalTo("brandId", menuList.brandId)
                } ?: return
                // The brand row is removed only once its order list is empty, so the brand's other
                // ordered items keep it.
                if (item.orderItem.isEmpty()) {
                    OrderBrandItem().delete { equalTo("brandId", menuList.brandId) }
                }
            }
        }
        sendTrackingAndReload()
    }

    private fun buttonPlusTap() {
        // The new count is one above the model's default; it is only used when this item is not
        // ordered yet.
        val orderItem = OrderItem()
        orderItem.itemCount = orderItem.itemCount + 1
        orderItem.itemMasterId = menuItems.itemMasterId

        val list = OrderBrandItem().queryAll().filter {
            it.brandId == menuList.brandId
        }
        Log.i("header", menuList.brandId.toString())
        // There are three cases. With no order for this brand, a brand row is created holding the
        // new item and saved. If the item is already ordered under any brand, its count rises by
        // one. Otherwise the new item is added to this brand's row.
        if (list.isEmpty()) {
            val brandItem = OrderBrandItem()
            brandItem.brandId = menuList.brandId
            brandItem.orderItem.add(orderItem)
            brandItem.save()
        } else {
            val alreadyItem = OrderItem().queryAll().filter {
                it.itemMasterId == menuItems.itemMasterId
            }
            if (alreadyItem.isNotEmpty()) {
                val itemPlus = alreadyItem.first().itemCount + 1
                RealmManager.instance.updateOrdering(itemPlus, menuItems.itemMasterId)
                Log.i("alreadyItem", alreadyItem.first().toString())
            } else {
                RealmManager.instance.updateBrandOrder(list.first().brandId, orderItem)
                Log.i("currentBrandItem", list.first().toString())
            }
        }

        sendTrackingAndReload()
    }

    /**
     * The row itself is not touched here; the reload makes the adapter call bindView again, which
     * redraws the buttons and count from Realm.
     */
    private fun sendTrackingAndReload(){
        AnalyticHelper.log(Event("menu_page_activity").with("qty_menu_click", menuItems.name.toLowerCase()))
        callback.reloadData()
    }

    /**
     * Implemented by the list's owner, which handles the item's detail view and refreshes the rows
     * after each order change.
     */
    interface ItemMenuViewHolderCallback {
        fun itemClicked(item: MenuItems, brandId: Int)
        fun reloadData()
    }
}

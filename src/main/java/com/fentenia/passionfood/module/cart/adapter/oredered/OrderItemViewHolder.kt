/*
 * A RecyclerView row for one ordered menu item in the cart, grouped under a brand. bindView looks
 * up the menu item and its stored order count in Realm, resets the reused row, applies stock-limit
 * and sold-out states, then wires the buttons. The plus, minus and delete handlers write a new
 * count or remove records in Realm, then call the callback's reloadData and log an analytics
 * click; the holder never redraws itself. bindView must run before any tap, since the handlers
 * read its lateinit fields.
 */
package com.fentenia.passionfood.module.cart.adapter.oredered

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.local.RealmManager
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.utils.capitalizeWords
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.load
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.equalToValue
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import org.jetbrains.anko.alert
import org.jetbrains.anko.textColor

class OrderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private lateinit var orderBrandItem: OrderBrandItem
    private lateinit var orderItem: OrderItem
    private val buttonPlus: ImageButton = itemView.findViewById(R.id.button_plus_cell)
    private val buttonMin: ImageButton = itemView.findViewById(R.id.button_min_cell)
    private val buttonDelete: Button = itemView.findViewById(R.id.button_delete)
    private lateinit var callback: ItemOrderViewHolderCallback
    /**
     * Kept from bind time so the minus confirmation dialog can use it as its title.
     */
    private var itemName = ""

    fun bindView(orderBrandItem: OrderBrandItem, orderItem: OrderItem, callback: ItemOrderViewHolderCallback) {
        this.orderBrandItem = orderBrandItem
        this.orderItem = orderItem
        this.callback = callback

        // With no matching MenuItems record, bindView returns before the reset and before the
        // listeners are set, so the views and listeners stay as they were.
        val menuItem = MenuItems().queryFirst { equalToValue("itemMasterId", orderItem.itemMasterId) } ?: return


        val alreadyOrders =
                OrderItem().query { equalTo("itemMasterId", orderItem.itemMasterId) }

        // item name
        itemName = menuItem.name.capitalizeWords()

        itemView.findViewById<ImageView>(R.id.imgThumbnail).load(menuItem.image)
        itemView.findViewById<TextView>(R.id.label_item_name).text = menuItem.name.capitalizeWords()
        // first() needs at least one stored OrderItem with this itemMasterId; the count shown is
        // that of the first match.
        itemView.findViewById<TextView>(R.id.label_count_item).text = alreadyOrders.first().itemCount.toString()

        // A reused row starts from the layout's state; the limit and sold-out checks below then
        // apply this item's own.
        buttonPlus.isEnabled = true
        buttonPlus.alpha = 1f
        itemView.findViewById<TextView>(R.id.label_max_item).text = ""
        itemView.findViewById<CardView>(R.id.view_imgThumbnail).alpha = 1f
        itemView.findViewById<TextView>(R.id.label_item_name).alpha = 1f
        itemView.findViewById<TextView>(R.id.label_price).textColor = ContextCompat.getColor(itemView.context, R.color.colorSoftBlack)
        buttonDelete.visibility = View.GONE

        // A limit of zero or less means no limit here.
        if (menuItem.stockLimit > 0) {
            checkingStockLimit(alreadyOrders.first().itemCount, menuItem.stockLimit)
        }


        // This writes the price text, so the sold-out text set further down has to come after it
        // to stay visible.
        AppHelper.priceStrikeOut(
                itemView.context,
                defaultPrice = menuItem.defaultPrice,
                price = menuItem.price,
                textViewStrikeOut = itemView.findViewById(R.id.label_price_strike),
                textViewPrice = itemView.findViewById(R.id.label_price)
        )

        AppHelper.discountPercentage(
                percentage = menuItem.discountPercentage,
                textDiscount = itemView.findViewById(R.id.label_percentage)
        )

        // An entry in cartAvailableItem overrides the menu data: if it is sold out, the row is
        // dimmed, the price reads "Sold out" and delete is shown. Otherwise its own stock limit is
        // checked too, so either limit can disable plus.
        val availableMenuItem = AppHelper.cartAvailableItem.filter { it.itemMasterId == orderItem.itemMasterId }
        if (availableMenuItem.isNotEmpty()) {
            if (availableMenuItem.first().isOutOfStok) {
                itemView.findViewById<CardView>(R.id.view_imgThumbnail).alpha = 0.3f
                itemView.findViewById<TextView>(R.id.label_item_name).alpha = 0.3f
                itemView.findViewById<TextView>(R.id.label_price).text = "Sold out"
                itemView.findViewById<TextView>(R.id.label_price).textColor = Color.RED

                buttonDelete.visibility = View.VISIBLE
            } else if (availableMenuItem.first().stockLimit > 0) {
                checkingStockLimit(alreadyOrders.first().itemCount, availableMenuItem.first().stockLimit)
            }
        }

        // The brand is read again at tap time, and a missing brand ends the tap. Passing true
        // makes deleteItem log the sold-out event.
        buttonDelete.setOnClickListener {
            val currentOrderedItem = OrderBrandItem().queryFirst {
                equalTo("brandId", orderBrandItem.brandId)
            } ?: return@setOnClickListener

            val appAvailableItem = OrderItem().queryAll().filter {
                it.itemMasterId == orderItem.itemMasterId
            }
            deleteItem(appAvailableItem.first(), currentOrderedItem, true)
        }

        buttonPlus.setOnClickListener { buttonPlusTap() }
        buttonMin.setOnClickListener { buttonMinTap() }
    }

    private fun checkingStockLimit(itemCount: Int, stockLimit: Int) {
        // For example, a count of 3 with a limit of 3 disables plus and shows "Max 3". bindView
        // enables it again for the next item.
        if (itemCount >= stockLimit) {
            buttonPlus.isEnabled = false
            buttonPlus.alpha = 0.3f

            itemView.findViewById<TextView>(R.id.label_max_item).text = "Max $stockLimit"
        }
    }

    /**
     * Removes every OrderItem with this itemMasterId. Realm drops deleted objects from lists, so
     * if this was the brand's last item, the brand's list is now empty and the brand is removed
     * after its id is stored in AppHelper.saveBrandSelected. Example: a brand holding one item
     * loses both records. The lookup uses the bound brand's id, but the delete uses the item
     * argument's. The reload and tracking happen only if that brand still exists.
     */
    fun deleteItem(alreadyItem: OrderItem, item: OrderBrandItem, fromSoldOut: Boolean = false) {
        OrderItem().delete {
            equalTo("itemMasterId", alreadyItem.itemMasterId)
        }

        Log.i("willdeleted", "orderbranditem1")
        val orderBrands = OrderBrandItem().queryFirst { equalTo("brandId", orderBrandItem.brandId) }
        if (orderBrands != null) {

            if (orderBrands.orderItem.isEmpty()) {
                AppHelper.saveBrandSelected = orderBrands.brandId
                OrderBrandItem().delete {
                    equalTo("brandId", item.brandId)
                }
            }
            val eventValue = if (fromSoldOut) "delete_menu_sold_out_click" else "add_or_remove_menu_click"
            sendTrackingAndReload(eventValue)
        }
    }

    /**
     * Example: a count of 3 becomes 2 through updateOrdering and reloads. A count of 1 would reach
     * 0, so a confirmation dialog is shown instead, and only its positive button deletes the item.
     */
    private fun buttonMinTap() {
        val currentOrderedItem = OrderBrandItem().queryFirst {
            equalTo("brandId", orderBrandItem.brandId)
        } ?: return

        val appAvailableItem = OrderItem().queryAll().filter {
            it.itemMasterId == orderItem.itemMasterId
        }

        if (appAvailableItem.isNotEmpty()) {
            val items = appAvailableItem.first()
            if (items.itemCount - 1 > 0) {
                RealmManager.instance.updateOrdering(items.itemCount - 1, orderItem.itemMasterId)
                sendTrackingAndReload("add_or_remove_menu_click")
            } else {
                itemView.context.alert("Yakin hapus menu ini dari keranjang?", itemName) {
                    positiveButton("Ya") {
                        deleteItem(appAvailableItem.first(), currentOrderedItem)
                    }
                    negativeButton("Tidak") {}
                }.show()
            }
        }
    }

    /**
     * The reload goes first, so the list is redrawn from Realm before the analytics event is
     * logged.
     */
    private fun sendTrackingAndReload(value: String) {
        callback.reloadData()
        AnalyticHelper.eventClicked("cart_page_activity", value = value)
    }

    /**
     * There are three cases. With no stored brand, a new brand holding this item is saved. With a
     * stored brand but no stored item, updateBrandOrder attaches the new item. Otherwise the
     * stored count goes up by one, for example 2 to 3. At a stock limit, checkingStockLimit has
     * already disabled this button.
     */
    private fun buttonPlusTap() {
        val currentOrderedItem = OrderItem()
        currentOrderedItem.itemCount += 1
        currentOrderedItem.itemMasterId = orderItem.itemMasterId

        val orderBrand =
                OrderBrandItem().queryAll().filter { it.brandId == orderBrandItem.brandId }

        if (orderBrand.isEmpty()) {
            val orderBrandItem = OrderBrandItem()
            orderBrandItem.brandId = this.orderBrandItem.brandId
            orderBrandItem.orderItem.add(currentOrderedItem)
            orderBrandItem.save()
        } else {
            val appAvailableItem = OrderItem().queryAll().filter {
                it.itemMasterId == orderItem.itemMasterId
            }

            if (appAvailableItem.isEmpty()) {
                RealmManager.instance.updateBrandOrder(orderBrand.first().brandId, currentOrderedItem)
            } else {
                val count = appAvailableItem.first().itemCount + 1
                RealmManager.instance.updateOrdering(count, orderItem.itemMasterId)
            }
        }

        sendTrackingAndReload("add_or_remove_menu_click")
    }

    /**
     * Implemented by the list's owner, which rebuilds the rows after every change to Realm.
     */
    interface ItemOrderViewHolderCallback {
        fun reloadData()
    }
}

/*
 * Applies small updates to menu, order and brand-order records in the default Realm, each inside
 * its own write transaction. Every method begins a transaction, finds the first matching record,
 * mutates it, commits and returns true. On any exception it prints the error, cancels an open
 * transaction and returns false. All calls share the one Realm opened when the singleton is built,
 * and Realm instances are bound to the thread that opened them.
 */
package com.fentenia.passionfood.data.local

import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem

import io.realm.Realm

class RealmManager {
    /**
     * Opened once at construction and never closed, so every update reuses it.
     */
    private val realm: Realm? = Realm.getDefaultInstance()

    fun updateMenuPrice(price: Float, defaultPrice: Float, discountPercentage: Int, itemMasterId: Int): Boolean{
        var result = false
        try {
            realm?.beginTransaction()
            // If no record matches, item is null, the safe calls skip all three writes, and the
            // method still commits and returns true.
            val item = realm?.where(MenuItems::class.java)?.equalTo("itemMasterId", itemMasterId)?.findFirst()
            item?.price = price
            item?.defaultPrice = defaultPrice
            item?.discountPercentage = discountPercentage
            realm?.commitTransaction()

            result = true
        } catch (e: Exception) {
            println(e)
            // Ends the failed transaction, so the shared Realm can begin the next one.
            if (realm?.isInTransaction == true) realm.cancelTransaction()
        }
        return result
    }

    fun updateOrdering(count: Int, id: Int): Boolean {
        var result = false
        try {
            realm?.beginTransaction()
            // Matches the given id against OrderItem's itemMasterId; a missing record leaves the
            // count unchanged yet returns true.
            val item = realm?.where(OrderItem::class.java)?.equalTo("itemMasterId", id)?.findFirst()
            item?.itemCount = count
            realm?.commitTransaction()
            result = true
        } catch (e: Exception) {
            println(e)
            // Ends the failed transaction, so the shared Realm can begin the next one.
            if (realm?.isInTransaction == true) realm.cancelTransaction()
        }
        return result
    }

    fun updateBrandOrder(brandId: Int, orderItem: OrderItem): Boolean {
        var result = false
        try {
            realm?.beginTransaction()
            val item = realm?.where(OrderBrandItem::class.java)?.equalTo("brandId", brandId)?.findFirst()
            // Appends to the brand's list of order items; a missing brand adds nothing but still
            // reports true.
            item?.orderItem?.add(orderItem)
            realm?.commitTransaction()
            result = true
        } catch (e: Exception) {
            println(e)
            // Ends the failed transaction, so the shared Realm can begin the next one.
            if (realm?.isInTransaction == true) realm.cancelTransaction()
        }
        return result
    }

    companion object {
        private var realmManager: RealmManager? = null
        /**
         * Synchronizing the getter stops concurrent first reads from creating two managers.
         */
        @get:Synchronized
        @JvmStatic
        val instance: RealmManager get() {
            if (realmManager == null) realmManager = RealmManager()
            return realmManager!!
        }
    }
}

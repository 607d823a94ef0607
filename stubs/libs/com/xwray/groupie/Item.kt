// Stand-in for com.xwray.groupie.Item (Groupie): one adapter row with its layout, view-holder
// factory, bind/unbind, and notifyChanged() to have the adapters holding it rebind it.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class Item<VH : RecyclerView.ViewHolder> : Group {

    private val observers = ArrayList<GroupDataObserver>()

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    /** Called when the row's view holder is recycled. */
    open fun unbind(holder: VH) {}

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("Wanted item at position $position but an Item is a Group of size 1")
        return this
    }

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        synchronized(observers) { if (observers.none { it === observer }) observers.add(observer) }
    }

    override fun unregisterGroupDataObserver(observer: GroupDataObserver) {
        synchronized(observers) { observers.removeAll { it === observer } }
    }

    /** Rebinds this row in every adapter holding it. */
    fun notifyChanged() {
        val current = synchronized(observers) { observers.toList() }
        current.forEach { it.onItemChanged(this, 0) }
    }
}

// Stand-in for com.xwray.groupie.GroupAdapter (Groupie): a RecyclerView.Adapter over a list of
// Groups. Each row's view type is its item's layout; rows inflate that layout, make their view
// holder through the item, and bind through Item.bind; a recycled holder is unbound.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.IdentityHashMap

open class GroupAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {

    private val groups = ArrayList<Group>()
    private val boundItems = IdentityHashMap<RecyclerView.ViewHolder, Item<*>>()
    private var lastItemForViewType: Item<*>? = null

    fun add(group: Group) {
        val start = itemCount
        groups.add(group)
        group.registerGroupDataObserver(this)
        notifyItemRangeInserted(start, group.getItemCount())
    }

    fun clear() {
        groups.forEach { it.unregisterGroupDataObserver(this) }
        groups.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    private fun itemAt(position: Int): Item<*> {
        var offset = 0
        for (group in groups) {
            val count = group.getItemCount()
            if (position < offset + count) return group.getItem(position - offset)
            offset += count
        }
        throw IndexOutOfBoundsException("Requested position $position in a group adapter of size $itemCount")
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemAt(position)
        lastItemForViewType = item
        return item.getLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = lastItemForViewType?.takeIf { it.getLayout() == viewType }
            ?: (0 until itemCount).asSequence().map { itemAt(it) }.firstOrNull { it.getLayout() == viewType }
            ?: throw IllegalStateException("No item with layout $viewType in this adapter")
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        @Suppress("UNCHECKED_CAST")
        return item.createViewHolder(view) as VH
    }

    /**
     * Binds with only the holder and position, and the adapter offers no item click or long-click
     * listeners. Groupie's GroupAdapter passes the listeners set on it into each Item's bind.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = itemAt(position) as Item<VH>
        boundItems[holder] = item
        item.bind(holder, position)
    }

    override fun onViewRecycled(holder: VH) {
        @Suppress("UNCHECKED_CAST")
        (boundItems.remove(holder) as Item<VH>?)?.unbind(holder)
    }

    override fun onChanged(group: Group) {
        notifyDataSetChanged()
    }

    override fun onItemChanged(group: Group, position: Int) {
        var offset = 0
        for (g in groups) {
            if (g === group) notifyItemChanged(offset + position)
            offset += g.getItemCount()
        }
    }
}

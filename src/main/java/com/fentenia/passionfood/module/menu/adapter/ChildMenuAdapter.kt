/*
 * RecyclerView adapter listing the MenuItems of one ListMenu, each bound by MenuItemViewHolder
 * together with the parent menu and this adapter as the holder's callback. Holder events pass
 * through unchanged to the ChilMenuAdapterListener supplied by the owner.
 */
package com.fentenia.passionfood.module.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.ListMenu
import com.fentenia.passionfood.data.model.MenuItems

class ChildMenuAdapter(
    var menuItems: List<MenuItems>,
    var listMenu: ListMenu,
    val callback: ChilMenuAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MenuItemViewHolder.ItemMenuViewHolderCallback {


    interface ChilMenuAdapterListener {
        fun clickedItem(item: MenuItems, brandId: Int)
        fun reloadData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MenuItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MenuItemViewHolder).bindView(
            menuItems[position],
            listMenu,
            this
        )
    }

    override fun reloadData() {
        callback.reloadData()
    }

    override fun itemClicked(item: MenuItems, brandId: Int) {
        callback.clickedItem(item, brandId)
    }
}

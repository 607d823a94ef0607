/*
 * Shows menu groups as sections, each with its group name and a nested list built by
 * ChildMenuAdapter from that group's items. Data arrives through getMenuListAndCategory, which
 * stores the lists and the listener and then redraws. Events from the child lists come back
 * through the ChilMenuAdapterListener methods and are passed on to the OnClickItemMenu callback.
 */
package com.fentenia.passionfood.module.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.ListMenu
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.utils.capitalizeWords

class MenuListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChildMenuAdapter.ChilMenuAdapterListener{

    private lateinit var menuItem: List<MenuItems>
    private lateinit var listMenu: List<ListMenu>
    private lateinit var callback: OnClickItemMenu

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_main, parent, false)
        return MenuViewHolder(view)
    }

    override fun getItemCount(): Int = listMenu.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val menu = listMenu[position]
        val list : List<MenuItems> =menu.menuItem
        val holderSection = holder as MenuViewHolder
        holderSection.sectionNameTextView.text = menu.groupName.capitalizeWords()
        // A new child adapter is built on every bind, so a recycled row never keeps the previous
        // group's items. This adapter is handed in as the child's listener.
        val adapter = ChildMenuAdapter(list, menu, this)
        holderSection.childRecyclerView.adapter = adapter
    }


    /**
     * If either list is null, nothing is stored, including the callback. This call has to come
     * before the list is measured, since getItemCount reads the lateinit listMenu and would throw
     * before it is set.
     */
    fun getMenuListAndCategory(menuItem: List<MenuItems>?, menuList: List<ListMenu>?, callback : OnClickItemMenu){
        if (menuItem != null && menuList != null){
            this.menuItem = menuItem
            listMenu = menuList
            this.callback = callback
            notifyDataSetChanged()
        }
    }

    /**
     * Redraws every section before telling the outer callback, so callback must already have been
     * set by getMenuListAndCategory.
     */
    override fun reloadData() {
        notifyDataSetChanged()
        callback.clickedButton()
    }

    override fun clickedItem(item: MenuItems, brandId: Int) {
        callback.clickedItem(item, brandId)
    }


    interface OnClickItemMenu{
        fun clickedItem(item: MenuItems, brandId: Int)
        fun clickedButton()
    }
}

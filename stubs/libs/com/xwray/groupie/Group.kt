// Stand-in for com.xwray.groupie.Group (Groupie): a run of adapter items. An Item is a group of one.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>

    fun registerGroupDataObserver(observer: GroupDataObserver)

    fun unregisterGroupDataObserver(observer: GroupDataObserver)
}

/** Told when a group's content changes; the GroupAdapter holding it is one. */
interface GroupDataObserver {
    fun onChanged(group: Group)

    fun onItemChanged(group: Group, position: Int)
}

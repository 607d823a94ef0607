// Stand-in for com.xwray.groupie.kotlinandroidextensions.Item (Groupie's Kotlin Android
// Extensions module): an Item whose rows are held by the LayoutContainer ViewHolder.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

abstract class Item : com.xwray.groupie.Item<ViewHolder>() {
    override fun createViewHolder(itemView: View): ViewHolder = ViewHolder(itemView)
}

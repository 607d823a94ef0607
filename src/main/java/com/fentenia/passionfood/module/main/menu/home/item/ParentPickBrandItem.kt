/*
 * Hosts a caller-owned Groupie adapter of brand tiles in a horizontal RecyclerView, wrapped in a
 * skeleton that can stand in for the tiles while loading. Whether the skeleton or the real list
 * shows is decided from showLoading each time the item binds.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentenia.passionfood.R
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.view_pickup_brand_item.view.*

class ParentPickBrandItem(private val groupAdapter: GroupAdapter<ViewHolder>) : Item() {

    // Lateinit and set only during bind, so any access before the first bind fails.
    lateinit var skeleton : Skeleton

    // Read only in bind; the item must be rebound for a change to show.
    var showLoading = false

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {

            recyclerview_pick_brand.adapter = groupAdapter
            recyclerview_pick_brand.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerview_pick_brand.context, LinearLayoutManager.HORIZONTAL, false)

            // The placeholders reuse the brand tile layout, three of them, so the loading state
            // has the same shape as the real row.
            skeleton = recyclerview_pick_brand.applySkeleton(R.layout.item_pickup_brand, 3)
            skeleton.shimmerColor = Color.LTGRAY
            if (showLoading) skeleton.showSkeleton() else skeleton.showOriginal()
        }
    }

    override fun getLayout(): Int = R.layout.view_pickup_brand_item
}

/*
 * Places a caller-owned Groupie adapter in a horizontal list and covers it with a shimmer skeleton
 * while loading. It uses the same row and placeholder layouts as the signature row, and it checks
 * showLoading only when bound.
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
import kotlinx.android.synthetic.main.view_rec_n_signature.view.*

class ParentRecommendationItem(
    private val groupAdapter: GroupAdapter<ViewHolder>) : Item() {

    // Created anew on each bind; touching it before any bind throws.
    lateinit var skeleton : Skeleton

    // Changing this after binding has no visible effect until the item rebinds.
    var showLoading = false

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {

            recyclerview_recsignature.adapter = groupAdapter
            recyclerview_recsignature.layoutManager = LinearLayoutManager(recyclerview_recsignature.context, LinearLayoutManager.HORIZONTAL, false)

            // Three placeholder cells of view_our_signature stand in for the real cards.
            skeleton = recyclerview_recsignature.applySkeleton(R.layout.view_our_signature, 3)
            skeleton.shimmerColor = Color.LTGRAY
            if (showLoading) skeleton.showSkeleton() else skeleton.showOriginal()

        }
    }

    override fun getLayout(): Int = R.layout.view_rec_n_signature
}

/*
 * Home screen row showing a points total with two tap targets: bind writes points as currency text
 * and wires the scan area and the points area to the optional ScanPointsCallback.
 */
package com.fentenia.passionfood.module.main.menu.home.item

import android.graphics.Color
import com.fentenia.passionfood.R
import com.fentenia.passionfood.utils.toCurrency
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.view_scan_points.view.*

class ScanPointsItem : Item() {

    interface ScanPointsCallback {
        fun onClickScanPoints()
        fun onClickPoints()
    }

    // Read only in bind, so a new value appears only after the item is bound again.
    var points = 0F
    var showLoading = false
    // While null, taps on both areas are ignored through the safe calls.
    var callback: ScanPointsCallback? = null
    private var skeleton: Skeleton? = null

    override fun getLayout() = R.layout.view_scan_points

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.label_total_points.run {
            // A new Skeleton with a light grey mask is built over the points label on every bind.
            skeleton = createSkeleton().apply { maskColor = Color.LTGRAY }
            text = points.toCurrency()
        }

        viewHolder.itemView.view_scan.setOnClickListener {
            callback?.onClickScanPoints()
        }

        viewHolder.itemView.view_total_points.setOnClickListener {
            callback?.onClickPoints()
        }
    }
}

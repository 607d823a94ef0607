/*
 * Lists each item of one order with its name plus a thumb-down and a thumb-up icon. The picked
 * thumb is reported to RateMenuCallback as a rate of 1 or 5 for that item's menuid. Each tap swaps
 * the icon drawables and rebuilds the row's ConstraintLayout constraints in an animated
 * transition, so the chosen icon sits centred under the name and the other shrinks to 50 beside
 * it. Binding first resets the row to its inflated layout, because rows are reused. ctx is set in
 * onCreateViewHolder and used by binds and taps.
 */
package com.fentenia.passionfood.module.rating.adapter

import android.content.Context
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.OrderResponse
import com.fentenia.passionfood.utils.capitalizeWords

class ChildRateMenuAdapter(
    private var items: OrderResponse.Orders,
    private var callback: RateMenuCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    lateinit var ctx: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rate_menu_child, parent,  false)
        // Set on each create and read later for drawable lookups, so a bind only works after at
        // least one holder has been created.
        ctx = parent.context
        return ItemDetailOrderViewHolder(view)
    }

    override fun getItemCount(): Int = items.items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemDetailOrderViewHolder

        itemHolder.menuName.text = items.items[position].menuName.capitalizeWords()


        val viewContainer = itemHolder.viewContainer
        val thumbDown = itemHolder.thumbDown
        val thumhUp = itemHolder.thumhUp

        // A reused row starts unrated, as inflated, before this item's taps change it.
        itemHolder.inflatedSet.applyTo(viewContainer)
        thumbDown.background = ContextCompat.getDrawable(ctx, R.drawable.icon_thumb_down_inactive)
        thumhUp.background = ContextCompat.getDrawable(ctx, R.drawable.icon_thumb_up_inactive)

        // Cloned after the reset, so the first tap starts from the unrated layout. Both listeners
        // share this set and change it.
        val set = ConstraintSet()
        set.clone(viewContainer)

        thumbDown.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                TransitionManager.beginDelayedTransition(viewContainer)
                thumbDown.background = ContextCompat.getDrawable(ctx, R.drawable.icon_thumb_down_active)
                thumhUp.background = ContextCompat.getDrawable(ctx, R.drawable.icon_thumb_up_inactive)


                // Clearing both icons drops the previous placement, so tapping the other thumb
                // afterwards does not keep constraints from the first tap.
                set.clear(R.id.image_thumb_up)
                set.clear(R.id.image_thumb_down)
                // The chosen icon is centred in the container 20 below the name, and the other
                // icon sits 20 to its right at the same height.
                set.centerHorizontally(R.id.image_thumb_down, R.id.view_container)
                set.connect(R.id.image_thumb_down, ConstraintSet.TOP, R.id.label_item_menu, ConstraintSet.BOTTOM, 20)
                set.connect(R.id.image_thumb_up, ConstraintSet.START, R.id.image_thumb_down, ConstraintSet.END, 20)
                set.connect(R.id.image_thumb_up, ConstraintSet.TOP, R.id.label_item_menu, ConstraintSet.BOTTOM, 20)

                // The unchosen icon is fixed at 50 by 50. ConstraintSet takes these sizes in
                // pixels.
                set.constrainWidth(R.id.image_thumb_up, 50)
                set.constrainHeight(R.id.image_thumb_up, 50)
                // WRAP_CONTENT lets the chosen icon take its drawable's size.
                set.constrainWidth(R.id.image_thumb_down, ConstraintSet.WRAP_CONTENT)
                set.constrainHeight(R.id.image_thumb_down, ConstraintSet.WRAP_CONTENT)
                set.applyTo(viewContainer)

                // Thumb down is reported as rate 1 for the item at the bound position.
                callback.onClickThumb(items.items[position].menuid, 1)
            }
        })

        thumhUp.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                TransitionManager.beginDelayedTransition(viewContainer)
                thumhUp.background = ContextCompat.getDrawable(ctx, R.drawable.icon_thumb_up_active)
                thumbDown.background = ContextCompat.getDrawable(ctx, R.drawable.icon_thumb_down_inactive)

                set.clear(R.id.image_thumb_up)
                set.clear(R.id.image_thumb_down)
                set.centerHorizontally(R.id.image_thumb_up, R.id.view_container)
                set.connect(R.id.image_thumb_up, ConstraintSet.TOP, R.id.label_item_menu, ConstraintSet.BOTTOM, 20)
                // Mirrors the thumb-down layout: the down icon sits 20 to the left of the centred
                // up icon.
                set.connect(R.id.image_thumb_down, ConstraintSet.END, R.id.image_thumb_up, ConstraintSet.START, 20)
                set.connect(R.id.image_thumb_down, ConstraintSet.TOP, R.id.label_item_menu, ConstraintSet.BOTTOM, 20)

                set.constrainWidth(R.id.image_thumb_up, ConstraintSet.WRAP_CONTENT)
                set.constrainHeight(R.id.image_thumb_up, ConstraintSet.WRAP_CONTENT)
                set.constrainWidth(R.id.image_thumb_down, 50)
                set.constrainHeight(R.id.image_thumb_down, 50)
                set.applyTo(viewContainer)

                // Thumb up is reported as rate 5.
                callback.onClickThumb(items.items[position].menuid, 5)
            }
        })
    }

    interface RateMenuCallback{
        fun onClickThumb(menuId: Int, rate: Int)
    }



    class ItemDetailOrderViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        var menuName: TextView = itemView.findViewById(R.id.label_item_menu)
        var thumbDown: ImageView = itemView.findViewById(R.id.image_thumb_down)
        var thumhUp: ImageView = itemView.findViewById(R.id.image_thumb_up)
        var viewContainer: ConstraintLayout = itemView.findViewById(R.id.view_container)
        /**
         * Taken once at creation, before any tap, so it holds the inflated layout that
         * onBindViewHolder restores on reuse.
         */
        val inflatedSet = ConstraintSet().apply { clone(viewContainer) }
    }
}

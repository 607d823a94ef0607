/*
 * Builds a rating screen for one past order. The order from the launching intent becomes a
 * PostRating with one MenuRating per ordered item, and RateMenuAdapter thumb taps write per-menu
 * ratings into that payload. The overall RatingBar decides which sections show and re-creates the
 * submit handler each time it changes. RatingViewModel's ratingFormResult LiveData drives two
 * flows: TAGGING results build the tag chips, whose checked ids collect in listTag, and SUBMIT
 * results close the screen after a short delay.
 */
package com.fentenia.passionfood.module.rating

import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.MenuRating
import com.fentenia.passionfood.data.model.OrderResponse
import com.fentenia.passionfood.data.model.PostRating
import com.fentenia.passionfood.data.model.RatingTagOrder
import com.fentenia.passionfood.module.rating.adapter.ChildRateMenuAdapter
import com.fentenia.passionfood.module.rating.adapter.RateMenuAdapter
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.helper.AnimationView
import com.fentenia.passionfood.utils.helper.AppHelper
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import www.sanju.motiontoast.MotionToast

class RatingOrderActivity : BaseActivity() {

    /**
     * Nullable and assigned after the intent block, so every use goes through a safe call.
     */
    var viewModel: RatingViewModel? = null
    /**
     * Skeleton over view_rating_order, shown before the tag request and hidden on any result,
     * success or failure.
     */
    lateinit var skeletonRefCode: Skeleton
    lateinit var buttonSubmit: Button
    lateinit var progressSubmit: ProgressBar
    /**
     * Assigned only inside the extras branch of onCreate, which the thumb callback and the submit
     * handler both depend on.
     */
    lateinit var dataRating: PostRating
    /**
     * Ids of the checked chips, which equal tagOrderId values. The list is handed by reference to
     * order.tags on submit.
     */
    val listTag = mutableListOf<Int>()
    private var orderDetail = OrderResponse.OrderDetail()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating_order)


        val contRating = findViewById<ConstraintLayout>(R.id.view_rating_order)
        skeletonRefCode = contRating.createSkeleton()

        val viewSubmit = findViewById<View>(R.id.view_button_submit)
        // The included submit view holds both the button and its progress bar.
        buttonSubmit = viewSubmit.findViewById(R.id.button_loading)
        progressSubmit = viewSubmit.findViewById(R.id.progress_button_loading)
        buttonSubmit.text = getString(R.string.submit)

        intent?.apply {
            if (extras != null) {
                // Returning here leaves onCreate entirely, so the view model, observers and
                // listeners below are never set up without a user id.
                val userId = AuthManager.getInstance().authData?.userId ?: return
                orderDetail =
                    intent.getSerializableExtra("OderDetailData") as OrderResponse.OrderDetail
                val listmenu = arrayListOf<MenuRating>()
                // Flattens every order's items, so two orders with 2 and 3 items give 5 entries. A
                // menuid that appears twice gives two entries.
                orderDetail.orders.forEach { o ->
                    o.items.forEach { i ->
                        val menuRating = MenuRating()
                        menuRating.menuId = i.menuid
                        listmenu.add(menuRating)
                    }
                }
                dataRating = PostRating(
                    userId, orderDetail.refCode, menu = listmenu
                )
                val labelOrderNumber = findViewById<TextView>(R.id.label_order_number)
                labelOrderNumber.text = orderDetail.refCode
                val labelDateTime = findViewById<TextView>(R.id.label_date_time)
                labelDateTime.text = orderDetail.createDate
                val rv = findViewById<RecyclerView>(R.id.recyclerview_rate_menu)
                rv.adapter = RateMenuAdapter(orderDetail, object : ChildRateMenuAdapter.RateMenuCallback {
                    override fun onClickThumb(menuId: Int, rate: Int) {
                        // find updates only the first entry with this menuId. An id not in the
                        // list is ignored.
                        dataRating.menu.find { f -> f.menuId == menuId }?.apply {
                            rating = rate
                        }
                    }
                })
            }
        }

        viewModel = ViewModelProviders.of(this).get(RatingViewModel::class.java)

        customActionBar("Rate Order", true, object : ActionBarCallback {
            override fun onTapBack() {
                onBackPressed()
            }

            override fun onTapOptionMenu() {

            }

        })


        getRatingTagOrder()
        viewModel?.ratingFormResult?.observe(this, Observer { kind ->
            kind?.apply {
                // The skeleton is hidden before branching, so it clears on failure too.
                skeletonRefCode.showOriginal()
                if (isSuccess) {
                    if (this.kind == RatingViewModel.RatingRequest.TAGGING) {
                        // Unchecked cast: it relies on TAGGING results carrying a list of
                        // RatingTagOrder.
                        val tagList = this.data as List<RatingTagOrder>
                        setupTagOrder(tagList)
                    } else if (this.kind == RatingViewModel.RatingRequest.SUBMIT) {
                        showError(getString(R.string.thanks_for_feedback), MotionToast.TOAST_SUCCESS)
                        buttonSubmit.visibility = View.VISIBLE
                        // The disabled button blocks a second submit during the 700 ms before
                        // leaving.
                        buttonSubmit.isEnabled = false
                        progressSubmit.visibility = View.INVISIBLE
                        AppHelper.removeRefCodeRating()
                        Handler().postDelayed({
                            onBackPressed()
                        }, 700)
                    }
                } else {
                    // Restores the button that onClick hid, so the user can retry. Menu entries
                    // dropped on the first attempt stay dropped.
                    buttonSubmit.visibility = View.VISIBLE
                    showError(error)
                }
            }
        })

        val ratingbaOrder = findViewById<RatingBar>(R.id.ratingbar_order)
        ratingbaOrder.onRatingBarChangeListener =
            object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(
                    ratingBar: RatingBar?,
                    rating: Float,
                    fromUser: Boolean
                ) {
                    val taggingRating = findViewById<ConstraintLayout>(R.id.view_tagging_rating)
                    val suggestion = findViewById<ConstraintLayout>(R.id.view_suggestion)
                    val rateBlock = findViewById<ConstraintLayout>(R.id.view_block_rate_menu)
                    // Three ranges: 0 shows only the block overlay, 1 to 4 shows tags and
                    // suggestion, and 5 shows only the suggestion. A value between 0 and 1 matches
                    // no branch and leaves the layout as it was, but it still reaches dataChanged.
                    if (rating == 0F) {
                        if (taggingRating.visibility == View.VISIBLE) {
                            taggingRating.visibility = View.GONE
                        }
                        if (suggestion.visibility == View.VISIBLE) {
                            suggestion.visibility = View.GONE
                        }

                        rateBlock.visibility = View.VISIBLE

                    } else if (rating >= 1f && rating <= 4f) {
                        if (taggingRating.visibility == View.GONE) {
                            taggingRating.visibility = View.VISIBLE
                            val vr = findViewById<ConstraintLayout>(R.id.view_tagging_rating)
                            TransitionManager.beginDelayedTransition(vr)
                        }
                        if (suggestion.visibility == View.GONE) {
                            suggestion.visibility = View.VISIBLE
                            val vs = findViewById<ConstraintLayout>(R.id.view_suggestion)
                            TransitionManager.beginDelayedTransition(vs)
                        }
                        rateBlock.visibility = View.GONE
                    } else if (rating == 5F) {
                        if (taggingRating.visibility == View.VISIBLE) {
                            taggingRating.visibility = View.GONE
                        }
                        if (suggestion.visibility == View.GONE) {
                            suggestion.visibility = View.VISIBLE
                        }
                        rateBlock.visibility = View.GONE
                    }

                    // The view model turns the rating into a Boolean on dataChange. One value sets
                    // both the button's enabled state and the progress bar's visibility.
                    viewModel?.dataChanged(rating)
                    // Registered again on each rating change with this activity as the lifecycle
                    // owner.
                    viewModel?.dataChange?.observe(this@RatingOrderActivity, Observer {
                        it?.apply {
                            buttonSubmit.isEnabled = this
                            progressSubmit.visibility = if (this) View.VISIBLE else View.INVISIBLE
                        }
                    })
                    // Replaced on every change, so the handler captures the latest rating value.
                    buttonSubmit.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            view.visibility = View.GONE
                            // Tags are dropped at five stars because the tag section is hidden
                            // then.
                            if (rating == 5F) listTag.clear()
                            //remove data 0 rating menu
                            dataRating.menu.removeAll { it.rating == 0 }

                            // toInt truncates toward zero, so 3.5 becomes 3.
                            dataRating.order.rating = rating.toInt()
                            dataRating.order.notes =
                                findViewById<EditText>(R.id.editext_kritik_saran).text.toString()
                            // Same list instance, so later chip toggles would change the payload
                            // too.
                            dataRating.order.tags = listTag
                            Log.i("removedatarating", dataRating.toString())
                            viewModel?.submitRating(dataRating)
                        }

                    })

                }

            }

        // This overlay is visible only while the rating is 0. Tapping it points the user back to
        // the order rating bar.
        val rateBlock = findViewById<ConstraintLayout>(R.id.view_block_rate_menu)
        rateBlock.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // post defers the scroll to a later main-thread message.
                Handler().post {
                    val nestedScrollView = findViewById<NestedScrollView>(R.id.scrollview_rating)
                    nestedScrollView.scrollTo(
                        0, findViewById<ConstraintLayout>(R.id.view_rating_order).top
                    )
                }

                AnimationView.animationScale(findViewById<RatingBar>(R.id.ratingbar_order))
            }

        })
    }

    /**
     * The skeleton must show before the request, because the result observer hides it. This is not
     * reached if onCreate returned early.
     */
    private fun getRatingTagOrder() {
        skeletonRefCode.showSkeleton()
        viewModel?.getRatingTagOrder()
    }


    /**
     * The rating bar is shown only once tags arrive. Each call appends chips, so a second TAGGING
     * result would add duplicates.
     */
    fun setupTagOrder(tagList: List<RatingTagOrder>) {
        findViewById<RatingBar>(R.id.ratingbar_order).visibility = View.VISIBLE
        tagList.forEach { o ->
            val chip = Chip(this)
            val drawable = ChipDrawable.createFromAttributes(this, null, 0, R.style.CustomChip)
            chip.setChipDrawable(drawable)
            chip.isClickable = true
            chip.id = o.tagOrderId
            chip.text = o.displayName
            findViewById<ChipGroup>(R.id.chip_tag_order).addView(chip)

            chip.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton?, isCheck: Boolean) {
                    if (isCheck) {
                        // The chip id is the tagOrderId set above. Unchecking removes that Int
                        // value from the list.
                        listTag.add(compoundButton?.id!!)
                    } else {
                        listTag.remove(compoundButton?.id!!)
                    }
                }
            })
        }
    }

    override fun onBackPressed() {
        // finish is also called after the default back handling.
        super.onBackPressed()
        finish()
    }
}

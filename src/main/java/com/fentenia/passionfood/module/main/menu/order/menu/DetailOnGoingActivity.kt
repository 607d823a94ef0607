/*
 * Loads one order by its ref code and shapes the screen around that order's status. The view model
 * sends two kinds of results through detailFormResult. A detail result goes to setDetail, which
 * sets which views are visible. For a delivered order it also starts a rating check, and that
 * answer goes to setRating. A one-time flag that opens the rating screen is used up by the first
 * status or rating decision. Reorder rebuilds the cart in local storage from the loaded order
 * before moving on.
 */
package com.fentenia.passionfood.module.main.menu.order.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.data.model.OrderResponse
import com.fentenia.passionfood.data.model.RatingOrder
import com.fentenia.passionfood.databinding.ActivityDetailOngoingBinding
import com.fentenia.passionfood.module.cart.CartActivity
import com.fentenia.passionfood.module.main.menu.order.menu.adapter.DetailOrderAdapter
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.module.rating.RatingOrderActivity
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.Constants
import com.fentenia.passionfood.utils.helper.WebViewActivity
import com.fentenia.passionfood.utils.openSMS
import com.fentenia.passionfood.utils.openWhatsApp
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.github.hyuwah.draggableviewlib.Draggable
import io.github.hyuwah.draggableviewlib.makeDraggable
import org.jetbrains.anko.startActivity

/**
 * Detail of one order, found by the "RefCode" extra. What it offers follows the order status:
 * payment while pending, tracking while on its way, rating and reorder once delivered, reorder
 * once cancelled. With AppHelper.isDirectToRatingPage set, an unrated delivered order opens the
 * rating screen straight away.
 */
class DetailOnGoingActivity : BaseActivity() {

    /**
     * Nullable so onDestroy can drop it; every apply block on it does nothing once it is null.
     */
    private var viewBinding: ActivityDetailOngoingBinding? = null
    private lateinit var viewModel: DetailOrderViewModel
    private var refCode: String = ""
    /**
     * Holds the last loaded detail. Taps that read it do nothing until the first load succeeds.
     */
    private var orderDetail: OrderResponse.OrderDetail? = null
    /**
     * Set from the global flag at start and cleared after the first decision, so a reload on
     * onRestart does not open the rating screen again.
     */
    private var isDirectToRating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail_ongoing)
        customActionBar("Detail Order", true, object : ActionBarCallback {
            override fun onTapBack() {
                onBackPressed()
            }

            override fun onTapOptionMenu() {}
        })

        viewModel = ViewModelProviders.of(this).get(DetailOrderViewModel::class.java)
        // A missing extra becomes an empty string, which getDetailOrder reports as an error
        // instead of making a request.
        refCode = intent.getStringExtra(Constants.REF_CODE) ?: ""
        // The flag is read once; it only applies to this opening of the screen.
        isDirectToRating = AppHelper.isDirectToRatingPage
        AppHelper.isDirectToRatingPage = false

        // The observer is registered once here, and every later getDetailOrder call reports
        // through it.
        responseDetail()
        setupButtonTap()
        viewBinding?.apply {
            recyclerviewDetailOngoing.layoutManager = LinearLayoutManager(this@DetailOnGoingActivity)
            swipeRefresh.setOnRefreshListener {
                // The swipe spinner stops at once and does not follow the request.
                swipeRefresh.isRefreshing = false
                getDetailOrder()
            }
        }
        getDetailOrder()
    }

    /**
     * Coming back from rating, payment or tracking reloads the order and its rating.
     */
    override fun onRestart() {
        super.onRestart()
        getDetailOrder()
    }

    private fun getDetailOrder() {
        if (refCode.isEmpty()) {
            showError("Order not found")
            return
        }
        showLoading()
        viewModel.getDetailOrder(refCode)
    }

    private fun responseDetail() {
        viewModel.detailFormResult.observe(this, Observer {
            it?.apply {
                // The loader is hidden before the branch, so a result of any kind, even an unknown
                // one, ends the loading state.
                hideLoading()
                when (kind) {
                    DetailOrderViewModel.DetailOrderRequest.DETAIL -> {
                        val detail = data as? OrderResponse.OrderDetail
                        // An error is shown when the call failed or when its data is not an
                        // OrderDetail.
                        if (isSuccess && detail != null) setDetail(detail) else showError(error)
                    }
                    // A failed check is treated as not rated yet.
                    DetailOrderViewModel.DetailOrderRequest.CHECK_RATING -> setRating(data as? RatingOrder)
                    else -> return@Observer
                }
            }
        })
    }

    private fun setDetail(detail: OrderResponse.OrderDetail) {
        orderDetail = detail
        // Null when the server's status string matches no enum entry. The title then shows the raw
        // string, and none of the status-dependent views turn on.
        val status = OrderResponse.STATUSORDER.values().find { it.status == detail.orderStatus }
        viewBinding?.orderDetail = detail
        viewBinding?.apply {
            recyclerviewDetailOngoing.adapter = DetailOrderAdapter(detail)
            labelTitleStatusOrder.text = statusTitle(status)

            // Tracking needs both a URL and one of the three in-progress statuses.
            buttonTrackOrder.visibility = visibleIf(
                detail.shipmentTrackingUrl.isNotEmpty() && (status == OrderResponse.STATUSORDER.COOKING ||
                        status == OrderResponse.STATUSORDER.READYTOPICKUP || status == OrderResponse.STATUSORDER.ONTHEWAY))
            // Retrying payment is offered only for a pending order that has a redirect URL.
            viewRetryPayment.visibility = visibleIf(status == OrderResponse.STATUSORDER.PENDING && detail.redirectUrl.isNotEmpty())
            // A blank phone or the placeholder "-" hides the driver contact view even while the
            // order is on its way.
            viewDetailDriver.visibility = visibleIf(detail.driverPhone.isNotBlank() && detail.driverPhone != "-" &&
                    (status == OrderResponse.STATUSORDER.ONTHEWAY || status == OrderResponse.STATUSORDER.DELIVERED))
            buttonReorder.visibility = visibleIf(status == OrderResponse.STATUSORDER.DELIVERED || status == OrderResponse.STATUSORDER.CANCEL)

            // The rating part waits for the rating check of a delivered order.
            viewRatingOrder.visibility = View.GONE
            viewRatingExpired.visibility = View.GONE
        }

        // Only a delivered order gets a rating check. For any other status no setRating call
        // follows, so the direct-to-rating flag is cleared here.
        if (status == OrderResponse.STATUSORDER.DELIVERED) {
            viewModel.checkHasRating(detail.refCode)
        } else {
            isDirectToRating = false
        }
    }

    /**
     * A rated order shows its stars; an unrated one offers the rate button.
     */
    private fun setRating(rating: RatingOrder?) {
        // A null rating (a failed check) counts as not rated. For example, with a null rating the
        // bar is set to 0 and hidden, the rate button shows, and toRating runs if the direct flag
        // is still set.
        val hasRating = rating != null && (rating.status || rating.orderRating.rating > 0)
        viewBinding?.apply {
            viewRatingOrder.visibility = View.VISIBLE
            // The bar only displays the stored rating and cannot be changed here.
            ratingbarOrder.setIsIndicator(true)
            ratingbarOrder.rating = rating?.orderRating?.rating?.toFloat() ?: 0f
            ratingbarOrder.visibility = visibleIf(hasRating)
            buttonRateOrder.visibility = visibleIf(!hasRating)
        }
        if (!hasRating && isDirectToRating) toRating()
        // Cleared whatever the outcome, so the check that runs after returning from the rating
        // screen does not open it again.
        isDirectToRating = false
    }

    private fun setupButtonTap() {
        viewBinding?.apply {
            buttonTrackOrder.setOnClickListener {
                val detail = orderDetail ?: return@setOnClickListener
                startActivity<WebViewActivity>(
                    Constants.TITLE_WEB_VIEW to "Track Order",
                    Constants.URL_WEB_VIEW to detail.shipmentTrackingUrl
                )
            }
            buttonRetryPayment.setOnClickListener { openPayment() }
            buttonChangePayment.setOnClickListener { openPayment() }
            buttonReorder.setOnClickListener { reorder() }
            buttonRateOrder.setOnClickListener { toRating() }

            imageCallDriver.setOnClickListener {
                val phone = orderDetail?.driverPhone ?: return@setOnClickListener
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                openIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
            imageSmsDriver.setOnClickListener {
                val phone = orderDetail?.driverPhone ?: return@setOnClickListener
                try {
                    openSMS(phone)
                } catch (e: ActivityNotFoundException) {
                    showError("No app can open this")
                }
            }
            imageWaDriver.setOnClickListener {
                val phone = orderDetail?.driverPhone ?: return@setOnClickListener
                // WhatsApp wants the country code instead of the leading 0.
                openWhatsApp(if (phone.startsWith("0")) "62" + phone.substring(1) else phone)
            }

            // The help button can be dragged, and it sticks along the horizontal axis.
            floatingHelpCentreOrder.makeDraggable(Draggable.STICKY.AXIS_X, true)
            floatingHelpCentreOrder.setOnClickListener {
                openWhatsApp()
            }
        }
    }

    private fun openPayment() {
        val url = orderDetail?.redirectUrl
        // With no redirect URL, the tap does nothing.
        if (url.isNullOrEmpty()) return
        openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showError("No app can open this")
        }
    }

    private fun toRating() {
        val detail = orderDetail ?: return
        val intent = Intent(this, RatingOrderActivity::class.java)
        intent.putExtra(Constants.ORDER_DETAIL, detail)
        startActivity(intent)
    }

    /**
     * Replaces the cart with this order's items, one cart brand per order brand, then opens the
     * cart; when a menu is not stored yet, the brand's menu opens instead so the menus load first.
     */
    private fun reorder() {
        val detail = orderDetail ?: return
        if (detail.orders.isEmpty()) return
        AppHelper.deleteAfterOrder()

        var isMenuStored = true
        detail.orders.forEach { order ->
            val orderBrand = OrderBrandItem()
            orderBrand.brandId = order.brandId
            // Lines with the same menu id merge into one cart item. For example, two lines for
            // menu 7 with totalItem 1 and 2 become one item with count 3, priced from the first
            // line.
            order.items.groupBy { it.menuid }.forEach { (menuId, items) ->
                val menuItem = MenuItems().queryFirst { equalTo("itemMasterId", menuId) }
                if (menuItem == null) isMenuStored = false
                val orderItem = OrderItem()
                orderItem.itemMasterId = menuId
                orderItem.itemId = menuItem?.itemId ?: menuId
                // toInt drops any fractional part of the price.
                orderItem.itemPrice = items.first().itemPrice.toInt()
                orderItem.itemCount = items.sumOf { it.totalItem }
                orderBrand.orderItem.add(orderItem)
            }
            // One OrderBrandItem is saved for each order brand, in the order they appear in the
            // detail.
            orderBrand.save()
        }
        // The first brand of the order becomes the selected brand.
        AppHelper.saveBrandSelected = detail.orders.first().brandId

        if (isMenuStored) startActivity<CartActivity>() else startActivity<MenuActivity>()
    }

    private fun statusTitle(status: OrderResponse.STATUSORDER?): String = when (status) {
        OrderResponse.STATUSORDER.PENDING -> "Waiting for payment"
        OrderResponse.STATUSORDER.COOKING -> "Your order is being prepared"
        OrderResponse.STATUSORDER.READYTOPICKUP -> "Your order is ready to pick up"
        OrderResponse.STATUSORDER.ONTHEWAY -> "Your order is on the way"
        OrderResponse.STATUSORDER.DELIVERED -> "Your order has arrived"
        OrderResponse.STATUSORDER.CANCEL -> "Your order was cancelled"
        // An unknown status shows the server's own text, or nothing if no detail is loaded.
        null -> orderDetail?.orderStatus ?: ""
    }

    private fun visibleIf(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so no view reference outlives the activity.
        viewBinding = null
    }
}

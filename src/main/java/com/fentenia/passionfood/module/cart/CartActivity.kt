/*
 * Runs the cart screen, which reads the order items saved in Realm, works out subtotal, voucher
 * discount, points, delivery fee and grand total, and submits the order. Every server call goes
 * through the view-model, and every answer comes back through the single cartFormResult observer
 * set up in responseCart. That observer stores the value in a field and usually calls setDataPrice
 * to redraw the price labels. Prices, fee, discount and points live in this activity's fields,
 * while the address, payment id and voucher are read from AppHelper globals. The observer must be
 * registered before any request is sent, and setDataPrice must run before getDeliveryFee, because
 * getDeliveryFee returns early while subTotal is zero.
 */
package com.fentenia.passionfood.module.cart

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.local.RealmManager
import com.fentenia.passionfood.data.model.DeliveryFee
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.data.model.OrderLimit
import com.fentenia.passionfood.data.model.OutletBrand
import com.fentenia.passionfood.data.model.PaymentMethod
import com.fentenia.passionfood.data.model.PointsAllowed
import com.fentenia.passionfood.data.model.SubmitOrder
import com.fentenia.passionfood.module.address.AddressActivity
import com.fentenia.passionfood.module.cart.adapter.oredered.CartListAdapter
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.module.voucher.VoucherActivity
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.bottomSheetDialog
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.helper.AnimationView
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BottomSheetAlert
import com.fentenia.passionfood.utils.helper.Constants
import com.fentenia.passionfood.utils.load
import com.fentenia.passionfood.utils.toCurrency
import com.fentenia.passionfood.utils.toIDR
import com.fentenia.passionfood.utils.toRounded
import com.fentenia.passionfood.utils.toSuperscript
import com.fentenia.passionfood.utils.tracking.MoEngageHelper
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst

import kotlinx.android.synthetic.main.activity_cart.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

import www.sanju.motiontoast.MotionToast

class CartActivity : BaseActivity() {
    /**
     * Debounce timer for quantity changes in the list. It stays lateinit until the first tap, so
     * it is checked with isInitialized before being cancelled.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Set in onActivityResult when the address screen asks for a refresh, and used once and
     * cleared in onResume.
     */
    private var isRefreshBrand = false
    private lateinit var inputNotesDriver: TextView
    private lateinit var recyclerViewOrder: RecyclerView
    private lateinit var cartViewModel: CartViewModel
    private lateinit var adapter: CartListAdapter
    private var isFromHome = false
    /**
     * Becomes true when a submit succeeds, so onResume stops refreshing prices on a screen that is
     * leaving. goHomeWithData sets it back to false.
     */
    private var isSuccessPayment = false
    /**
     * Only setDataPrice writes this. While it is zero, getDeliveryFee and sendOrder do nothing.
     */
    private var subTotal: Float = 0F
    /**
     * voucherValidation sets this to zero before each request, and a successful response fills it
     * in. setDataPrice then caps it at the item total.
     */
    private var totalDiscountVoucher: Float = 0F
    /**
     * Item total plus delivery fee, as last computed by setDataPrice. It is sent to the points
     * calculation.
     */
    private var subTotalAndDeliveryFee: Float = 0F
    /**
     * Item total minus voucher and points, plus delivery fee. When it is exactly zero, the payment
     * card is hidden and no payment choice is needed to order.
     */
    private var grandTotalOrder: Float = 0F
    /**
     * Holds an empty default until the first DELIVERYFEE response replaces it.
     */
    private var deliveryFee = DeliveryFee()
    /**
     * The user's point balance from the POIN response. It is only shown in the toggle label.
     */
    private var totalPointsOfUser: Float = 0F
    /**
     * Points the server allows for this order. setDataPrice sets it to zero whenever the points
     * toggle is off.
     */
    private var totalPointsAllowed: Float = 0F
    /**
     * sendOrder refuses to submit when a voucher is selected but this flag is false.
     */
    private var isValidVoucher = false
    /**
     * Set by setDataPrice from the weight and dimension limits. While it is true, tapping order
     * only scrolls to the limit card.
     */
    private var isOrderHasLimit = false
    /**
     * Rules text from the ALLOWED_POINTS response, shown by the points info button.
     */
    private var messagePointsAllowed = ""

    /**
     * The observer is registered first, then the list, taps, toggle and address are set up.
     * Network refreshes start only when an outlet is already cached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)

        customActionBar("My Cart", true, object : ActionBarCallback {
            override fun onTapBack() {
                sendTrackingClick("back_click")
                onBackPressed()
            }

            override fun onTapOptionMenu() {}
        }, R.color.colorPrimary)
        cartViewModel = ViewModelProviders.of(this@CartActivity).get(CartViewModel::class.java)
        inputNotesDriver = findViewById(R.id.label_add_notes)
        recyclerViewOrder = findViewById(R.id.recyclerview_list_order)
        if (intent.extras != null) {
            isFromHome = intent.getBooleanExtra("IsFromHome", false)
        }

        // The pull indicator is cleared at once, and the screen-wide loading from getOutletBrand
        // shows progress instead.
        swipe_refresh.setOnRefreshListener {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            getOutletBrand()
        }

        setPaymentSelected()
        // This list is cleared on entry. The failure branch of the observer skips price updates
        // while it is empty.
        AppHelper.cartAvailableItem = listOf()
        // This must come before any request below, or their results would not reach the screen.
        responseCart()
        setupListOrder()
        setupButtonTap()
        setupTogglePoints()
        updateAddress()

        // With no cached outlet, the points, payment methods and first price pass wait until
        // onResume and the outlet response.
        val outletBrand = OutletBrand().queryFirst()
        outletBrand?.let {
            updateOutletName(it)
            getPoints()
            getPaymentMethod()
            setDataPrice()
        }
    }

    /**
     * Finds the outlet for the selected address. The OUTLETBRAND result saves it and calls
     * checkOrder, which leads to the delivery fee, voucher and order limit requests in turn.
     */
    private fun getOutletBrand() {
        showLoading()
        cartViewModel.getOutletBrand(AppHelper.addressSelected.addressLatitude, AppHelper.addressSelected.addressLongitude)
    }

    private fun getPaymentMethod() {
        cartViewModel.getPaymentMethod()
    }

    private fun getPoints() {
        cartViewModel.getPoints()
    }

    /**
     * Sends the current subtotal and fee, so it should follow setDataPrice and the fee response.
     * The ALLOWED_POINTS result fills totalPointsAllowed and redraws.
     */
    fun getAllowedPoints() {
        showLoadingBtnOrder()
        cartViewModel.calculatePoint(subTotal, deliveryFee.totalDeliveryFee, subTotalAndDeliveryFee, cartViewModel.orderBrand
        )
    }

    /**
     * By default a fresh limit is always fetched. With false, the fetch only happens when Realm
     * has no OrderLimit yet.
     */
    private fun getOrderLimit(isRefresh: Boolean = true) {
        val orderLimit = OrderLimit().queryFirst()
        if (orderLimit == null || isRefresh) {
            cartViewModel.getOrderLimit()
        }
    }

    /**
     * Asks for the fee for the selected address, current subtotal and driver notes. A closed
     * (default) outlet shows the closed sheet and sends nothing.
     */
    fun getDeliveryFee() {
        // A zero subtotal means either the first price pass has not run yet or the cart is empty,
        // so no fee is requested.
        if (subTotal == 0F) return
        val outlet = OutletBrand().queryFirst()
        outlet?.let {
            if (checkIsOutletAvailableOrder(it)) {
                showLoadingBtnOrder()
                cartViewModel.getDeliveryFee(AppHelper.addressSelected, subTotal, it.id, getNotesDriver())
            } else return
        }
    }

    /**
     * Handles every view-model result in one place. Screen-wide loading is hidden for each result,
     * and the order button spinner is hidden per branch.
     */
    private fun responseCart() {
        cartViewModel.cartFormResult.observe(this, Observer {
            it?.let {
                hideLoading()
                if (it.isSuccess) {
                    when (it.kind) {
                        // Saving the outlet comes first, because checkOrder and the later fee and
                        // voucher calls read it back from Realm.
                        CartViewModel.CartRequest.OUTLETBRAND -> {
                            val outletBrand = it.data as OutletBrand
                            cartViewModel.saveOutlet(outletBrand)
                            updateOutletName(outletBrand)
                            AnalyticHelper.log(Event("cart_page_activity").with("cart_location_not_available", outletBrand.isDefault))
                            checkOrder()
                        }
                        // A new fee changes subTotalAndDeliveryFee, so allowed points are asked
                        // for again when the toggle is on.
                        CartViewModel.CartRequest.DELIVERYFEE -> {
                            hideLoadingBtnOrder()
                            deliveryFee = it.data as DeliveryFee
                            setDataPrice()
                            // setDataPrice runs first, so the points request carries the total
                            // that includes the new fee.
                            if (findViewById<Switch>(R.id.toggle_poin).isChecked) getAllowedPoints()
                        }
                        // Success of the real order. The button is disabled to block a second
                        // submit, and isSuccessPayment stops onResume from refreshing.
                        CartViewModel.CartRequest.SUBMIT -> {
                            val result = it.data as SubmitOrder
                            findViewById<Button>(R.id.button_send_order).isEnabled = false
                            findViewById<ProgressBar>(R.id.progress_button_order).visibility = View.GONE
                            isSuccessPayment = true
                            when {
                                // setPaymentSelected returns the chosen method's name and also
                                // redraws the payment card. The method matching this literal gets
                                // a countdown sheet. The app name (used when the total is zero)
                                // goes home without a URL, and any other method carries the
                                // redirect URL.
                                setPaymentSelected() == "OVO" -> dialogSuccessPaymentOVO(result.referenceCode, result.expiredTime)
                                setPaymentSelected() == getString(R.string.app_name) -> goHomeWithData(result.referenceCode)
                                else -> goHomeWithData(result.referenceCode, result.redirectURL)
                            }
                            MoEngageHelper.getInstance(this).sendOrder(grandTotalOrder, AppHelper.addressSelected)
                            sendTrackingClick("order_click")
                            AnalyticHelper.log(Event("cart_page_activity")
                                .with("currency", "idr")
                                .with("value", grandTotalOrder)
                                .with("ref_code", result.referenceCode)
                                .with("outlet_alias", result.outletAlias))
                        }
                        // The discount comes back as a Double. Turning the switch off here fires
                        // its listener when the state changes, which hides the info button and
                        // redraws, because points and a voucher are not combined.
                        CartViewModel.CartRequest.VOUCHERVALIDATION -> {
                            hideLoadingBtnOrder()
                            totalDiscountVoucher = (it.data as Double).toFloat()
                            isValidVoucher = true
                            findViewById<Switch>(R.id.toggle_poin).isChecked = false
                            setDataPrice()
                            showError(getString(R.string.voucher_berhasil_digunakan), MotionToast.TOAST_SUCCESS)
                        }
                        // Only the balance label depends on this value.
                        CartViewModel.CartRequest.POIN -> {
                            totalPointsOfUser = (it.data as Double).toFloat()
                            setDataPrice()
                        }
                        // The allowed amount is subtracted from the grand total in setDataPrice,
                        // and the message feeds the rules dialog.
                        CartViewModel.CartRequest.ALLOWED_POINTS -> {
                            hideLoadingBtnOrder()
                            val pointsAllowed = it.data as PointsAllowed
                            totalPointsAllowed = pointsAllowed.allowedPoints
                            messagePointsAllowed = pointsAllowed.messagePoints
                            setDataPrice()
                        }
                        // A passing order check is what starts the fee, voucher and
                        // cached-or-fetched limit requests.
                        CartViewModel.CartRequest.CHECK_ORDER -> {
                            getDeliveryFee()
                            voucherValidation()
                            getOrderLimit(false)
                        }
                        // setDataPrice reads the new limit from Realm, so redrawing is enough.
                        CartViewModel.CartRequest.ORDER_LIMIT -> setDataPrice()
                        else -> return@Observer
                    }
                } else {
                    // Every failure frees the order button first, so the user can tap again.
                    hideLoadingBtnOrder()
                    when (it.kind) {
                        CartViewModel.CartRequest.VOUCHERVALIDATION -> {
                            isValidVoucher = false
                            findViewById<Switch>(R.id.toggle_poin).isChecked = false
                            showError(getString(R.string.kamu_belum_memenuhi_voucher))
                        }
                        // A failed check or submit may carry changed prices. Items flagged
                        // isDifferencePrice get their new price, default price and discount
                        // written to Realm, then list and totals are redrawn. After that, the fee,
                        // voucher and a forced order limit are fetched again against the new
                        // subtotal.
                        CartViewModel.CartRequest.CHECK_ORDER, CartViewModel.CartRequest.SUBMIT -> {
                            // The list is set to empty in onCreate, so only items filled in by
                            // other code lead to price updates here.
                            AppHelper.cartAvailableItem.let { items ->
                                if (items.isNullOrEmpty()) return@let
                                items.forEach {
                                    if (it.isDifferencePrice) {
                                        RealmManager.instance.updateMenuPrice(it.itemPrice, it.defaultPrice, it.discountPercentage, it.itemMasterId)
                                    }
                                }
                            }
                            // The list reads prices from Realm, so it must be redrawn after the
                            // updates above.
                            adapter.notifyDataSetChanged()
                            showError(it.error)
                            setDataPrice()
                            getDeliveryFee()
                            voucherValidation()
                            getOrderLimit()
                        }
                        else -> showError(it.error)
                    }
                }
            }
        })
    }

    /**
     * Runs after onActivityResult, so an address change made on the address screen is seen here.
     */
    override fun onResume() {
        super.onResume()
        // Once an order has been submitted, no refresh runs, so the screen does not send a check
        // while it is leaving.
        if (!isSuccessPayment) {
            // refresh cart after the address was changed
            if (isRefreshBrand) {
                updateAddress()
                getOutletBrand()
                // The address label is hidden and then slid in after 300 ms to show that the
                // address changed.
                label_location.alpha = 0F
                Handler().postDelayed({
                    AnimationView.animationDown(label_location, 20f)
                }, 300)
                isRefreshBrand = false
            } else {
                checkOrder()
            }
            setVoucherSelected()
            setDataPrice()
        }
    }

    /**
     * Reports time spent on the screen each time it goes to the background.
     */
    override fun onPause() {
        super.onPause()
        val duration = durationPage()
        AnalyticHelper.durationOnPage("cart_page_activity", duration = duration.toInt())
    }

    /**
     * Redraws the rows from current data when the user comes back to this screen.
     */
    override fun onRestart() {
        super.onRestart()
        adapter.notifyDataSetChanged()
    }

    /**
     * Looks up the method whose id equals AppHelper.paymentMethod and draws it on the payment
     * card. It returns "" and leaves the card as it is when no method matches, for example with id
     * 0.
     */
    fun setPaymentSelected(): String {
        val paymentIDSelected = AppHelper.paymentMethod
        Log.i("paymentmethodnya", paymentIDSelected.toString())
        // The stored id is matched against the Realm field "id", so the PaymentMethod list must
        // already be saved.
        val paymentMethod = PaymentMethod().queryFirst { equalTo("id", paymentIDSelected) }
        paymentMethod?.let {
            image_payment.visibility = View.VISIBLE
            image_payment.load(it.iconPath)
            label_payment.text = it.name
            button_change_payment.text = getString(R.string.change_payment_noenter)
            findViewById<TextView>(R.id.button_change_payment).textColor = ContextCompat.getColor(this, R.color.colorSoftBlack)
            findViewById<CardView>(R.id.view_payment).setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
            return it.name
        }
        // Callers compare against names, so "" never matches the special payment cases.
        return ""
    }

    /**
     * Shows how many seconds the user has to pay, joining expiredTime with the seconds label. The
     * button goes home with only the reference code.
     */
    private fun dialogSuccessPaymentOVO(refCode: String, expiredTime: Int) {
        val descriptionPayment = "${getString(R.string.harap_bayar_via_ovo)} $expiredTime ${getString(R.string.detik)}"
        supportFragmentManager.bottomSheetDialog(
                "OK",
                descriptionPayment,
                true,
                object : BottomSheetAlert.PopUpAlertCallback {
                    override fun onButtonClicked() {
                        goHomeWithData(refCode)
                    }

                    override fun onDismissDialog() {}
                },
                getString(R.string.pemesanan_berhasil),
                R.drawable.icon_cook_alien,
                false,
                false)
    }

    /**
     * Re-checks the selected voucher with the same order details that checkOrder sends. The result
     * arrives as VOUCHERVALIDATION.
     */
    fun voucherValidation() {
        // The discount is cleared even when no voucher is selected, so a removed voucher stops
        // counting on the next price pass.
        totalDiscountVoucher = 0F
        AppHelper.saveVoucherSelected?.let {
            val outletBrand = OutletBrand().queryFirst()
            outletBrand?.let {
                // A closed outlet shows its sheet and leaves the discount at zero.
                if (!checkIsOutletAvailableOrder(it)) return
                val shipment = cartViewModel.getShipment(AppHelper.addressSelected, getNotesDriver())
                val authData = AuthManager.instance.authData
                authData?.let {
                    val orderBrand = cartViewModel.orderBrand
                    val voucherSelected = cartViewModel.voucherSelected
                    val outletBrand = OutletBrand().queryFirst()
                    showLoadingBtnOrder()
                    cartViewModel.voucherValidation(outletBrand?.id ?: 0,
                            outletBrand?.name ?: "",
                            authData, findViewById<Switch>(R.id.toggle_poin).isChecked, setPaymentSelected(), orderBrand,
                            "${getString(R.string.deeplink_after_order_schema)}://${getString(R.string.deeplink_after_order_host)}",
                            voucherSelected, shipment, totalPointsAllowed, deliveryFee.totalDeliveryFee)
                }
            }
        }
    }

    /**
     * Asks the server to check the full order without placing it. Success starts the fee, voucher
     * and limit chain, and failure updates changed prices.
     */
    private fun checkOrder() {
        val outletBrand = OutletBrand().queryFirst()
        outletBrand?.let {

            if (!checkIsOutletAvailableOrder(it)) return
            val shipment = cartViewModel.getShipment(AppHelper.addressSelected, getNotesDriver())
            val authData = AuthManager.instance.authData
            authData?.let {
                val orderBrand = cartViewModel.orderBrand
                val voucherSelected = cartViewModel.voucherSelected
                val outletBrand = OutletBrand().queryFirst()
                val paramOrder = cartViewModel.getParamOrder(outletBrand?.id ?: 0, outletBrand?.name ?: "",
                        authData, findViewById<Switch>(R.id.toggle_poin).isChecked, setPaymentSelected(), orderBrand,
                        "${getString(R.string.deeplink_after_order_schema)}://${getString(R.string.deeplink_after_order_host)}",
                        voucherSelected, shipment, totalPointsAllowed, deliveryFee.totalDeliveryFee)
                // The parameters come from getParamOrder with the same arguments that
                // postSubmitOrder receives in sendOrder.
                cartViewModel.checkOrder(paramOrder)
            }
        }
    }

    private fun goHome() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Passes the reference code and the payment URL (empty by default) to the home screen, reusing
     * its instance through FLAG_ACTIVITY_CLEAR_TOP.
     */
    private fun goHomeWithData(refCode: String, urlPayment: String = "") {
        Log.i("paymentparam", "$refCode$urlPayment")
        isSuccessPayment = false
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("ToURLPayment", urlPayment)
        intent.putExtra("RefCode", refCode)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Draws the selected address and sends its coordinates to tracking.
     */
    private fun updateAddress() {
        with(AppHelper.addressSelected) {
            label_location.text = this.addressName
            MoEngageHelper.getInstance(this@CartActivity).sendLocation(addressLatitude, addressLongitude)
            // Empty notes show the add-notes text, which getNotesDriver turns back into "".
            inputNotesDriver.text = if (AppHelper.addressSelected.notes.isEmpty()) {
                getString(R.string.add_notes)
            } else AppHelper.addressSelected.notes

        }
    }

    /**
     * For example, outlet "Kemang" at 2.5 shows "(from Kemang, 2.5km)".
     */
    private fun updateOutletName(outlet: OutletBrand) {
        findViewById<TextView>(R.id.label_outlet_name_distance).text = "(from ${outlet.fullName}, ${outlet.distance}km)"
    }

    /**
     * The button and spinner take turns in the same spot. Every request path that shows this must
     * reach hideLoadingBtnOrder through a response or a closed-outlet check.
     */
    fun showLoadingBtnOrder() {
        findViewById<Button>(R.id.button_send_order).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_button_order).visibility = View.VISIBLE
    }

    private fun hideLoadingBtnOrder() {
        findViewById<Button>(R.id.button_send_order).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_button_order).visibility = View.GONE
    }

    /**
     * Wires every tap on the screen. Results come back through callbacks, onResume or
     * onActivityResult, not directly here.
     */
    private fun setupButtonTap() {
        // tap payment method
        findViewById<ConstraintLayout>(R.id.view_container_payment).setOnClickListener {
            // The sheet gets every saved payment method and calls back into setPaymentSelected to
            // redraw and report the new choice.
            sendTrackingClick("payment_method_click")
            val paymentBottomSheet = PaymentBottomSheet()
            paymentBottomSheet.callback = (object : PaymentBottomSheet.PaymentSelectedCallback {
                override fun reloadPaymentSelected() {
                    val paymentMethod = setPaymentSelected()
                    AnalyticHelper.log(Event("cart_page_activity").with("payment_method_changes", paymentMethod))
                }
            })
            paymentBottomSheet.paymentMethod = PaymentMethod().queryAll()
            paymentBottomSheet.show(supportFragmentManager, "payment_method")
        }
        // tap to pick voucher
        findViewById<CardView>(R.id.view_voucher).setOnClickListener {
            // The voucher screen writes its choice to AppHelper, and onResume then redraws the
            // voucher label and runs checkOrder.
            sendTrackingClick("voucher_click")
            startActivity<VoucherActivity>()
        }
        // tap to change address
        findViewById<ConstraintLayout>(R.id.view_location).setOnClickListener {
            sendTrackingClick("address_click")
            val intent = Intent(this, AddressActivity::class.java)
            intent.putExtra("IsFromCart", true)
            // Uses the same request code as the closed-outlet sheet, so both are handled in
            // onActivityResult.
            startActivityForResult(intent, Constants.ADDRESS_CART_REQ_CODE)
        }
        // tap to add notes
        inputNotesDriver.setOnClickListener {
            // Opens the notes sheet, which writes straight into inputNotesDriver.
            sendTrackingClick("note_to_driver_click")
            setupBottomAddNotes()
        }
        // tap to add more order
        findViewById<Button>(R.id.button_more_brand).setOnClickListener {
            // Returns to the home screen without finishing this screen's data. The cart stays in
            // Realm.
            sendTrackingClick("more_brand_click")
            goHome()
        }
        // tap to click order
        findViewById<Button>(R.id.button_send_order).setOnClickListener {
            // All the order checks run inside sendOrder.
            sendOrder()
        }
        // tap to show dialog rules points
        findViewById<ImageButton>(R.id.button_info_points).setOnClickListener {
            // Shows the rules text from the last ALLOWED_POINTS response, which is "" before any.
            val dialog = RulesPointsFragment()
            dialog.pointRules = messagePointsAllowed
            dialog.show(supportFragmentManager, "points_rules")
        }
    }

    fun sendTrackingClick(value: String) {
        AnalyticHelper.eventClicked("cart_page_activity", value = value)
    }

    private fun setupTogglePoints() {
        // Also fires when code sets isChecked, as in the voucher handlers.
        findViewById<Switch>(R.id.toggle_poin).setOnCheckedChangeListener { _, isChecked ->
            sendTrackingClick("use_point_click")
            // Animates the points row when the info button appears or disappears.
            TransitionManager.beginDelayedTransition(findViewById(R.id.view_total_points))
            if (isChecked) {
                findViewById<ImageButton>(R.id.button_info_points).visibility = View.VISIBLE
                // With a voucher selected, turning points on asks the user to dismiss the alert,
                // which switches the toggle back off. With no voucher, allowed points are
                // requested.
                AppHelper.saveVoucherSelected?.let {
                    // points and a voucher can't be used together
                    alert(getString(R.string.kamu_hanya_bisa_salah_satu_voucher), "") {
                        negativeButton("Oke") {
                            findViewById<Switch>(R.id.toggle_poin).isChecked = false
                            setDataPrice()
                        }
                    }.show().setCancelable(false)
                } ?: getAllowedPoints()
            } else {
                // setDataPrice sets totalPointsAllowed to zero because the switch is now off.
                findViewById<ImageButton>(R.id.button_info_points).visibility = View.GONE
                setDataPrice()
            }
        }
    }

    /**
     * Rebuilds every price, weight and limit label from Realm and the fields. An empty cart sends
     * the user to the menu and closes this screen.
     */
    fun setDataPrice() {
        val orderItem = OrderItem().queryAll()
        // No items means nothing to order, so the labels show zero before leaving.
        if (orderItem.isEmpty()) {
            val price = 0F.toIDR()
            label_price_subtotal.text = price
            subTotal = 0F
            subTotal = 0F
            label_price_delivery_fee.text = price
            label_price_total.text = price
            startActivity<MenuActivity>()
            finish()
            return
        }

        // Sums item count times menu price, weight and dimension. For example, two items at 15.000
        // and 200 gr give 30.000 and 400 gr.
        var totalPrice = 0F
        var totalWeight = 0F
        var totalDimension = 0F

        orderItem.forEach {
            val menuItems = MenuItems().queryFirst { equalTo("itemMasterId", it.itemMasterId) } ?: return
            val price = it.itemCount * menuItems.price
            val weight = it.itemCount * menuItems.weight
            val dimension = it.itemCount * menuItems.dimension
            totalPrice += price
            totalWeight += weight
            totalDimension += dimension
        }
        // Allowed points only count while the switch is on.
        if (!findViewById<Switch>(R.id.toggle_poin).isChecked) {
            totalPointsAllowed = 0F
        }

        var totalDiscount = totalDiscountVoucher
        // A voucher discount larger than the subtotal is cut down to it, so the grand total cannot
        // go below zero from the voucher alone. For example, a 50.000 discount against a 30.000
        // subtotal counts as 30.000. The subtotal compared here is this pass's item total.
        if (totalDiscountVoucher > totalPrice) {
            totalDiscount = totalPrice
        }
        // The capped value is stored back, so later passes and the label use it.
        totalDiscountVoucher = totalDiscount
        // For example, a 30.000 subtotal with a 5.000 voucher, no points and a 10.000 fee gives
        // 35.000.
        grandTotalOrder = totalPrice - totalDiscountVoucher - totalPointsAllowed + deliveryFee.totalDeliveryFee
        subTotalAndDeliveryFee = totalPrice + deliveryFee.totalDeliveryFee

        label_price_subtotal.text = totalPrice.toIDR()
        subTotal = totalPrice
        findViewById<TextView>(R.id.label_total_discount).text = "- ${totalDiscountVoucher.toIDR()}"
        findViewById<TextView>(R.id.label_count_total_point).text = "- ${totalPointsAllowed.toIDR()}"

        // When the fee has a discount, it is shown as "(base-discount)" with the discount part in
        // red. A formatting error just leaves the breakdown empty.
        if (deliveryFee.discountFee != 0F) {
            try {
                val discountPrice = deliveryFee.baseCost.toCurrency()
                val deliveryFeeText = "($discountPrice-${deliveryFee.discountFee.toCurrency()})"
                val spannable: Spannable = SpannableStringBuilder(deliveryFeeText)
                val blackColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSoftBlack))
                val radColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorRed))

                // The black span covers "(", the base amount and "-", which is base length + 2.
                // For example, "(10000-2000)" is black from 0 to 7.
                spannable.setSpan(blackColor, 0, discountPrice.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The red span runs from there to just before ")", which is 7 to 11 in the
                // example.
                spannable.setSpan(radColor, discountPrice.length + 2, deliveryFeeText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A span object marks one range, so the closing ")" gets its own black span.
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSoftBlack)), deliveryFeeText.length - 1, deliveryFeeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                label_calculate_fee.text = spannable
            } catch (e: Exception) {
                label_calculate_fee.text = ""
                Log.i(javaClass.name, e.localizedMessage ?: "")
            }
        } else {
            label_calculate_fee.text = ""
        }

        findViewById<TextView>(R.id.label_price_delivery_fee).text = deliveryFee.totalDeliveryFee.toIDR()
        findViewById<TextView>(R.id.label_total_point).text = "Use ${totalPointsOfUser.toCurrency()} Tabula Points"

        val grandTotalPrice = grandTotalOrder.toIDR()
        findViewById<TextView>(R.id.label_price_total).text = grandTotalPrice
        findViewById<Button>(R.id.button_send_order).text = "Order ($grandTotalPrice)"
        // A zero total needs no payment, so the payment card is hidden.
        findViewById<CardView>(R.id.view_payment).visibility = if (grandTotalOrder == 0F) View.GONE else View.VISIBLE
        // Without a cached limit, the limit labels and isOrderHasLimit keep their previous state.
        val orderLimit = OrderLimit().queryFirst() ?: return

        val maxLimitOrder = SpannableStringBuilder("Maximal ${orderLimit.weight.toRounded()}gr atau ${orderLimit.dimension.toRounded()}cm")
                .append("3".toSuperscript())
        val boldStyle = StyleSpan(Typeface.BOLD)
        // Bolds the four letters of the joining word found in the text.
        maxLimitOrder.setSpan(boldStyle, maxLimitOrder.indexOf("atau"), maxLimitOrder.indexOf("atau") + 4, 0)
        findViewById<TextView>(R.id.label_max_order).text = maxLimitOrder
        findViewById<TextView>(R.id.label_total_weight).text = "${totalWeight.toRounded()}gr"
        findViewById<TextView>(R.id.label_total_dimension).text = SpannableStringBuilder("${totalDimension.toRounded()}cm").append("3".toSuperscript())

        // Only going strictly over a limit counts. A total equal to the limit passes.
        val isWeightIsOverLimit = totalWeight > orderLimit.weight
        val isDimensionIsOverLimit = totalDimension > orderLimit.dimension

        // This flag is what sendOrder checks, so the labels and the order gate always agree.
        if (isWeightIsOverLimit || isDimensionIsOverLimit) {
            isOrderHasLimit = true
            findViewById<TextView>(R.id.label_message_order_limit).text = orderLimit.errorMessage
            findViewById<TextView>(R.id.label_message_order_limit).setTextColor(ContextCompat.getColor(this, R.color.colorRed))
        } else {
            isOrderHasLimit = false
            findViewById<TextView>(R.id.label_message_order_limit).text = orderLimit.successMessage
            findViewById<TextView>(R.id.label_message_order_limit).setTextColor(ContextCompat.getColor(this, R.color.colorSemiLightGray))
        }
        // Change label limit weight color
        findViewById<TextView>(R.id.label_total_dimension).setTextColor(if (isDimensionIsOverLimit) ContextCompat.getColor(this, R.color.colorRed) else ContextCompat.getColor(this, R.color.colorSoftBlack))
        findViewById<TextView>(R.id.label_total_weight).setTextColor(if (isWeightIsOverLimit) ContextCompat.getColor(this, R.color.colorRed) else ContextCompat.getColor(this, R.color.colorSoftBlack))
    }

    /**
     * Draws the eye to the payment card when no method is chosen.
     */
    private fun scrollToPaymentView() {
        // Posting the scroll puts it after the current work on the main thread.
        Handler().post { scrollviw_cart.scrollTo(0, view_payment.top) }
        findViewById<CardView>(R.id.view_payment).setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorRed))
        // After 500 ms, the card changes from red to the dark primary color. setPaymentSelected
        // sets it to white once a method is chosen.
        Handler().postDelayed({
            findViewById<CardView>(R.id.view_payment).setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))
        }, 500)
    }

    /**
     * Same as scrollToPaymentView for the limit card, returning to white after 700 ms.
     */
    private fun scrollToOrderLimitView() {
        Handler().post { scrollviw_cart.scrollTo(0, view_order_limit.top) }
        findViewById<CardView>(R.id.view_order_limit).setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorRed))
        Handler().postDelayed({
            findViewById<CardView>(R.id.view_order_limit).setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        }, 700)
    }

    /**
     * A default outlet means no outlet serves the address. Each call then shows the closed sheet,
     * frees the order button and returns false, so callers stop there.
     */
    private fun checkIsOutletAvailableOrder(outletBrand: OutletBrand): Boolean {
        // outlet brand id default is outlet close
        return if (outletBrand.isDefault) {
            // The sheet's button opens the address screen with the cart request code, so a new
            // address leads to a fresh outlet in onResume.
            supportFragmentManager.bottomSheetDialog(
                    getString(R.string.cek_lokasi_lain),
                    getString(R.string.belum_ada_brand),
                    true,
                    object : BottomSheetAlert.PopUpAlertCallback {
                        override fun onButtonClicked() {
                            val intent = Intent(this@CartActivity, AddressActivity::class.java)
                            intent.putExtra("IsFromCart", true)
                            startActivityForResult(intent, Constants.ADDRESS_CART_REQ_CODE)
                        }

                        override fun onDismissDialog() {}
                    },
                    getString(R.string.outlet_tutup)
            )
            hideLoadingBtnOrder()
            false
        } else true
    }

    /**
     * Turns the add-notes text back into "" so it is never sent as a note.
     */
    private fun getNotesDriver(): String {
        return if (inputNotesDriver.text.toString() == getString(R.string.add_notes)) "" else inputNotesDriver.text.toString()
    }

    /**
     * Checks, in order, subtotal, order limit, outlet open, logged in, payment chosen and voucher
     * valid. The first failing check stops the submit.
     */
    private fun sendOrder() {
        // Zero means the prices have not been computed yet or the cart is empty.
        if (subTotal == 0F) return

        // An order over the weight or dimension limit is never sent.
        if (isOrderHasLimit) {
            scrollToOrderLimitView()
            return
        }

        val outletBrand = OutletBrand().queryFirst()
        outletBrand?.let {
            if (!checkIsOutletAvailableOrder(it)) return
            val shipment = cartViewModel.getShipment(AppHelper.addressSelected, getNotesDriver())
            val authData = AuthManager.instance.authData
            authData?.let {
                // Id 0 means no payment chosen. It only blocks when something is left to pay.
                if (AppHelper.paymentMethod == 0 && grandTotalOrder != 0F) {
                    showError(getString(R.string.choice_payment), MotionToast.TOAST_WARNING)
                    scrollToPaymentView()
                    return
                }
                // A selected voucher must have passed its last validation.
                if (AppHelper.saveVoucherSelected != null && !isValidVoucher) {
                    showError(getString(R.string.kamu_belum_memenuhi_voucher))
                    return
                }
                val orderBrand = cartViewModel.orderBrand
                val voucherSelected = cartViewModel.voucherSelected
                // A free order is sent under the app name, which the SUBMIT handler recognizes to
                // skip the payment URL.
                val paymentSelected = if (grandTotalOrder == 0F) getString(R.string.app_name) else setPaymentSelected()
                val outletBrand = OutletBrand().queryFirst()
                showLoading()
                // Screen-wide loading is hidden by the observer when the SUBMIT result arrives.
                cartViewModel.postSubmitOrder(outletBrand?.id
                        ?: 0, outletBrand?.name ?: "", authData, findViewById<Switch>(R.id.toggle_poin).isChecked, paymentSelected, orderBrand,
                        "${getString(R.string.deeplink_after_order_schema)}://${getString(R.string.deeplink_after_order_host)}",
                        voucherSelected, shipment, totalPointsAllowed, deliveryFee.totalDeliveryFee)
            }
        }
    }

    /**
     * Each quantity tap redraws the prices at once, then restarts a 3-second timer. Only the last
     * tap in a burst refetches the fee and re-checks the voucher.
     */
    private fun setupListOrder() {
        adapter = CartListAdapter()
        recyclerViewOrder.adapter = adapter
        adapter.getBrandListAndCategory(
                object : CartListAdapter.OnClickItemOrder {
                    override fun onClickButton() {
                        setDataPrice()
                        showLoadingBtnOrder()
                        // The timer only runs when an OrderBrandItem remains in Realm.
                        val item = OrderBrandItem().queryFirst()
                        item?.let {
                            // update price after get data price change
                            if (::timer.isInitialized) timer.cancel()
                            // Only onFinish does work, with ticks every second ignored. Three
                            // seconds after the last tap, the fee and voucher are refreshed
                            // against the new subtotal.
                            timer = object : CountDownTimer(3000, 1000) {
                                override fun onFinish() {
                                    getDeliveryFee()
                                    voucherValidation()
                                }

                                override fun onTick(millisUntilFinished: Long) {

                                }
                            }
                            timer.start()
                        }
                    }
                },
                object : CartListAdapter.OnClickItemHeaderOrder {
                    // Stores the tapped brand in AppHelper and opens the menu for it.
                    override fun onClickAddItem(brandId: Int) {
                        sendTrackingClick("add_item_click")
                        AppHelper.saveBrandSelected = brandId
                        startActivity<MenuActivity>()
                    }
                })
    }

    /**
     * AppHelper builds the title and button text from the number of saved vouchers.
     */
    private fun setVoucherSelected() {
        val checkVoucher = AppHelper.voucherSelected(this, AppHelper.voucherList.size)
        label_voucher.text = checkVoucher.title
        findViewById<TextView>(R.id.button_see_voucher).text = checkVoucher.button
    }

    /**
     * A sheet for editing driver notes. It can only be closed with the close button, Save or the
     * keyboard Done action.
     */
    private fun setupBottomAddNotes() {
        val dialog = BottomSheetDialog(this)
        val view = this.layoutInflater.inflate(R.layout.bottom_add_notes, null)
        // Not cancelable, so tapping outside cannot close it.
        dialog.setCancelable(false)

        // Saves non-empty text as the note, or puts back the add-notes text when empty, then
        // closes the sheet.
        fun saveNotesOnDialog() {
            val notes = view.findViewById<EditText>(R.id.editext_add_notes_driver).text.toString()
            if (notes.isNotEmpty()) {
                inputNotesDriver.text = notes
            } else inputNotesDriver.text = getString(R.string.add_notes)

            dialog.dismiss()
        }

        view.findViewById<EditText>(R.id.editext_add_notes_driver).imeOptions = EditorInfo.IME_ACTION_DONE
        view.findViewById<EditText>(R.id.editext_add_notes_driver).setRawInputType(InputType.TYPE_CLASS_TEXT)

        view.findViewById<EditText>(R.id.editext_add_notes_driver).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    saveNotesOnDialog()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        // Existing notes are filled in for editing, otherwise the add-notes text is the hint.
        val selectedText = getNotesDriver()
        if (selectedText.isEmpty()) {
            view.findViewById<EditText>(R.id.editext_add_notes_driver).hint = getString(R.string.add_notes)
        } else {
            view.findViewById<EditText>(R.id.editext_add_notes_driver).setText(selectedText)
        }

        view.findViewById<ImageButton>(R.id.button_close).setOnClickListener { dialog.dismiss() }
        view.findViewById<Button>(R.id.button_save_notes).setOnClickListener { saveNotesOnDialog() }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Both ways of opening the address screen use this request code. The flag is read by onResume,
     * which runs after this.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This request code is used by both ways of opening AddressActivity from this screen.
        if (requestCode == Constants.ADDRESS_CART_REQ_CODE) {
            // A cancelled address screen may return no data, so nothing changes then.
            data?.let {
                // Only an explicit refresh extra starts a new outlet lookup.
                if (it.getBooleanExtra("CartRefreshAddress", false)) {
                    isRefreshBrand = true
                    Log.i("getah", "true")
                }
            }
        }
    }
}

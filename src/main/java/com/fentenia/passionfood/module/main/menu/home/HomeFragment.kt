/*
 * Builds the home screen as one vertical list of sections and keeps the delivery location and the
 * outlet brands shown there up to date. onViewCreated wires the click handlers, observes the view
 * model's homeFormResult through HomeRequestObserver, adds the sections in the order chosen by
 * switchMenu, then calls startGPS. Location flows from startGPS through GPSTrackerPresenter to
 * onLocationFound and configureLocation, or goes straight to the saved address, and ends in
 * updateAddressAndBrand, updateAddress and getOutletBrand, which asks HomeViewModel for data. Each
 * section observes its own LiveData field. The internal fields and methods can be reached from
 * elsewhere in the module, and isProcessGetBrand stops a second brand load from starting once one
 * is running.
 */
package com.fentenia.passionfood.module.main.menu.home

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseFragment
import com.fentenia.passionfood.data.local.PreferencesManager
import com.fentenia.passionfood.data.model.AddressType
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.data.model.Banner
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.data.model.OutletBrand
import com.fentenia.passionfood.data.model.PromotionResponse
import com.fentenia.passionfood.module.address.AddressActivity
import com.fentenia.passionfood.module.address.mapUtil.FetchAddress
import com.fentenia.passionfood.module.address.mapUtil.FetchAddressCallback
import com.fentenia.passionfood.module.address.mapUtil.GPSTrackerPresenter
import com.fentenia.passionfood.module.cart.CartActivity
import com.fentenia.passionfood.module.main.menu.home.item.HeaderItem
import com.fentenia.passionfood.module.main.menu.home.item.ParenSignatureItem
import com.fentenia.passionfood.module.main.menu.home.item.ParentPickBrandItem
import com.fentenia.passionfood.module.main.menu.home.item.ParentRecommendationItem
import com.fentenia.passionfood.module.main.menu.home.item.PromotionBannerItem
import com.fentenia.passionfood.module.main.menu.home.item.ScanPointsItem
import com.fentenia.passionfood.module.main.menu.home.item.VoucherItem
import com.fentenia.passionfood.module.main.menu.home.item.WhyChooseAppItem
import com.fentenia.passionfood.module.main.menu.home.scanner.PermissionCameraActivity
import com.fentenia.passionfood.module.main.menu.notification.NotificationDetailActivity
import com.fentenia.passionfood.module.main.menu.order.menu.DetailOnGoingActivity
import com.fentenia.passionfood.module.main.menu.profile.TabulaPointActivity
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.module.voucher.VoucherActivity
import com.fentenia.passionfood.utils.bottomSheetDialog
import com.fentenia.passionfood.utils.openWhatsApp
import com.fentenia.passionfood.utils.helper.AnimationView
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BottomSheetAlert
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import com.fentenia.passionfood.utils.helper.Constants
import com.fentenia.passionfood.utils.tracking.MoEngageHelper
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import kotlinx.android.synthetic.main.fragment_home.*

import org.jetbrains.anko.support.v4.startActivity

import pub.devrel.easypermissions.AppSettingsDialog

/**
 * Implements GPSTrackerPresenter.LocationListener, so the presenter calls back into
 * onLocationFound, locationError and checkRequiredLocationPermission.
 */
class HomeFragment : BaseFragment(), GPSTrackerPresenter.LocationListener {

    /**
     * Holds the top-level sections. Each view* method appends to it, so the order of those calls
     * is the order shown on screen.
     */
    private var groupAdapter = GroupAdapter<ViewHolder>()
    /**
     * These views are looked up in onViewCreated after switchMenu runs. Touching them before that
     * throws, because they are lateinit.
     */
    private lateinit var locationSelected: TextView
    private lateinit var locationOutlet: TextView
    private lateinit var viewGoLocation: ConstraintLayout

    private lateinit var scrollView : NestedScrollView
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Created only the first time startGPS runs while the address type is CURRENT_LOCATION, and
     * reused after that.
     */
    private var gpsTrackerPresenter: GPSTrackerPresenter? = null

    private lateinit var viewFloatingCart: ConstraintLayout
    private lateinit var countBadgesOrder: TextView
    private lateinit var floatingCart: ImageButton

    /**
     * Set from the host activity in onAttach. It is used for strings, dialogs, permission checks
     * and starting screens.
     */
    internal lateinit var mContext: Activity

    /*-- Adapter --*/
    internal val pickBrandAdapter = GroupAdapter<ViewHolder>()
    /**
     * The brand row hosts its own nested adapter, so brands appear inside a single row of
     * groupAdapter.
     */
    internal var brandItem = ParentPickBrandItem(pickBrandAdapter)

    internal val signatureAdapter = GroupAdapter<ViewHolder>()
    internal var signatureItem = ParenSignatureItem(signatureAdapter)
    internal var signature = listOf<Banner>()

    internal val recommendationAdapter = GroupAdapter<ViewHolder>()
    internal var recommendationItem = ParentRecommendationItem(recommendationAdapter)
    internal var recommendation = listOf<Banner>()

    private var bannerPromotion = PromotionBannerItem()
    /**
     * Starts as a list holding one default-constructed Promotion. getPromotion assigns it to the
     * banner while that banner's loading flag is true.
     */
    internal var promotion = listOf(PromotionResponse.Promotion())

    /**
     * Both values are sent to TabulaPointActivity by goToPointsHistory. They stay 0 until
     * something in the module sets them.
     */
    internal var pointIdOfUser : Int = 0
    internal var totalPointsOfUser : Float = 0f
    private val scanPointItem = ScanPointsItem()


    /*-- Observable --*/
    private val brandLive = MutableLiveData<List<BrandList>>()
    /**
     * Each LiveData feeds one section and is observed with viewLifecycleOwner, so its observers
     * are dropped when the view is destroyed.
     */
    internal val recommendationLive= MutableLiveData<List<Banner>>()
    internal val signatureLive= MutableLiveData<List<Banner>>()
    internal val promotionLive= MutableLiveData<List<PromotionResponse.Promotion>>()
    internal val voucherCountLive = MutableLiveData<Int>()
    internal val pointsLive = MutableLiveData<Float>()

    /**
     * Becomes true in updateAddressAndBrand. While it is true, startGPS skips its saved-address
     * branch and onLocationFound ignores new fixes.
     */
    var isProcessGetBrand = false
    /**
     * Receives the SHOWRATING broadcast and recomputes whether the floating rating view should
     * show.
     */
    private val broadReceiverRating = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isShowingFloatingRating()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is assigned only when the fragment has an activity. Otherwise it stays
        // uninitialized.
        activity?.let { mContext=it }
        Log.i("attahas", "true")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on every view creation and removed in onDestroy.
        BroadcastReceivers.addObserver(requireActivity(), BroadcastReceivers.NotificationType.SHOWRATING,broadReceiverRating)
        FirebaseInAppMessaging.getInstance().triggerEvent("home_event")

        viewFloatingCart = view.findViewById(R.id.view_floating_cart_home)
        floatingCart = view.findViewById(R.id.floating_cart_home)
        countBadgesOrder = view.findViewById(R.id.count_badges_order)
        // Opens the cart with IsFromHome set to true, after logging the click.
        floatingCart.setOnClickListener {
            sendTrackingClick("cart_click")
            startActivity<CartActivity>("IsFromHome" to true)
        }

        recycler_view_home.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = groupAdapter
        }

        // The view model is scoped to this fragment. Its result is observed with the fragment
        // itself as owner, not with viewLifecycleOwner as the sections are.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        homeViewModel.homeFormResult.observe(this, HomeRequestObserver(this))

        // The address screen opens only if location permission is already granted. Otherwise
        // checkRequiredLocationPermission starts the request, and this click does nothing more.
        view_go_location.setOnClickListener {
            if(checkRequiredLocationPermission()){
                sendTrackingClick("location_click")
                startActivity<AddressActivity>("IsFromProfile" to false)
            }
        }

        // The refresh spinner is cleared at once, not when the reload finishes.
        swipe_refresh.setOnRefreshListener {
            startGPS()
            swipe_refresh.isRefreshing = false
        }

        // Sets isDirectToRatingPage before opening the order detail for the stored rating
        // reference code.
        view_float_rating.setOnClickListener{
            val refCodeRating = AppHelper.refCodeRating
            AppHelper.isDirectToRatingPage = true
            startActivity<DetailOnGoingActivity>("RefCode" to refCodeRating)
        }

        // Clearing the reference code keeps isShowingFloatingRating from showing the view again on
        // later resumes or broadcasts.
        button_close_rating.setOnClickListener{
            AppHelper.removeRefCodeRating()
            AnimationView.animateFloatingDown(view_float_rating)
        }

        to_whatsapp.setOnClickListener {
            sendTrackingClick("help_click")
            mContext.openWhatsApp()
        }

        // The stored home type picks the section order. The sections are added here, one time for
        // each onViewCreated.
        val typeOfView = AppHelper.switchTypeHome
        switchMenu(typeOfView)

        locationSelected = view.findViewById(R.id.label_location)
        locationOutlet = view.findViewById(R.id.label_outlet_name_distance)
        viewGoLocation = view.findViewById(R.id.view_go_location)
        scrollView = view.findViewById(R.id.scrollview_home)

        // This runs after the views are found because updateAddress writes to locationSelected.
        startGPS()
        Log.i("startgps","1")
    }

    /**
     * Every click is logged under the same homepage_activity event, and value names the element.
     */
    fun sendTrackingClick(value: String) {
        AnalyticHelper.eventClicked("homepage_activity", value = value)
    }

    override fun onResume() {
        super.onResume()

        // Posting the scroll defers it until after layout, when viewGoLocation.top holds its
        // measured position instead of 0.
        Handler().post(object : Runnable {
            override fun run() {
                scrollView.scrollTo(0, viewGoLocation.top)
            }
        })
        Log.i("fragmenthome","toTop")

        // When another screen has changed the address, the label is hidden, slid in after 300 ms,
        // and the location and brands are reloaded. updateAddressAndBrand resets the flag so this
        // runs only once for each change.
        if (AppHelper.isChangeAddress) {
            locationSelected.alpha = 0F
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    AnimationView.animationDown(locationSelected, 20F)
                }
            }, 300)

            startGPS()
            Log.i("startgps","2")

        }
        // Cart contents and the rating reference can change on other screens, so both floating
        // views are rechecked on every resume.
        isShowingFloatingCart()
        isShowingFloatingRating()
        // Setting the voucher count makes the voucher section recompute its title and button text.
        voucherCountLive.value = AppHelper.voucherList.size
    }

    /**
     * switchMenu is flag view new and returning customer to show sequence view in home fragment
     */
    private fun switchMenu(type: HomeViewType) {

        // All three cases add the same six sections, starting with scan points and then brands.
        // Only the order of the rest differs: for example, PROMO moves vouchers and promotions up
        // to third place, and LOGIN places the why-choose section third.
        when (type) {
            HomeViewType.LOGIN -> {
                viewScanPoints()
                viewOurBrand()
                viewWhyChooseApp()
                viewOurSignature()
                viewRecommendation()
                viewVoucherAndPromotion()
            }
            HomeViewType.PROMO -> {
                viewScanPoints()
                viewOurBrand()
                viewVoucherAndPromotion()
                viewOurSignature()
                viewRecommendation()
                viewWhyChooseApp()
            }
            HomeViewType.RETURNING -> {
                viewScanPoints()
                viewOurBrand()
                viewOurSignature()
                viewRecommendation()
                viewVoucherAndPromotion()
                viewWhyChooseApp()
            }
        }
    }

    private fun viewScanPoints() {

        // A new points value replaces the shown points and ends that row's loading state.
        pointsLive.observe(viewLifecycleOwner, Observer {
            scanPointItem.points = it
            scanPointItem.showLoading = false
            scanPointItem.notifyChanged()
        })

        scanPointItem.callback = object: ScanPointsItem.ScanPointsCallback {
            override fun onClickScanPoints() {
                // When the system says a rationale should be shown, the user gets the app settings
                // dialog instead of the scanner. In every other case PermissionCameraActivity
                // opens.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
                    AppSettingsDialog.Builder(requireActivity()).setRationale(getString(R.string.title_requested_camera))
                        .setNegativeButton("Don't Allow")
                        .setPositiveButton("Allow"
                        )
                        .build().show()
                }
                else{
                    sendTrackingClick("scan_qr_click")
                    startActivity<PermissionCameraActivity>()
                }
            }

            override fun onClickPoints() {
                goToPointsHistory()
            }

        }

        // The row goes at the current end of groupAdapter, so its position depends on where
        // switchMenu calls this method.
        groupAdapter.add(scanPointItem)
    }

    private fun startGPS() {

        // With CURRENT_LOCATION the address comes from a GPS fix. With any other address type the
        // saved selected address is used directly.
        if (AppHelper.addressType == AddressType.CURRENT_LOCATION) {
            if (gpsTrackerPresenter == null) {
                gpsTrackerPresenter = GPSTrackerPresenter(requireActivity(), this)
            }
            // The fix arrives later through onLocationFound, or a failure comes through
            // locationError.
            gpsTrackerPresenter?.checkGpsSetting()
            gpsTrackerPresenter?.onStart()
            Log.i("yayaya","true")
        } else if (!isProcessGetBrand) {
            updateAddressAndBrand()
        }
    }

    private fun viewOurBrand() {
        brandLive.observe(viewLifecycleOwner, BrandListObserver(this))
        groupAdapter.add(brandItem)
    }

    private fun viewWhyChooseApp() {
        val header = HeaderItem()
        header.title = mContext.getString(R.string.kenapa_harus_tabula)
        groupAdapter.add(header)

        // This section's content comes from AppHelper and observes no LiveData, so it never
        // changes after it is added.
        val chooseApp = WhyChooseAppItem(mContext, AppHelper.getChooseApp())
        groupAdapter.add(chooseApp)
    }

    private fun viewOurSignature() {
        val header = HeaderItem()
        header.title = mContext.getString(R.string.signature_menu)
        groupAdapter.add(header)

        // SignatureObserver gets this fragment so it can update the signature row.
        signatureLive.observe(viewLifecycleOwner, SignatureObserver(this))
        groupAdapter.add(signatureItem)
    }

    private fun viewRecommendation() {
        val header = HeaderItem()
        header.title = mContext.getString(R.string.rekomendasi_untukmu)
        groupAdapter.add(header)

        recommendationLive.observe(viewLifecycleOwner,RecommendationObserver(this))
        groupAdapter.add(recommendationItem)
    }

    private fun viewVoucherAndPromotion() {
        val header = HeaderItem()
        header.title = mContext.getString(R.string.promo_terkini)
        groupAdapter.add(header)

        val voucherPromotion = VoucherItem()
        // This first title is shown only until voucherCountLive emits, and onResume sets that
        // count.
        voucherPromotion.title = "ADA "+ mContext.getString(R.string.you_have_voucher)

        voucherCountLive.observe(viewLifecycleOwner, Observer {
            // AppHelper.voucherSelected turns the voucher count into the title and button text to
            // show.
            val voucherView = AppHelper.voucherSelected(mContext,it)
            voucherPromotion.title = voucherView.title
            voucherPromotion.textButton = voucherView.button
            voucherPromotion.notifyChanged()
        })

        voucherPromotion.callback = object : VoucherItem.VoucherButtonCallback {
            override fun onClickVoucher() {
                sendTrackingClick("voucher_click")
                startActivity<VoucherActivity>()
            }
        }
        groupAdapter.add(voucherPromotion)

        bannerPromotion.context = mContext
        bannerPromotion.callback = object : PromotionBannerItem.PromotionBannerCallback {

            override fun onClickItem(promotion: PromotionResponse.Promotion) {
                sendTrackingClick("banner_promo_click")

                // The promotion type string selects the action. MENU, PROFILE, PAGE and VOUCHER
                // each have a branch, and any other type is only logged.
                if (promotion.promotionType == PromotionResponse.PromotionType.MENU.type) {
                    // If promotionValue or its brandId is null, the handler returns and opens
                    // nothing. Otherwise the brand is saved before MenuActivity opens.
                    AppHelper.saveBrandSelected = promotion.promotionValue?.brandId ?: return
                    startActivity<MenuActivity>("MENU_ITEM_BANNER" to promotion.promotionValue?.menuId)
                }

                else if (promotion.promotionType == PromotionResponse.PromotionType.PROFILE.type) BroadcastReceivers.postNotification(mContext,BroadcastReceivers.NotificationType.TOREWARD)

                else if (promotion.promotionType == PromotionResponse.PromotionType.PAGE.type) {
                    // The promotion's fields are copied into a NotificationResponse.Message so the
                    // notification detail screen can show it, with brandId turned into a String. A
                    // null promotionValue does nothing.
                    promotion.promotionValue?.let {
                        val notifMessage = NotificationResponse.Message()
                        notifMessage.brandId = it.brandId.toString()
                        notifMessage.body = it.description
                        notifMessage.buttonName = it.buttonName
                        notifMessage.subTitle = it.title
                        notifMessage.thumbnail = it.image
                        notifMessage.type = it.type
                        notifMessage.menuId = it.menuId
                        startActivity<NotificationDetailActivity>("NotifMessage" to notifMessage)
                    }
                }

                else if (promotion.promotionType == PromotionResponse.PromotionType.VOUCHER.type) startActivity<VoucherActivity>()

                else Log.i("PromotionType","NO_ACTION")
            }
        }

        // Fresh promotions replace the banners and end the loading state.
        promotionLive.observe(viewLifecycleOwner,
            Observer {
                bannerPromotion.showLoading =false
                bannerPromotion.banners = it
                bannerPromotion.notifyChanged()
            })

        groupAdapter.add(bannerPromotion)
    }

    internal fun goToPointsHistory() {
        sendTrackingClick("points_click")
        // Passes whatever point id and total are held at the moment of the click.
        startActivity<TabulaPointActivity>("PoinId" to pointIdOfUser, "TotalPoin" to totalPointsOfUser)
    }

    internal fun goToPlayStore() {
        // MoEngageHelper is told about the update before the store page opens.
        MoEngageHelper.getInstance(mContext).updateApp()
        AppHelper.goToPlayStore(mContext)
    }

    private fun checkIsOutletAvailableOrder(outletBrand: OutletBrand): Boolean {
        // A default outlet means no outlet can take the order here. A bottom sheet shows the
        // outlet's message, its button leads to the address screen when permission is granted, and
        // the method returns false.
        if (outletBrand.isDefault) {
            requireActivity().supportFragmentManager.bottomSheetDialog(
                getString(R.string.cek_lokasi_lain),
                outletBrand.message,
                true,
                object: BottomSheetAlert.PopUpAlertCallback{
                    override fun onButtonClicked() {
                        if(checkRequiredLocationPermission()){
                            sendTrackingClick("location_click")
                            val intent = Intent(mContext, AddressActivity::class.java)
                            intent.putExtra("IsFromProfile", false)
                            mContext.startActivity(intent)
                        }
                    }

                    override fun onDismissDialog() {

                    }
                },
                getString(R.string.oops)
            )

            return false
        }
        return true
    }

    internal fun saveOutlet(newBrandResponse: OutletBrand){
        // Both tables are cleared before saving, so the stored data holds only the latest
        // response. The outlet label is then read back from the first stored OutletBrand.
        OutletBrand().deleteAll()
        BrandList().deleteAll()

        newBrandResponse.save()

        val outlet = OutletBrand().queryFirst()
        if (outlet != null) {
            // For example, fullName "Central" and distance 1.2 give "(from Central, 1.2km)".
            locationOutlet.text = StringBuilder("(from "+outlet.fullName+", "+outlet.distance+"km)")

            checkIsOutletAvailableOrder(outlet)
            // A found outlet is logged as a successful location, with the outlet's closed and
            // availability flags.
            sendTrackLocation(true,outlet)
        }

    }

    private fun sendTrackLocation(isLocationFound: Boolean, outlet: OutletBrand) {
        // district_name is filled only when a location was found. locationError passes a new
        // OutletBrand, so its flags are whatever that constructor sets.
        AnalyticHelper.log(
            Event("get_location")
                .with("get_location_successful", isLocationFound)
                .with("outlet_is_closed", outlet.outletIsClosed)
                .with("location_not_available", outlet.locationNotAvailable)
                .with("district_name", if (isLocationFound) AppHelper.addressSelected.district else "")
        )
    }

    /**
     *  marks the brand request as running and refreshes the selected address and outlet brands
     */
    private fun updateAddressAndBrand() {
        // Set before the request so startGPS and onLocationFound do not start a second load.
        isProcessGetBrand = true
        // Cleared so onResume does not reload again for the same address change.
        AppHelper.isChangeAddress = false
        updateAddress()
    }

    private fun updateAddress() {
        // Shows the selected address name, sends its coordinates to MoEngageHelper, then requests
        // the brands for those coordinates.
        val addresses = AppHelper.addressSelected
        locationSelected.text = addresses.addressName


        MoEngageHelper.getInstance(mContext).sendLocation(addresses.addressLatitude, addresses.addressLongitude)

        getOutletBrand()
    }

    override fun onPause() {
        super.onPause()
        // Logs how long the page was open, using durationPage from BaseFragment, each time the
        // fragment pauses.
        AnalyticHelper.durationOnPage("enter_homepage","duration_homepage", durationPage().toInt())
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("ondestroyhome","true")
        // Unregisters the rating receiver added in onViewCreated and stops the presenter's
        // updates.
        BroadcastReceivers.removeObserver(requireActivity(), broadReceiverRating)
        gpsTrackerPresenter?.onPause()
    }

    private fun getOutletBrand() {
        val addresses = AppHelper.addressSelected
        // The brand row shows loading until the view model's result comes back through
        // homeFormResult.
        brandItem.showLoading = true
        brandItem.notifyChanged()
        homeViewModel.getOutletBrand(
            addresses.addressLatitude,
            addresses.addressLongitude
        )
    }

    internal fun getSoldOutMenu() {
        homeViewModel.getSoldOutMenu()
    }

    internal fun getSignature(){
        signatureItem.showLoading = true
        signatureItem.notifyChanged()
        homeViewModel.getSignatureMenu()
    }

    internal fun getRecommendation(){
        recommendationItem.showLoading = true
        recommendationItem.notifyChanged()
        homeViewModel.getRecommendationMenu()
    }

    internal fun getPromotion(){
        // The banner shows the held promotion list with its loading flag on until promotionLive
        // emits.
        bannerPromotion.banners = promotion
        bannerPromotion.showLoading = true
        bannerPromotion.notifyChanged()
        homeViewModel.getPromotion()
    }

    internal fun getVoucher(){
        homeViewModel.getVoucher()
    }

    internal fun getBadgesNotification() {
        homeViewModel.getBadgesNotification()
    }

    internal fun getBadgesOrder(){
        homeViewModel.getBadgesOrder()
    }

    internal fun getAppVersion() {
        homeViewModel.getAppVersion()
    }

    internal fun getPoints(){
        // The points row shows loading until pointsLive delivers a value.
        scanPointItem.showLoading =true
        scanPointItem.notifyChanged()
        homeViewModel.getPoints()
    }

    private fun isShowingFloatingCart() {
        // The cart shows whenever any OrderBrandItem exists. The badge sums itemCount over all
        // OrderItem records, so counts of 1 and 3 show "4".
        if (OrderBrandItem().queryAll().isNotEmpty()) {
            val brandOrders = OrderItem().queryAll()
            var countQtyOrder = 0
            for (order in brandOrders) {
                countQtyOrder += order.itemCount
            }
            AnimationView.animateFloatingUp(viewFloatingCart)
            countBadgesOrder.text = countQtyOrder.toString()
        } else {
            AnimationView.animateFloatingDown(viewFloatingCart)
        }
    }

    private fun isShowingFloatingRating() {
        val refCodeRating = AppHelper.refCodeRating
        // A non-null, non-empty reference code shows the rating view. It is hidden only when it is
        // visible, so the hide animation is not replayed.
        if (refCodeRating != null && refCodeRating.isNotEmpty()) {
            AnimationView.animateFloatingUp(view_float_rating)
        } else {
            if (view_float_rating.visibility == View.VISIBLE) AnimationView.animateFloatingDown(view_float_rating)
        }
    }

    internal fun setupOutletBrand() {
        // Reads every stored BrandList and posts it to brandLive, which BrandListObserver handles.
        val brands = BrandList().queryAll()
        brandLive.value = brands
    }

    /*----------   Utility for GoogleLocation  -----------*/

    private fun configureLocation(location: Location?) {
        // A null location falls back to 0.0 for both coordinates.
        val lat = location?.latitude ?: 0.0
        val lng = location?.longitude ?: 0.0

        // Without a stored origin, an empty Addresses is used as the point to compare against.
        val addressGPSOrigin = PreferencesManager.getInstance().addressGPSOrigin ?: Addresses()

        val locationA = Location("first_location")
        locationA.latitude = addressGPSOrigin.addressLatitude
        locationA.longitude = addressGPSOrigin.addressLongitude

        val locationB = Location("second_location")
        locationB.latitude = lat
        locationB.longitude = lng

        // distanceTo returns meters.
        val distance: Float = locationA.distanceTo(locationB)
        // For example, a fix 45 m from the stored origin is geocoded again, while one 10 m away
        // reuses the stored accurate address with the new coordinates.
        if (distance > 30){ //means address origin not same with now (> 30m)
            val address = Addresses()
            address.addressLatitude = lat
            address.addressLongitude = lng

            // The lookup is asynchronous, so the selected address and brands are updated only when
            // onResponse runs. The result becomes the new origin and the new accurate address.
            FetchAddress().getAddress(
                mContext,
                address,
                object : FetchAddressCallback {
                    override fun onResponse(addresses: Addresses) {
                        PreferencesManager.getInstance().saveAddressGPSOrigin(addresses)
                        PreferencesManager.getInstance().saveAddressGPSAccurate(addresses)

                        AppHelper.addressSelected = addresses
                        Log.i("ResponseCurrentLocation",(addresses.addressDetail)+" -- "+(addresses.addressLatitude)+" : "+(addresses.addressLongitude))
                        updateAddressAndBrand()

                    }
                }
            )
        }else{
            // Keeps the stored address details and replaces only the coordinates, so the shown
            // name stays the same for small moves.
            val addressGPSAccurate = PreferencesManager.getInstance().addressGPSAccurate ?: Addresses()
            addressGPSAccurate.addressLatitude = lat
            addressGPSAccurate.addressLongitude = lng
            Log.i("addresssecond",addressGPSAccurate.addressLatitude.toString())
            PreferencesManager.getInstance().saveAddressGPSAccurate(addressGPSAccurate)
            AppHelper.addressSelected = addressGPSAccurate
            updateAddressAndBrand()
        }

    }

    override fun onLocationFound(location: Location) {
        Log.d("locationFounded","true")
        // Updates stop after the first fix, so each startGPS produces at most one location.
        gpsTrackerPresenter?.stopLocationUpdates()
        // A fix that arrives during a brand load is dropped.
        if (!isProcessGetBrand) configureLocation(location)
    }

    override fun locationError(msg: String) {
        // After showing the error, the brands load for the currently selected address and a failed
        // location is logged.
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
        updateAddressAndBrand()
        sendTrackLocation(false, OutletBrand())
    }

    /**
     * Returns true when fine or coarse location is granted, otherwise requests both and returns false
     */
    override fun checkRequiredLocationPermission(): Boolean {
        // Either the fine or the coarse permission is enough to return true.
        return if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) true
        else {
            // The request runs asynchronously, so this branch returns false at once. If all
            // permissions are granted, startGPS runs. If any is permanently denied, the settings
            // dialog shows. Otherwise the brands load for the selected address.
            Dexter.withActivity(mContext).withPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) startGPS()
                            else if (report.isAnyPermissionPermanentlyDenied) showSettingsDialog()
                            else updateAddressAndBrand()
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>, token: PermissionToken
                        ) {
                            // Continues straight to the system prompt without showing a rationale
                            // of its own.
                            token.continuePermissionRequest()
                        }
                    }).withErrorListener {
                    Toast.makeText(mContext, "Location Error", Toast.LENGTH_SHORT).show()
                }.onSameThread().check()

            false
        }
    }

    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("")
        builder.setMessage(getString(R.string.google_map_permission))
        // OK sends the user to the app's settings page, and Cancel loads brands for the selected
        // address instead.
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            updateAddressAndBrand()
            dialog.cancel()
        }
        builder.show()
    }

    private fun openSettings() {
        // Opens the system details page for this app's own package.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        // The request code must match the check in onActivityResult.
        startActivityForResult(intent, Constants.SETTING_REQ_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // startGPS runs whatever the resultCode, so permission is checked again after the user
        // returns from settings.
        if (requestCode == Constants.SETTING_REQ_CODE) {
            startGPS()
        }
    }

    /**
     * Picks the section order used by switchMenu.
     */
    enum class HomeViewType { LOGIN, PROMO, RETURNING }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = HomeFragment().apply { arguments = Bundle() }
    }
}

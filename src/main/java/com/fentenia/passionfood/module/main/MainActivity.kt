/*
 * Hosts a bottom navigation bar that swaps one of five tab fragments into the content container,
 * and sends launch intents, deep links and broadcast events to a tab or to the order detail
 * screen. Setting navigation.selectedItemId in code runs the same listener a tap would, so every
 * goNav helper also replaces the fragment and records a click event. navigateIntent runs once from
 * onCreate and again for each intent delivered to onNewIntent. Broadcast receivers are registered
 * in onCreate and removed in onDestroy. Back on the home tab asks whether to exit; on any other
 * tab it returns home.
 */
package com.fentenia.passionfood.module.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.module.main.menu.home.HomeFragment
import com.fentenia.passionfood.module.main.menu.loyalty.LoyaltyFragment
import com.fentenia.passionfood.module.main.menu.notification.NotificationFragment
import com.fentenia.passionfood.module.main.menu.order.OrderFragment
import com.fentenia.passionfood.module.main.menu.order.menu.DetailOnGoingActivity
import com.fentenia.passionfood.module.main.menu.profile.ProfileFragment
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import com.fentenia.passionfood.utils.helper.NotificationManager
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    /**
     * Assigned only when navigateIntent shows the default home tab for an intent with no extras
     * and no link.
     */
    private lateinit var homeFragment: Fragment
    /**
     * Keeps the value read from the last intent carrying "IsFromProfile"; only true moves the
     * selection to the profile tab.
     */
    private var isFromProfile = false

    /**
     * Replaces whatever fragment is in the container, tagged by its class name.
     * commitAllowingStateLoss lets the swap go ahead after state has been saved, for example when
     * a broadcast switches tabs while the activity is stopped, at the cost of that transaction not
     * being restored.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Every known tab returns true so the bar marks it selected; an unknown id returns false
        // and the selection stays as it was.
        navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    addFragment(HomeFragment.newInstance())
                    sendTrackingClicked("home_button")
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_notification -> {
                    addFragment(NotificationFragment.newInstance())
                    sendTrackingClicked("notification_button")
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_order -> {
                    addFragment(OrderFragment.newInstance())
                    sendTrackingClicked("order_button")
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_profile -> {
                    addFragment(ProfileFragment.newInstance())
                    sendTrackingClicked("profile_button")
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_reward -> {
                    addFragment(LoyaltyFragment.newInstance())
                    sendTrackingClicked("loyalty_button")
                    return@setOnNavigationItemSelectedListener true
                }
            }
            return@setOnNavigationItemSelectedListener false
        }

        // A null tint list makes the icons show their own drawable colours instead of one tint.
        navigation.itemIconTintList = null
        observerBroadcast()
        // Must come after the listener is set, because navigateIntent selects tabs through
        // selectedItemId and relies on the listener to load the fragment.
        navigateIntent(intent)
    }

    /**
     * Every event uses the "main_activity" category, and the button name is the value, e.g.
     * "order_button".
     */
    private fun sendTrackingClicked(objectActivity: String) {
        AnalyticHelper.eventClicked("main_activity", value = objectActivity)
    }

    /**
     * Routes a launch or re-delivered intent. With no extras and no link the home tab is shown;
     * otherwise the link and each recognised extra are handled in turn, and more than one of them
     * can act on the same intent.
     */
    private fun navigateIntent(intent: Intent){

        // An intent that has a link but no extras still takes this branch.
        if (intent.extras != null || intent.data != null) {
            if (intent.hasExtra("IsFromProfile")) {
                isFromProfile = intent.getBooleanExtra("IsFromProfile", false)
                if (isFromProfile) {
                    navigation.selectedItemId = R.id.navigation_profile
                }
            }

            val urlDeeplink = intent.getData()

            // The hierarchical check is needed because getQueryParameter throws on opaque URIs
            // such as "mailto:x". A link without order_id still opens order detail, with an empty
            // ref code.
            if (urlDeeplink != null && urlDeeplink.isHierarchical) {
                val refcode = urlDeeplink.getQueryParameter("order_id") ?: ""

                Log.i("Deeplinknya", urlDeeplink.toString())
                afterSubmitOrPayment(refcode)
            }

            // Order detail is started before the payment page, so the payment view opens on top of
            // it.
            if (intent.hasExtra("RefCode")) {
                val toUrlPayment = intent.getStringExtra("ToURLPayment")
                val refCode = intent.getStringExtra("RefCode") ?: ""
                afterSubmitOrPayment(refCode)

                // Only a non-empty URL opens the browser view. The return then skips the
                // notification extra below for this intent.
                if (intent.hasExtra("ToURLPayment")){
                    if (!toUrlPayment.isNullOrEmpty()){
                        val paymentIntent = Intent(Intent.ACTION_VIEW)
                        paymentIntent.setData(Uri.parse(toUrlPayment))
                        startActivity(paymentIntent)
                        return
                    }
                }
            }

            if (intent.hasExtra("NotifMessage")) {
                // The extra must hold a NotificationResponse.Message, or the cast throws
                // ClassCastException.
                val notifMessage = intent.getSerializableExtra("NotifMessage") as NotificationResponse.Message
                Log.i("typenotif", notifMessage.toString())
                // The notification type and this callback are passed to NotificationManager.
                // toOrderDetail switches to the order tab, then opens order detail with the
                // notification's refCode.
                NotificationManager.getInstance().navigateNotification(
                        notifMessage.type,
                        this@MainActivity,
                        object : NotificationManager.NotificationManagerCallback {

                            override fun toOrderDetail() {
                                goNavOrder()
                                Log.i("taporder", "true")
                                startActivity<DetailOnGoingActivity>("RefCode" to notifMessage.refCode)
                            }

                            override fun toDetailNotification() {

                            }
                        }
                )

            }

        } else {
            // Default start: with no extras and no link, the home tab is loaded directly without
            // tracking.
            homeFragment = HomeFragment.newInstance()
            addFragment(homeFragment)
        }
    }
    /**
     * Each notification type is paired with its own receiver. onDestroy removes the same nine
     * instances, so a new type needs an entry in both places.
     */
    private fun observerBroadcast() {
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.ORDERBADGES, broadReceiverOnGoing)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.NOTIFBADGES, broadReceiverBadgeNotif)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.TO_POINTS, broadReceiverToPoints)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.TOPROFILE, broadReceiverToProfile)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.TOREWARD, broadReceiverToReward)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.TOHOME, broadReceiverToHome)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.TODETALPROMO, broadReceiverToDetailPromo)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.TODETAILORDER, broadReceiverToDetailOrder)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.TOVOUCHER, broadReceiverToVoucherList)
    }

    /**
     * Only the exact string "true" shows the order badge; a missing extra gives null and hides it.
     */
    private val broadReceiverOnGoing = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            val badgesOrder = intent.getStringExtra("BadgesOrder")
            if (badgesOrder != "true"){
                addBadgeOrder(false)
            }else{
                addBadgeOrder(true)
            }
        }
    }

    private val broadReceiverBadgeNotif = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing extra counts as "0" and hides the badge. A non-numeric string makes
            // parseInt throw NumberFormatException.
            val badgesNotif = intent.getStringExtra("BadgesNotif") ?: "0"
            addBadgeNotification(Integer.parseInt(badgesNotif))
        }
    }

    /**
     * Switches to home and then raises the AppHelper point-history flag. The fragment transaction
     * is committed asynchronously, after this method returns.
     */
    private val broadReceiverToPoints = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            goNavHome()
            AppHelper.isDirectToPointHistory = true
        }
    }

    private val broadReceiverToProfile = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            goNavProfile()
        }
    }

    private val broadReceiverToReward = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            goNavReward()
        }
    }

    private val broadReceiverToHome = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            goNavHome()
        }
    }

    /**
     * A promo detail event lands on the notification tab, not on a promo screen.
     */
    private val broadReceiverToDetailPromo = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            goNavNotif()
        }
    }

    private val broadReceiverToDetailOrder = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            goNavOrder()
        }
    }

    private val broadReceiverToVoucherList = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            goNavHome()
            // Same pattern as the points receiver, but raises the voucher-list flag.
            AppHelper.isDirectToVoucherList = true
        }
    }

    /**
     * These helpers only change the selection; the navigation listener does the fragment swap and
     * the tracking.
     */
    private fun goNavProfile() {
        navigation.selectedItemId = R.id.navigation_profile
    }

    private fun goNavReward() {
        navigation.selectedItemId = R.id.navigation_reward
    }

    private fun goNavNotif() {
        navigation.selectedItemId = R.id.navigation_notification
    }

    private fun goNavHome() {
        navigation.selectedItemId = R.id.navigation_home
    }

    private fun goNavOrder() {
        navigation.selectedItemId = R.id.navigation_order
    }

    private fun addBadgeNotification(countNotifikasi: Int) {
        // getOrCreateBadge reuses an existing badge on the item. Only its visibility is set, so no
        // number is drawn.
        val badge = navigation.getOrCreateBadge(R.id.navigation_notification)
        // Zero hides the badge; any other value, including a negative one, shows it.
        badge.isVisible = !(countNotifikasi == 0)
    }

    private fun addBadgeOrder(isOnGoing: Boolean) {
        val badge = navigation.getOrCreateBadge(R.id.navigation_order)
        badge.isVisible = isOnGoing
    }

    /**
     * On the home tab, OK starts the launcher's home screen in a new task, finishes this activity
     * and ends the process with status 0. Cancel only dismisses the dialog. On other tabs, back
     * returns to home rather than closing.
     */
    override fun onBackPressed() {
        if (navigation.selectedItemId == R.id.navigation_home) {
            alert ("",getString(R.string.exit_app)){
                positiveButton("OK"){
                    val i = Intent(Intent.ACTION_MAIN)
                    i.addCategory(Intent.CATEGORY_HOME)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(i)
                    finish()
                    exitProcess(0)
                }
                negativeButton("cancel"){}
            }.show()
        } else {
            goNavHome()
        }
    }

    /**
     * A re-delivered intent is routed the same way as the launch intent; a null intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            navigateIntent(intent)
        }
    }

    /**
     * Selects the order tab first so it is underneath when the user leaves order detail. An empty
     * refCode is passed through unchanged.
     */
    private fun afterSubmitOrPayment(refCode: String){

        goNavOrder()
        Log.i("masukrefcode","true")
        startActivity<DetailOnGoingActivity>("RefCode" to refCode)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the exact instances registered in observerBroadcast, so the receivers stop
        // referring to this activity after it is destroyed.
        BroadcastReceivers.removeObserver(this, broadReceiverOnGoing)
        BroadcastReceivers.removeObserver(this, broadReceiverBadgeNotif)
        BroadcastReceivers.removeObserver(this, broadReceiverToPoints)
        BroadcastReceivers.removeObserver(this, broadReceiverToProfile)
        BroadcastReceivers.removeObserver(this, broadReceiverToReward)
        BroadcastReceivers.removeObserver(this, broadReceiverToHome)
        BroadcastReceivers.removeObserver(this, broadReceiverToDetailPromo)
        BroadcastReceivers.removeObserver(this, broadReceiverToDetailOrder)
        BroadcastReceivers.removeObserver(this, broadReceiverToVoucherList)
    }

}

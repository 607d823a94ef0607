/*
 * Tests push handling from receipt to the tapped screen. deliver builds a RemoteMessage from a
 * bundle, passes it to a newly set up FirebaseService and returns the last notification posted.
 * tap fires that notification's content intent, checks that it targets the splash screen, builds
 * the splash from it and follows on to MainActivity. Tests then read the selected
 * bottom-navigation item, or the next screen started, to see where the message's type led.
 * deliveredOrder places a real order through the app's Retrofit service and advances it to
 * DELIVERED, so the rating push has an order to point at.
 */
package com.fentenia.passionfood.jobs

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.TestHost.idleUntil
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.main.menu.order.menu.DetailOnGoingActivity
import com.fentenia.passionfood.module.rating.RatingOrderActivity
import com.fentenia.passionfood.module.welcome.splashscreen.SplashScreenActivity
import com.fentenia.passionfood.utils.firebase.FirebaseService
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 15: a push message becomes a notification whose tap goes through the splash and MainActivity to its screen. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * The Robolectric application, used here for system services, shared preferences and broadcast
     * observers.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    /** A message as FCM hands it in: data keys plus, when [title] is given, the notification block. */
    private fun deliver(data: Map<String, String>, title: String? = "Title", body: String = "Body"): Notification {
        val bundle = Bundle()
        data.forEach { (k, v) -> bundle.putString(k, v) }
        if (title != null) {
            // When title is null none of these keys are written. The message then carries data
            // only, and the service has to take its text from the data.
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", title)
            bundle.putString("gcm.n.body", body)
        }
        // setupService creates and starts a new service instance on every call.
        Robolectric.setupService(FirebaseService::class.java).onMessageReceived(RemoteMessage(bundle))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Returns the last entry among the notifications posted so far.
        return shadowOf(manager).allNotifications.last()
    }

    /** Taps the notification: the splash it opens, then the MainActivity the splash starts. */
    private fun tap(notification: Notification): ActivityController<MainActivity> {
        // Sending the PendingIntent starts its activity, which the application shadow records as
        // the next started activity.
        notification.contentIntent.send()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, intent.component?.className)
        // The splash is built with the very intent the notification carried, so the push extras
        // reach it as they would on a real tap.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        return TestHost.follow(splash, MainActivity::class.java)
    }

    /**
     * The selected bottom-navigation item id is how the tests see where a push routed.
     */
    private fun tab(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId

    private fun deliveredOrder(): String {
        // A cash order for one unit of item 101 from outlet 1, owned by the signed-in user. The
        // server answers with its reference code under data.reference_code.
        val body = hashMapOf<String, Any>("account_id" to AuthManager.getInstance().authData!!.userId, "outlet_id" to 1,
            "payment_type" to "CASH", "orders" to listOf(mapOf("brand_id" to 1, "items" to listOf(mapOf("item_master_id" to 101, "item_count" to 1)))),
            "shipment" to mapOf("to_latitude" to -6.26, "to_longitude" to 106.81, "to_address_detail" to "Home"))
        // execute() runs the call synchronously on the test thread, so the order exists before it
        // is advanced.
        val ref = RetrofitConfig.createService(UrlConfig.URL_ORDER.url).submitOrder(body).execute().body()!!
            .getAsJsonObject("data").get("reference_code").asString
        // Moves the order straight to DELIVERED on the test server, the state the rating flow
        // works with.
        TestHost.server.advanceOrder(ref, "DELIVERED")
        return ref
    }

    @Test
    fun ratingPushOpensTheDeliveredOrderForRating() {
        TestHost.signIn("081234561301")
        val ref = deliveredOrder()
        var showRating = false
        // Listens for the SHOWRATING broadcast, and the flag flips when the rating push triggers
        // it.
        BroadcastReceivers.addObserver(app, BroadcastReceivers.NotificationType.SHOWRATING, object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { showRating = true }
        })
        val notification = deliver(mapOf("type" to "RATING_PUSH_NOTIF", "ref_code" to ref), "How was your order?")
        assertEquals("How was your order?", notification.extras.getString(Notification.EXTRA_TITLE))
        // The service keeps the pushed ref code in the shared AppHelper.refCodeRating.
        assertEquals(ref, AppHelper.refCodeRating)
        idleUntil(what = "SHOWRATING") { showRating }

        val main = tap(notification).get()
        // Tapping the rating push routes to the orders tab. That tab then opens the order's detail
        // with RefCode, and the detail starts the rating screen on its own.
        idleUntil(what = "orders tab") { tab(main) == R.id.navigation_order }
        val detail = TestHost.follow(main, DetailOnGoingActivity::class.java).get()
        assertEquals(ref, detail.intent.getStringExtra("RefCode"))
        idleUntil(what = "rating screen") { shadowOf(detail).peekNextStartedActivity() != null }
        TestHost.follow(detail, RatingOrderActivity::class.java)
    }

    @Test
    fun eachTypeRoutesToItsTab() {
        TestHost.signIn("081234561302")
        // linkedMapOf keeps insertion order, so the types are checked in this sequence. The
        // unknown SOMETHING_NEW type is expected to fall back to the home tab.
        val expected = linkedMapOf("PROMO_BRAND_PUSH_NOTIF" to R.id.navigation_notification, "PROMO_MENU_PUSH_NOTIF" to R.id.navigation_notification,
            "HOME_PUSH_NOTIF" to R.id.navigation_home, "POIN_PUSH_NOTIF" to R.id.navigation_home, "VOUCHER_PUSH_NOTIF" to R.id.navigation_home,
            "TRANSACTION_PUSH_NOTIF" to R.id.navigation_home, "EMAIL_VERIF_PUSH_NOTIF" to R.id.navigation_profile,
            "TRACKING_PUSH_NOTIF" to R.id.navigation_order, "SOMETHING_NEW" to R.id.navigation_home)
        for ((type, want) in expected) {
            // Every message carries the same ref_code and group_idx and only the type varies, so
            // the type alone decides the tab.
            val controller = tap(deliver(mapOf("type" to type, "ref_code" to "PF-1", "group_idx" to "2"), type))
            val main = controller.get()
            // The test also waits for a fragment in R.id.content, so the tab counts only once it
            // is shown, not merely selected.
            idleUntil(what = "$type tab") { tab(main) == want && main.supportFragmentManager.findFragmentById(R.id.content) != null }
            // A tracking push also starts the order screen, with RefCode PF-1 taken from the
            // message.
            if (type == "TRACKING_PUSH_NOTIF") assertEquals("PF-1", shadowOf(main).nextStartedActivity.getStringExtra("RefCode"))
            // Each MainActivity is torn down before the next message, so every tap builds a new
            // instance.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theShownNotificationOpensItsOwnMessage() {
        TestHost.signIn("081234561303")
        deliver(mapOf("type" to "PROMO_BRAND_PUSH_NOTIF"), "First")
        // Two notifications are posted, and tapping the second must route by its own type to the
        // profile tab, not by the first one's type. So each notification has to keep its own
        // extras.
        val main = tap(deliver(mapOf("type" to "EMAIL_VERIF_PUSH_NOTIF"), "Second")).get()
        idleUntil(what = "profile tab") { tab(main) == R.id.navigation_profile }
    }

    @Test
    fun dataOnlyMessageTakesItsTextFromTheData() {
        // Before the process list is changed, a data-only message still takes its title from the
        // data's title key.
        val shown = deliver(mapOf("type" to "HOME_PUSH_NOTIF", "title" to "Promo", "message" to "Free delivery"), title = null)
        assertEquals("Promo", shown.extras.getString(Notification.EXTRA_TITLE))

        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reports the app's own process as IMPORTANCE_CACHED, so the next message arrives while
        // the app looks to be in the background.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        val notification = deliver(mapOf("type" to "HOME_PUSH_NOTIF", "title" to "Cashback", "message" to "You got 5k"), title = null)
        assertEquals("Cashback", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("You got 5k", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent inside the PendingIntent. It carries the message and type,
        // which the tap later routes by.
        val extras = shadowOf(notification.contentIntent).savedIntent
        assertEquals("You got 5k", extras.getStringExtra("message"))
        assertEquals("HOME_PUSH_NOTIF", extras.getStringExtra("type"))
    }

    @Test
    fun newTokenIsKeptForSignIn() {
        // The new token must land under device_token in the TOKEN_PREF preferences.
        Robolectric.setupService(FirebaseService::class.java).onNewToken("token-2")
        assertEquals("token-2", app.getSharedPreferences("TOKEN_PREF", Context.MODE_PRIVATE).getString("device_token", ""))
    }
}

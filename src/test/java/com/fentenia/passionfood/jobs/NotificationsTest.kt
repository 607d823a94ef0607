/*
 * Covers the notifications tab and NotificationDetailActivity. Orders are placed directly through
 * the order service and moved through their statuses by TestHost.server, which gives the signed-in
 * account messages to page through. The first test checks paging, the unread badge, the reset to
 * page 1 on resume, and that a tracking row opens its order. The second checks the empty state and
 * a hidden badge for an account with no messages. The detail helper starts the activity from a
 * hand-built Message and presses its button, and the last test checks which screen each message
 * type leads to and the toast for a message without a brand.
 */
package com.fentenia.passionfood.jobs

import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.TestHost.idleUntil
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.main.menu.notification.NotificationDetailActivity
import com.fentenia.passionfood.module.main.menu.notification.NotificationFragment
import com.fentenia.passionfood.module.main.menu.order.OrderFragment
import com.fentenia.passionfood.module.main.menu.order.menu.DetailOnGoingActivity
import com.fentenia.passionfood.module.main.menu.profile.ProfileFragment
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.module.voucher.VoucherActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11: the notifications tab lists page by page, shows the badge and empty state, and opens what a row names. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /** Places a cash order through the app's own Services, as CartActivity sends it; returns its ref code. */
    private fun order(): String {
        // account_id comes from the stored auth data, so signIn must run first or authData!!
        // throws.
        val body = hashMapOf<String, Any>("account_id" to AuthManager.getInstance().authData!!.userId, "outlet_id" to 1,
            "payment_type" to "CASH", "orders" to listOf(mapOf("brand_id" to 1, "items" to listOf(mapOf("item_master_id" to 101, "item_count" to 1)))),
            "shipment" to mapOf("to_latitude" to -6.26, "to_longitude" to 106.81, "to_address_detail" to "Home"))
        // execute() runs the call on this thread, so the reference code is available at once.
        // body()!! throws if the reply is not a success.
        val reply = RetrofitConfig.createService(UrlConfig.URL_ORDER.url).submitOrder(body).execute().body()!!
        return reply.getAsJsonObject("data").get("reference_code").asString
    }

    private fun notificationTab() = TestHost.mainTab(R.id.navigation_notification, NotificationFragment::class.java)

    private fun nav(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.navigation)

    @Test
    fun listPagesAsItScrollsAndARowOpensItsOrder() {
        TestHost.signIn("081234561101")
        // Each of the two orders is moved through the three statuses in order. Together they
        // produce the 12 messages the paging checks expect: a first page of 10 and a second page
        // of 2.
        val refs = List(2) { order().also { ref -> listOf("READY_TO_PICKUP", "ON_THE_WAY", "DELIVERED").forEach { TestHost.server.advanceOrder(ref, it) } } }
        val controller = notificationTab()
        val main = controller.get()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.content) as NotificationFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview_notification)
        // The adapter may still be null, hence ?: 0. Elvis binds tighter than >=, so this reads as
        // (itemCount ?: 0) >= 10.
        idleUntil(what = "first page") { list.adapter?.itemCount ?: 0 >= 10 }
        assertTrue("unread badge", nav(main).getBadge(R.id.navigation_notification)!!.isVisible)

        // Scrolling to the last loaded row is what brings in the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil(what = "second page") { list.adapter!!.itemCount == 12 }
        // An extra drain of the main looper, followed by a second check of 12, confirms that no
        // further page is added after the last one.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(12, list.adapter!!.itemCount)
        // back on the tab after paging, the list starts again from page 1
        controller.pause().resume()
        idleUntil(what = "first page again") { list.adapter!!.itemCount == 10 }

        // newest first: the second order's points, rating, then "delivered" (a tracking message)
        list.scrollToPosition(2)
        // Position 2 may not be laid out until the scroll settles, so its holder is awaited.
        idleUntil(what = "row laid out") { list.findViewHolderForAdapterPosition(2) != null }
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(TestHost.texts(row).toString(), TestHost.texts(row).any { it.contains("delivered") })
        row.performClick()
        // peekNextStartedActivity leaves the intent in the queue, so TestHost.follow can still use
        // it below.
        idleUntil(what = "order detail") { shadowOf(main).peekNextStartedActivity() != null }
        val detail = TestHost.follow(main, DetailOnGoingActivity::class.java).get()
        // refs[1] is the second order placed, which is the newest.
        assertEquals(refs[1], detail.intent.getStringExtra("RefCode"))
        // Opening the order also switches MainActivity to the orders tab.
        idleUntil(what = "orders tab") { main.supportFragmentManager.findFragmentById(R.id.content) is OrderFragment }
        idleUntil(what = "order shown") { TestHost.texts(detail.window.decorView).any { it.contains(refs[1]) } }
    }

    @Test
    fun noMessagesShowTheEmptyStateAndNoBadge() {
        TestHost.signIn("081234561102")
        val main = notificationTab().get()
        val view = main.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        idleUntil(what = "empty state") { TestHost.texts(view).contains(main.getString(R.string.title_empty_notif)) }
        idleUntil(what = "badge") { nav(main).getBadge(R.id.navigation_notification) != null }
        assertFalse(nav(main).getBadge(R.id.navigation_notification)!!.isVisible)
    }

    /**
     * Builds a message of the given type with brand 2, group 3 and menu 202 by default, and starts
     * the detail screen with it under the NotifMessage extra. It then checks that the body is
     * shown and presses the action button, and returns the activity so the caller can inspect what
     * it started.
     */
    private fun detail(type: String, brandId: String = "2"): NotificationDetailActivity {
        val message = NotificationResponse.Message(body = "Body of $type", type = type, brandId = brandId, groupIdx = 3,
            menuId = 202, title = "Title", buttonName = "Go")
        val intent = Intent().putExtra("NotifMessage", message)
        val activity = Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup().get()
        assertTrue(TestHost.texts(activity.window.decorView).contains("Body of $type"))
        activity.findViewById<Button>(R.id.button_action_notif).performClick()
        return activity
    }

    @Test
    fun detailButtonLeadsToMenuVoucherOrProfileByType() {
        TestHost.signIn("081234561103")
        var next = shadowOf(detail("PROMO_MENU_PUSH_NOTIF")).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        // ScrollMenuIndex carries groupIdx, which is 3. The brand is kept in the shared
        // AppHelper.saveBrandSelected as the number 2, parsed from the string brandId, and a later
        // message overwrites it.
        assertEquals(3, next.getIntExtra("ScrollMenuIndex", 0))
        assertEquals(2, AppHelper.saveBrandSelected)
        next = shadowOf(detail("PROMO_MENU", "1")).nextStartedActivity
        // For PROMO_MENU the menuId, 202, is passed as MENU_ITEM_BANNER.
        assertEquals(202, next.getIntExtra("MENU_ITEM_BANNER", 0))
        assertEquals(1, AppHelper.saveBrandSelected)
        assertEquals(MenuActivity::class.java.name, shadowOf(detail("PROMO_BRAND_PUSH_NOTIF")).nextStartedActivity.component?.className)
        val voucher = detail("PROMO_VOUCHER")
        assertEquals(VoucherActivity::class.java.name, shadowOf(voucher).nextStartedActivity.component?.className)
        // After starting VoucherActivity, the detail screen finishes itself.
        assertTrue(voucher.isFinishing)

        // The PROMO_PROFILE result is checked through the tab that MainActivity shows, so
        // MainActivity is opened first.
        val main = notificationTab().get()
        val profile = detail("PROMO_PROFILE")
        assertTrue(profile.isFinishing)
        idleUntil(what = "profile tab") { main.supportFragmentManager.findFragmentById(R.id.content) is ProfileFragment }
        assertEquals(R.id.navigation_profile, nav(main).selectedItemId)

        // a message without a brand opens nothing and says the promo is not available
        val broken = detail("PROMO_MENU_PUSH_NOTIF", brandId = "")
        // nextStartedActivity returns null when nothing was started.
        assertEquals(null, shadowOf(broken).nextStartedActivity)
        // This takes the custom view of the latest toast and reads the texts inside it.
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast().view!!
        assertTrue(TestHost.texts(toast).contains(broken.getString(R.string.promo_tidak_tersedia)))
    }
}

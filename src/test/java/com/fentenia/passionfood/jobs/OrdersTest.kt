/*
 * Covers the orders tab and DetailOnGoingActivity. ordersPlace submits a two-item order for brand
 * 1 through the order service and returns its reference code. TestHost.server.advanceOrder sets
 * that order's status, and ordersOpenDetail opens the order's detail and waits for its number to
 * appear. The first test finds the order in the on-going list, then checks the empty history, the
 * help link, the detail contents and the tracking page. The second checks which actions each
 * status shows and that reorder refills the cart, and the third follows a payment return link into
 * the detail.
 */
package com.fentenia.passionfood.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.main.menu.order.OrderFragment
import com.fentenia.passionfood.module.main.menu.order.menu.DetailOnGoingActivity
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.utils.helper.WebViewActivity
import com.fentenia.passionfood.utils.toIDR
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.vicpin.krealmextensions.queryAll
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Places an order for the signed-in user through the app's Services, with the body CartActivity sends.
 * The API stand-in lives as long as the test JVM, so each test signs in with its own phone.
 */
internal fun ordersPlace(payment: String = "CASH"): String {
    // authData!! requires a prior signIn.
    val user = AuthManager.getInstance().authData!!
    val shipment = JsonObject().apply {
        addProperty("to_address_detail", "Jl. Bangka 5"); addProperty("to_special_notes", "Blue gate")
        addProperty("to_latitude", -6.262); addProperty("to_longitude", 106.816)
    }
    // Item 101 at 2 x 35.000 plus item 103 at 1 x 38.000 makes the 108.000 that the detail test
    // looks for.
    val items = listOf(mapOf("item_master_id" to 101, "item_id" to 1101, "item_price" to 35000, "item_count" to 2, "item_note" to ""),
        mapOf("item_master_id" to 103, "item_id" to 1103, "item_price" to 38000, "item_count" to 1, "item_note" to ""))
    // A delivery fee of 0, no vouchers and no points leave the total shown equal to the item sum.
    val body = hashMapOf<String, Any>("outlet_id" to 1, "use_poin" to false, "outlet_alias" to "Kemang",
        "account_id" to user.userId, "phone_number" to user.phoneNumber, "customer_name" to user.name,
        "payment_type" to payment, "redirect_url" to "", "orders" to listOf(mapOf("brand_id" to 1, "items" to items)),
        "shipment" to shipment, "vouchers" to emptyList<String>(), "poin_redeem" to 0f, "delivery_fee" to 0f, "order_type" to "APPS")
    val reply = RetrofitConfig.createService(UrlConfig.URL_ORDER.url).submitOrder(body).execute()
    // A refused order fails here, with the server's error text in the message, instead of as a
    // null body on the next line.
    assertTrue("order refused: ${reply.errorBody()?.string()}", reply.isSuccessful)
    // The returned data.reference_code is the value later passed to DetailOnGoingActivity as
    // RefCode.
    return reply.body()!!.getAsJsonObject("data").get("reference_code").asString
}

/** Opens an order's detail as the app does (RefCode extra) and waits for it to load. */
internal fun ordersOpenDetail(ref: String): DetailOnGoingActivity {
    val detail = Robolectric.buildActivity(DetailOnGoingActivity::class.java,
        Intent().putExtra("RefCode", ref)).setup().get()
    // The order number label equals the reference code only once the detail has loaded.
    TestHost.idleUntil(what = "order detail") { detail.findViewById<android.widget.TextView>(R.id.label_order_number).text == ref }
    return detail
}

/**
 * Only VISIBLE counts as shown; both INVISIBLE and GONE count as hidden.
 */
internal fun ordersShown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

/** Job 10: the orders tab lists on-going and past orders; an order opens its detail and tracking. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    @Test
    fun ordersTabListsOrdersAndOpensTheirDetail() {
        TestHost.signIn("081200001201")
        val ref = ordersPlace()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_order).performClick()
        // The fragment's view is created after the tab click. Waiting for it keeps requireView
        // from throwing.
        TestHost.idleUntil(what = "orders tab") { main.supportFragmentManager.findFragmentByTag("OrderFragment")?.view != null }
        val tab = main.supportFragmentManager.findFragmentByTag("OrderFragment") as OrderFragment
        val pager = tab.requireView().findViewById<ViewPager>(R.id.view_pager_order)
        // This is a lambda so that each call re-reads the pager's current children, which can
        // change as pages are created.
        val lists = { (0 until pager.childCount).map { pager.getChildAt(it).findViewById<RecyclerView>(R.id.recyclerview_order) } }
        // Both a non-empty adapter and a laid-out row are needed before the texts are read.
        TestHost.idleUntil(what = "on-going list") { lists().any { (it.adapter?.itemCount ?: 0) > 0 && it.childCount > 0 } }
        val onGoing = lists().first { (it.adapter?.itemCount ?: 0) > 0 }
        // The summary names the first item and counts the rest, giving "Chicken Teriyaki Bowl and
        // 1 more" for two items.
        assertTrue(TestHost.texts(onGoing).toString(), TestHost.texts(onGoing).any { it.startsWith("Chicken Teriyaki Bowl and 1 more") })

        // History tab: nothing delivered yet, so its empty state shows.
        tab.requireView().findViewById<TabLayout>(R.id.tab_layout_order).getTabAt(1)!!.select()
        TestHost.idleUntil(what = "history empty state") { TestHost.texts(tab.requireView()).contains("No order history yet") }

        // The (draggable) help button opens WhatsApp.
        val help = tab.requireView().findViewById<View>(R.id.floating_help_centre_order)
        help.performClick()
        // Only the data URI of the started intent is checked, for a whatsapp link.
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().contains("whatsapp"))

        tab.requireView().findViewById<TabLayout>(R.id.tab_layout_order).getTabAt(0)!!.select()
        // After switching back to the first tab, the rows are awaited again before one is clicked.
        TestHost.idleUntil(what = "on-going row") { onGoing.childCount > 0 }
        onGoing.getChildAt(0).performClick()
        val detail = TestHost.follow(main, DetailOnGoingActivity::class.java).get()
        TestHost.idleUntil(what = "order detail") { detail.findViewById<android.widget.TextView>(R.id.label_order_number).text == ref }
        TestHost.idleUntil(what = "order items") { detail.findViewById<RecyclerView>(R.id.recyclerview_detail_ongoing).childCount > 0 }
        val texts = TestHost.texts(detail.window.decorView)
        // The expected total is formatted with the app's own toIDR, so it matches the format shown
        // on screen.
        listOf("Your order is being prepared", "Chicken Teriyaki Bowl", "Salted Egg Chicken Bowl", "Cash", "Notes: Blue gate", 108000f.toIDR())
            .forEach { assertTrue("$it in $texts", texts.contains(it)) }
        // The "2 x" line belongs to item 101, which was ordered twice.
        assertTrue(texts.toString(), texts.any { it.startsWith("2 x") })

        detail.findViewById<View>(R.id.button_track_order).performClick()
        val web = shadowOf(detail).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The tracking URL has to end with /track/ followed by the reference code.
        assertTrue(web.getStringExtra("TrackingOrder")!!.endsWith("/track/$ref"))
    }

    @Test
    fun statusDecidesTheDetailActions() {
        TestHost.signIn("081200001202")
        // An EWALLET order that has not been advanced shows the retry-payment view and hides both
        // tracking and reorder.
        val pending = ordersOpenDetail(ordersPlace("EWALLET"))
        assertTrue(ordersShown(pending, R.id.view_retry_payment))
        assertTrue(!ordersShown(pending, R.id.button_track_order) && !ordersShown(pending, R.id.button_reorder))
        // Changing the payment opens a URL containing /pay/ with ACTION_VIEW.
        pending.findViewById<View>(R.id.button_change_payment).performClick()
        val pay = shadowOf(pending).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertTrue(pay.dataString!!.contains("/pay/"))

        val onWayRef = ordersPlace()
        // Moving straight to ON_THE_WAY, without the earlier statuses, is enough for the driver
        // view to appear.
        TestHost.server.advanceOrder(onWayRef, "ON_THE_WAY")
        val onWay = ordersOpenDetail(onWayRef)
        assertTrue(ordersShown(onWay, R.id.button_track_order) && ordersShown(onWay, R.id.view_detail_driver))
        // Either of two driver names is accepted.
        assertTrue(TestHost.texts(onWay.window.decorView).any { it == "Budi Santoso" || it == "Rina Wulandari" })
        assertTrue(!ordersShown(onWay, R.id.view_retry_payment) && !ordersShown(onWay, R.id.button_reorder) && !ordersShown(onWay, R.id.view_rating_order))

        val cancelRef = ordersPlace()
        TestHost.server.advanceOrder(cancelRef, "CANCEL")
        val cancelled = ordersOpenDetail(cancelRef)
        assertTrue(ordersShown(cancelled, R.id.button_reorder) && !ordersShown(cancelled, R.id.button_track_order))
        assertTrue(!ordersShown(cancelled, R.id.view_rating_order))

        val doneRef = ordersPlace()
        TestHost.server.advanceOrder(doneRef, "DELIVERED")
        val done = ordersOpenDetail(doneRef)
        // The rating view shows up only after the page has loaded further, so it is awaited
        // instead of asserted at once.
        TestHost.idleUntil(what = "rating check") { ordersShown(done, R.id.view_rating_order) }
        assertTrue(ordersShown(done, R.id.button_rate_order) && ordersShown(done, R.id.button_reorder) && !ordersShown(done, R.id.button_track_order))

        // Reorder: the order's items go back into the cart.
        done.findViewById<View>(R.id.button_reorder).performClick()
        // Reorder writes the order's items back into the cart under brand 1, with 101 at 2 and 103
        // at 1, and then opens MenuActivity.
        val cart = OrderBrandItem().queryAll()
        assertEquals(listOf(1), cart.map { it.brandId })
        assertEquals(mapOf(101 to 2, 103 to 1), cart.first().orderItem.associate { it.itemMasterId to it.itemCount })
        assertEquals(MenuActivity::class.java.name, shadowOf(done).nextStartedActivity.component?.className)
    }

    @Test
    fun paymentReturnLinkOpensTheOrderDetail() {
        TestHost.signIn("081200001203")
        val ref = ordersPlace("EWALLET")
        // The deep link carries the reference code as order_id.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("passionfood://afterorder?order_id=$ref"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // When MainActivity starts with this link, it opens the order's detail with RefCode set.
        assertEquals(ref, TestHost.follow(main, DetailOnGoingActivity::class.java).get().intent.getStringExtra("RefCode"))
    }
}

/*
 * Covers rating a delivered order. deliveredOrder signs in, places an order with ordersPlace and
 * marks it DELIVERED on the test server. openRating goes from the order detail's rate button to
 * the rating screen, and loaded waits until that screen has five tag chips and shows the order
 * number. stored reads back through the app's rating service what the server kept for a ref code,
 * so outcomes are checked on the server as well as on screen.
 */
package com.fentenia.passionfood.jobs

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.main.menu.order.menu.DetailOnGoingActivity
import com.fentenia.passionfood.module.rating.RatingOrderActivity
import com.fentenia.passionfood.utils.firebase.FirebaseService
import com.fentenia.passionfood.utils.helper.AppHelper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10, rating: a delivered order is rated from its detail; incomplete ratings are refused; the reminder leads there. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    /**
     * Each test passes its own phone number, so each order belongs to a different user.
     */
    private fun deliveredOrder(phone: String): String {
        TestHost.signIn(phone)
        return ordersPlace().also { TestHost.server.advanceOrder(it, "DELIVERED") }
    }

    /** From the detail's rate button to a loaded rating screen. */
    private fun openRating(ref: String): RatingOrderActivity {
        val detail = ordersOpenDetail(ref)
        // The rate button appears only after the detail has loaded the order, so the test waits
        // before clicking it.
        TestHost.idleUntil(what = "rate button") { ordersShown(detail, R.id.button_rate_order) }
        detail.findViewById<View>(R.id.button_rate_order).performClick()
        return loaded(TestHost.follow(detail, RatingOrderActivity::class.java).get(), ref)
    }

    private fun loaded(rating: RatingOrderActivity, ref: String): RatingOrderActivity {
        // Five chips is the readiness signal. The number label must match the ref code the screen
        // was opened for.
        TestHost.idleUntil(what = "rating tags") { rating.findViewById<ChipGroup>(R.id.chip_tag_order).childCount == 5 }
        assertEquals(ref, rating.findViewById<TextView>(R.id.label_order_number).text.toString())
        return rating
    }

    /**
     * status in data tells whether a rating exists. order holds rating, notes and tags, and menus
     * holds the per-item ratings.
     */
    private fun stored(ref: String) =
        RetrofitConfig.createService(UrlConfig.URL_RATING.url).checkHasRating(ref).execute().body()!!.getAsJsonObject("data")

    @Test
    fun ratesADeliveredOrderFromItsDetail() {
        val ref = deliveredOrder("081200001211")
        val rating = openRating(ref)
        // Three stars reveal the tag section and the suggestion section.
        rating.findViewById<RatingBar>(R.id.ratingbar_order).rating = 3f
        assertTrue(ordersShown(rating, R.id.view_tagging_rating) && ordersShown(rating, R.id.view_suggestion))
        (rating.findViewById<ChipGroup>(R.id.chip_tag_order).getChildAt(1) as Chip).performClick()
        rating.findViewById<EditText>(R.id.editext_kritik_saran).setText("Arrived late")
        val menus = rating.findViewById<RecyclerView>(R.id.recyclerview_rate_menu)
        // The first outer row must have bound its inner list of two item rows before an item can
        // be thumbed up.
        TestHost.idleUntil(what = "menus to rate") { menus.childCount > 0 && menus.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerview_item_menu).childCount == 2 }
        menus.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerview_item_menu).getChildAt(0)
            .findViewById<View>(R.id.image_thumb_up).performClick()
        // that row reused for the other item shows it unrated
        val items = menus.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerview_item_menu)
        // Calling bindViewHolder on the holder that shows item 0 imitates RecyclerView recycling
        // it for position 1. The icon is compared by the drawable resource it was created from.
        val reused = items.getChildViewHolder(items.getChildAt(0)).also { items.adapter!!.bindViewHolder(it, 1) }
        assertEquals(R.drawable.icon_thumb_up_inactive, shadowOf(reused.itemView.findViewById<View>(R.id.image_thumb_up).background).createdFromResId)
        rating.findViewById<View>(R.id.button_loading).performClick()
        // The screen closes once the rating has been sent.
        TestHost.idleUntil(what = "rating sent and screen closed") { rating.isFinishing }

        val saved = stored(ref)
        assertTrue(saved.get("status").asBoolean)
        assertEquals(3, saved.getAsJsonObject("order").get("rating").asInt)
        assertEquals("Arrived late", saved.getAsJsonObject("order").get("notes").asString)
        // Chip index 1 is stored as tag id 2, and the thumbed-up item 101 as a menu rating of 5.
        assertEquals("[2]", saved.getAsJsonObject("order").get("tags").toString())
        assertEquals("[{\"menu_id\":101,\"rating\":5}]", saved.get("menus").toString())

        // Back on the detail: the stars show and the rate button is gone.
        val detail = ordersOpenDetail(ref)
        // The detail checks for an existing rating, then shows the stars in place of the rate
        // button.
        TestHost.idleUntil(what = "rating check") { ordersShown(detail, R.id.view_rating_order) }
        assertEquals(3f, detail.findViewById<RatingBar>(R.id.ratingbar_order).rating)
        assertFalse(ordersShown(detail, R.id.button_rate_order))
    }

    @Test
    fun incompleteRatingIsRefused() {
        val ref = deliveredOrder("081200001212")
        val rating = openRating(ref)
        val submit = rating.findViewById<View>(R.id.button_loading)
        // No stars yet: the menu part is blocked and submit sends nothing.
        assertTrue(ordersShown(rating, R.id.view_block_rate_menu))
        submit.performClick()
        // Stars given then taken back: submit is disabled again.
        val stars = rating.findViewById<RatingBar>(R.id.ratingbar_order)
        stars.rating = 4f
        // Any star count above zero enables submit. Going back to zero disables it and brings back
        // the menu block.
        assertTrue(submit.isEnabled)
        stars.rating = 0f
        assertFalse(submit.isEnabled)
        assertTrue(ordersShown(rating, R.id.view_block_rate_menu))
        // The fixed wait gives any request from the earlier click time to reach the server before
        // the test checks that nothing was stored.
        Thread.sleep(300)
        assertFalse(stored(ref).get("status").asBoolean)
    }

    @Test
    fun ratingReminderLeadsToTheRatingScreen() {
        val ref = deliveredOrder("081200001213")
        // MainActivity is already open when the push arrives, so the reminder must appear on the
        // running screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val push = RemoteMessage(Bundle().apply {
            putString("type", "RATING_PUSH_NOTIF"); putString("ref_code", ref)
            putString("gcm.n.e", "1"); putString("gcm.n.title", "How was your order?"); putString("gcm.n.body", "Rate order $ref.")
        })
        // The message is handed straight to the service's onMessageReceived, as FCM would.
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(push)
        assertEquals(ref, AppHelper.refCodeRating)
        // The push makes MainActivity show the floating rating reminder. Tapping it opens the
        // order's detail, which goes straight on to rating.
        TestHost.idleUntil(what = "rating reminder") { ordersShown(main, R.id.view_float_rating) }
        main.findViewById<View>(R.id.view_float_rating).performClick()
        val detail = TestHost.follow(main, DetailOnGoingActivity::class.java).get()
        TestHost.idleUntil(what = "straight to rating") { shadowOf(detail).peekNextStartedActivity() != null }
        loaded(TestHost.follow(detail, RatingOrderActivity::class.java).get(), ref)
    }
}

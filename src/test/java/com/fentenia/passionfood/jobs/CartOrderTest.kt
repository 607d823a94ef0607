/*
 * Runs the cart from menu taps through to sending an order. The helpers open home and the menu,
 * and the test follows CartActivity from the menu's cart bar. Each test uses its own phone number
 * and waits on label text for prices, vouchers and points that come back from server answers.
 * Choices that other screens make, such as voucher, brand and payment method, are set directly on
 * AppHelper before the cart opens. The tests check the totals, the notes dialog and the payment
 * sheet, and points with their rules sheet across a recreate. They also cover refusals for an
 * unmet voucher and an over-weight order, and a cart row bound to another item.
 */
package com.fentenia.passionfood.jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.module.cart.CartActivity
import com.fentenia.passionfood.module.cart.PaymentBottomSheet
import com.fentenia.passionfood.module.cart.RulesPointsFragment
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.main.menu.home.scanner.ScannerViewModel
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import com.vicpin.krealmextensions.queryAll
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * HostGeocoder resolves every point to the same Kemang street, so these tests get one address
 * whatever location the home screen uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class CartOrderTest {

    /** Menu add buttons tapped once per name, then the cart bar opens CartActivity (checkOrder done). */
    private fun cartWith(phone: String, vararg names: String): ActivityController<CartActivity> {
        val menu = openMenu(phone).get()
        // Names are tapped in the given order; a name listed twice is tapped twice, giving the
        // first test a teriyaki count of 2.
        for (name in names) {
            rowOf(menu.window.decorView, name).findViewById<View>(R.id.button_add).performClick()
            // Lets each tap's posted work run before the next tap.
            settle()
        }
        menu.findViewById<View>(R.id.view_cart).performClick()
        val cart = TestHost.follow(menu, CartActivity::class.java)
        // Ready once the fee label differs from the total and does not end in " 0", meaning a
        // non-zero fee has arrived; a zero fee keeps this waiting.
        TestHost.idleUntil(what = "delivery fee") { text(cart.get(), R.id.label_price_delivery_fee) != text(cart.get(), R.id.label_price_total) && !text(cart.get(), R.id.label_price_delivery_fee).endsWith(" 0") }
        return cart
    }

    private fun text(cart: CartActivity, id: Int) = cart.findViewById<TextView>(id).text.toString()

    @Test
    fun cartWithVoucherNotesAndPaymentSubmitsToThePaymentUrl() {
        // the voucher screen (another job) leaves its choice here
        AppHelper.saveVoucherSelected = Voucher(voucherCode = "HEMAT20", voucherName = "20% off")
        val cart = cartWith("081200090301", "Chicken Teriyaki Bowl", "Chicken Teriyaki Bowl", "Beef Blackpepper Bowl").get()
        val root = cart.window.decorView
        TestHost.idleUntil(what = "voucher") { text(cart, R.id.label_total_discount).contains("15.000") }
        assertTrue(TestHost.texts(root).contains("Rice Bowl Co"))
        // 2 x 35.000 + 37.800; fee 9.000 less 5.000 above 100.000; voucher 20% capped at 15.000
        assertTrue(text(cart, R.id.label_price_subtotal).contains("107.800"))
        assertEquals("(9.000-5.000)", text(cart, R.id.label_calculate_fee))
        assertTrue(text(cart, R.id.label_price_delivery_fee).contains("4.000"))
        // Worked: 70.000 + 37.800 = 107.800; 20% of that is 21.560, capped at 15.000; 107.800 +
        // 4.000 - 15.000 = 96.800.
        assertTrue(text(cart, R.id.label_price_total).contains("96.800"))

        cart.findViewById<View>(R.id.label_add_notes).performClick()
        val notes = ShadowDialog.getLatestDialog()
        notes.findViewById<EditText>(R.id.editext_add_notes_driver).setText("Gate 2")
        // Saving the dialog writes its text back into the notes label.
        notes.findViewById<View>(R.id.button_save_notes).performClick()
        assertEquals("Gate 2", text(cart, R.id.label_add_notes))

        cart.findViewById<View>(R.id.view_container_payment).performClick()
        // The sheet is found by tag and counts only once its list has laid out rows.
        TestHost.idleUntil(what = "payment sheet") {
            ((cart.supportFragmentManager.findFragmentByTag("payment_method") as? PaymentBottomSheet)?.dialog
                ?.findViewById<RecyclerView>(R.id.recyclerview_payment)?.childCount ?: 0) > 0
        }
        val list = (cart.supportFragmentManager.findFragmentByTag("payment_method") as PaymentBottomSheet).dialog!!
            .findViewById<RecyclerView>(R.id.recyclerview_payment)
        // The first text of each row is its label; the three methods must appear in this order,
        // and the first one is picked.
        assertEquals(listOf("E-Wallet", "OVO", "Cash"), (0 until list.childCount).map { TestHost.texts(list.getChildAt(it))[0] })
        list.getChildAt(0).performClick()
        assertEquals("E-Wallet", text(cart, R.id.label_payment))

        cart.findViewById<View>(R.id.button_send_order).performClick()
        // The wait ends when any activity start is queued; the next lines check that it is
        // MainActivity.
        TestHost.idleUntil(what = "submit") { shadowOf(cart).peekNextStartedActivity() != null }
        val next = shadowOf(cart).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val ref = next.getStringExtra("RefCode")!!
        // The payment URL is the server's base URL, then "/pay/", then the order's reference code.
        assertEquals(TestHost.server.baseUrl() + "/pay/" + ref, next.getStringExtra("ToURLPayment"))
        // After sending, the local order items are gone and the voucher choice is reset.
        assertTrue(OrderItem().queryAll().isEmpty())
        assertNull(AppHelper.saveVoucherSelected)
        // the order waits for payment at the stand-in: it can still move on to cooking
        TestHost.server.advanceOrder(ref, "COOKING")
    }

    @Test
    fun pointsToggleAsksCalculatePointAndAnEmptiedCartGoesBackToTheMenu() {
        val controller = cartWith("081200090302", "Salted Egg Chicken Bowl")
        val cart = controller.get()
        // the user scans a 50-point QR code (job 14's view model) before using points
        val scan = ScannerViewModel().apply { qrRedeem("PF-QR-KMG-001") }
        // The scan runs in its own view model outside the cart; the points it earns are what the
        // toggle then offers.
        TestHost.idleUntil(what = "points earned") { scan.formResult.value?.isSuccess == true }
        cart.findViewById<Switch>(R.id.toggle_poin).isChecked = true
        TestHost.idleUntil(what = "allowed points") { text(cart, R.id.label_count_total_point).contains("50") }
        // 38.000 + fee 9.000 - 50 points
        assertTrue(text(cart, R.id.label_price_total).contains("46.950"))
        cart.findViewById<View>(R.id.button_info_points).performClick()
        settle()
        // turned with the rules open, the sheet comes back with the same rules
        val turned = controller.recreate().get()
        settle()
        val rules = (turned.supportFragmentManager.findFragmentByTag("points_rules") as RulesPointsFragment).dialog!!
        assertTrue(rules.findViewById<TextView>(R.id.label_rules_points).text.startsWith("You can use up to 50 points"))
        rules.dismiss()
        turned.findViewById<Switch>(R.id.toggle_poin).isChecked = false
        // Points off puts the total back to 38.000 + 9.000 = 47.000.
        TestHost.idleUntil(what = "total without points") { text(turned, R.id.label_price_total).contains("47.000") }

        val row = rowOf(turned.window.decorView, "Salted Egg Chicken Bowl")
        row.findViewById<View>(R.id.button_min_cell).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(OrderItem().queryAll().isEmpty())
        // With the cart empty, the cart must start MenuActivity and finish.
        TestHost.follow(turned, MenuActivity::class.java)
        assertTrue(turned.isFinishing)
    }

    @Test
    fun unmetVoucherAndOrderOverTheLimitAreRefused() {
        AppHelper.saveVoucherSelected = Voucher(voucherCode = "HEMAT20", voucherName = "20% off")
        AppHelper.savePaymentMethod(3)
        val cart = cartWith("081200090303", "Chicken Teriyaki Bowl").get()
        // 35.000 is below the voucher's 50.000 minimum: validation fails and the order is not sent
        TestHost.idleUntil(what = "voucher refused") { cart.findViewById<View>(R.id.button_send_order).visibility == View.VISIBLE }
        assertTrue(text(cart, R.id.label_total_discount).contains(" 0"))
        cart.findViewById<View>(R.id.button_send_order).performClick()
        settle()
        // No activity may start while the voucher's minimum is unmet.
        assertNull(shadowOf(cart).peekNextStartedActivity())

        // 12 x 0.45 kg is over the 5 kg limit
        AppHelper.saveVoucherSelected = null
        // 11 plus taps take the single teriyaki to 12; the voucher was cleared so that only the
        // weight limit can refuse.
        repeat(11) {
            rowOf(cart.window.decorView, "Chicken Teriyaki Bowl").findViewById<View>(R.id.button_plus_cell).performClick()
            settle()
        }
        TestHost.idleUntil(what = "limit") { text(cart, R.id.label_message_order_limit).startsWith("Your order is too big") }
        // The count reaches 12 past the limit: the taps are not blocked, and only sending is
        // refused.
        assertEquals(12, OrderItem().queryAll()[0].itemCount)
        cart.findViewById<View>(R.id.button_send_order).performClick()
        settle()
        assertNull(shadowOf(cart).peekNextStartedActivity())
    }

    @Test
    fun aCartRowReusedForAnotherItemShowsThatItemsLimit() {
        openHome("081200090304")
        // the brand picker's choice: Sweet Spot, whose lava cake is limited to 3
        AppHelper.saveBrandSelected = 3
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        TestHost.idleUntil(what = "desserts") { TestHost.texts(menu.window.decorView).any { it.equals("Mango Sticky Rice", true) } }
        // Mango is added once, then lava is added and raised twice, leaving lava at its limit of
        // 3.
        for (tap in listOf("Mango Sticky Rice" to R.id.button_add, "Chocolate Lava Cake" to R.id.button_add,
                "Chocolate Lava Cake" to R.id.button_plus_cell, "Chocolate Lava Cake" to R.id.button_plus_cell)) {
            rowOf(menu.window.decorView, tap.first).findViewById<View>(tap.second).performClick()
            settle()
        }
        menu.findViewById<View>(R.id.view_cart).performClick()
        val cart = TestHost.follow(menu, CartActivity::class.java).get()
        TestHost.idleUntil(what = "cart rows") { TestHost.texts(cart.window.decorView).contains("Max 3") }
        val lava = rowOf(cart.window.decorView, "Chocolate Lava Cake")
        // At its limit, lava's plus button is disabled.
        assertFalse(lava.findViewById<View>(R.id.button_plus_cell).isEnabled)
        val rows = lava.parent as RecyclerView
        // Binding adapter position 0 into the lava row's holder must clear the limit state: plus
        // enabled and the max label empty.
        rows.adapter!!.bindViewHolder(rows.getChildViewHolder(lava), 0)
        assertTrue(lava.findViewById<View>(R.id.button_plus_cell).isEnabled)
        assertEquals("", lava.findViewById<TextView>(R.id.label_max_item).text.toString())
    }
}

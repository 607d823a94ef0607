/*
 * Exercises MenuActivity as it is reached from home. openMenu taps the first brand row and follows
 * the started activity until a known item shows. The first test checks the category tabs, a
 * discounted row, the detail sheet adding two of an item to the Realm-backed cart, a sold-out row
 * and its rebinding, and that an open sheet survives a recreate. The second uses the plus and
 * minus buttons on the rows and checks the stored OrderItem and OrderBrandItem rows and the cart
 * total after each change, down to an empty cart. Geocoding is shadowed by HostGeocoder.
 */
package com.fentenia.passionfood.jobs

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.module.menu.DetailMenuFragment
import com.fentenia.passionfood.module.menu.MenuActivity
import com.google.android.material.tabs.TabLayout
import com.vicpin.krealmextensions.queryAll
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Home -> the first brand's MenuActivity, its list loaded from getMenu. */
internal fun openMenu(phone: String): ActivityController<MenuActivity> {
    // Opens home for the signed-in phone and taps the first brand row, which starts MenuActivity.
    val main = openHome(phone).get()
    brandRows(main)[0].performClick()
    val menu = TestHost.follow(main, MenuActivity::class.java)
    // The check scans every text under the window and compares with equals(..., true), so a title
    // shown in another letter case still counts.
    TestHost.idleUntil(what = "menu list") { TestHost.texts(menu.get().window.decorView).any { it.equals("Chicken Teriyaki Bowl", true) } }
    return menu
}

/**
 * Looks up the sheet by its fragment tag. The result is null while no DetailMenuFragment is
 * attached or its dialog does not exist yet, which lets callers poll it.
 */
private fun detailSheet(menu: MenuActivity) = (menu.supportFragmentManager.findFragmentByTag("TAG") as? DetailMenuFragment)?.dialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class MenuTest {

    @Test
    fun menuShowsCategoriesSoldOutAndDetailAddsToCart() {
        val controller = openMenu("081200090201")
        val menu = controller.get()
        val root = menu.window.decorView
        val tabs = menu.findViewById<TabLayout>(R.id.tabLayout)
        // Tab titles are compared in order, so the categories must appear in this sequence.
        assertEquals(listOf("Rice Bowls", "Sides & Drinks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // 102 is 10% off: 42.000 struck out, 37.800 shown
        val beef = rowOf(root, "Beef Blackpepper Bowl")
        assertTrue(TestHost.texts(beef).containsAll(listOf("10%")))
        assertTrue(beef.findViewById<TextView>(R.id.label_price_strike).text.contains("42.000"))
        assertTrue(beef.findViewById<TextView>(R.id.label_price).text.contains("37.800"))

        beef.performClick()
        // The sheet is a dialog fragment that appears after the click. Waiting until its add
        // button is found means the non-null assertions below find a dialog with its views.
        TestHost.idleUntil(what = "detail sheet") {
            (menu.supportFragmentManager.findFragmentByTag("TAG") as? DetailMenuFragment)?.dialog?.findViewById<View>(R.id.button_add_item) != null
        }
        val dialog = (menu.supportFragmentManager.findFragmentByTag("TAG") as DetailMenuFragment).dialog!!
        dialog.findViewById<View>(R.id.button_plus_item).performClick()
        // One plus from the starting count of 1 gives 2. The add button then shows 2 x 37.800 =
        // 75.600.
        assertEquals("2", dialog.findViewById<TextView>(R.id.label_item_count).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.button_add_item).text.contains("75.600"))
        dialog.findViewById<View>(R.id.button_add_item).performClick()
        // The cart is queried only after the sheet has closed.
        TestHost.idleUntil { !dialog.isShowing }

        val order = OrderBrandItem().queryAll()
        // The cart holds one brand row, for brand 1, with item 102 at count 2.
        assertEquals(listOf(1), order.map { it.brandId })
        assertEquals(listOf(102 to 2), order[0].orderItem.map { it.itemMasterId to it.itemCount })
        assertTrue(TestHost.texts(menu.findViewById(R.id.view_cart)).any { it.contains("75.600") })

        // 104, further down, is sold out at this outlet: dimmed, its add button off
        menu.findViewById<RecyclerView>(R.id.recyclerViewMenu).scrollToPosition(1)
        // Position 1 of the outer list is the second category. Its nested list has to bind before
        // the tofu row can be found.
        TestHost.idleUntil(what = "second category") { TestHost.texts(root).any { it.equals("Crispy Tofu", true) } }
        val tofu = rowOf(root, "Crispy Tofu")
        // An alpha of 0.3 is the dimmed sold-out look; 1 is the normal one.
        assertEquals(0.3f, tofu.findViewById<View>(R.id.cardItem).alpha)
        assertFalse(tofu.findViewById<Button>(R.id.button_add).isEnabled)
        // that row reused for the next item shows it available
        val drinks = tofu.parent as RecyclerView
        // Calling bindViewHolder on the same holder mimics recycling. Alpha and the enabled state
        // have to be set on every bind, or the sold-out look would stay on the next item.
        drinks.adapter!!.bindViewHolder(drinks.getChildViewHolder(tofu), 1)
        assertEquals(1f, tofu.findViewById<View>(R.id.cardItem).alpha)
        assertTrue(tofu.findViewById<Button>(R.id.button_add).isEnabled)

        // turned with an item's sheet open, the sheet comes back with that item
        tofu.performClick()
        // The row was rebound to position 1, so its click opens the sheet for Iced Tea rather than
        // Crispy Tofu.
        TestHost.idleUntil(what = "tea sheet") { detailSheet(menu)?.isShowing == true }
        // recreate() destroys and rebuilds the activity as a configuration change does. The sheet
        // has to come back through the new fragment manager, showing the same item.
        val turned = controller.recreate().get()
        TestHost.idleUntil(what = "sheet after turning") { detailSheet(turned)?.isShowing == true }
        assertTrue(TestHost.texts(detailSheet(turned)!!.window!!.decorView).any { it.equals("Iced Tea", true) })
    }

    @Test
    fun listButtonsChangeCountsAndRemoveTheItem() {
        val menu = openMenu("081200090202").get()
        val root = menu.window.decorView
        rowOf(root, "Salted Egg Chicken Bowl").findViewById<View>(R.id.button_add).performClick()
        // The second add runs only after the first item is stored.
        TestHost.idleUntil { OrderItem().queryAll().isNotEmpty() }
        rowOf(root, "Chicken Teriyaki Bowl").findViewById<View>(R.id.button_add).performClick()
        // Once an item is in the cart, its row shows the plus and minus group instead of the add
        // button.
        TestHost.idleUntil { rowOf(root, "Salted Egg Chicken Bowl").findViewById<View>(R.id.view_button_plus_min).visibility == View.VISIBLE }
        rowOf(root, "Salted Egg Chicken Bowl").findViewById<View>(R.id.button_plus_cell).performClick()
        TestHost.idleUntil { rowOf(root, "Salted Egg Chicken Bowl").findViewById<TextView>(R.id.label_count_item).text.toString() == "2" }
        // Item 103 (Salted Egg) at 2 and item 101 (Teriyaki) at 1 share a single brand row.
        assertEquals(mapOf(103 to 2, 101 to 1), OrderItem().queryAll().associate { it.itemMasterId to it.itemCount })
        assertEquals(1, OrderBrandItem().queryAll().size)
        // 35.000 + 2 x 38.000
        assertTrue(TestHost.texts(menu.findViewById(R.id.view_cart)).toString(), TestHost.texts(menu.findViewById(R.id.view_cart)).any { it.contains("111.000") })

        // Two minus taps take 103 from 2 to 0, and one more takes 101 from 1 to 0. At zero each
        // item is removed, and once both are gone the brand row is removed too.
        repeat(2) {
            rowOf(root, "Salted Egg Chicken Bowl").findViewById<View>(R.id.button_min_cell).performClick()
            settle()
        }
        rowOf(root, "Chicken Teriyaki Bowl").findViewById<View>(R.id.button_min_cell).performClick()
        settle()
        assertTrue(OrderItem().queryAll().isEmpty())
        assertTrue(OrderBrandItem().queryAll().isEmpty())
        // With its count gone, the row shows the plain add button again.
        assertEquals(View.VISIBLE, rowOf(root, "Salted Egg Chicken Bowl").findViewById<View>(R.id.button_add).visibility)
    }
}

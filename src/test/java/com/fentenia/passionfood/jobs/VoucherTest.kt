/*
 * Checks the voucher screen for a signed-in user. It covers the list shown, searching by code,
 * applying and removing a voucher for the cart, and the detail bottom sheet. The chosen voucher
 * lives in AppHelper's static fields, so it survives from one activity to the next. Each test
 * resets those fields and signs in with its own phone number. The helpers wait until the list has
 * rows, then find a row by its "Voucher Code: …" text.
 */
package com.fentenia.passionfood.jobs

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.module.voucher.VoucherActivity
import com.fentenia.passionfood.module.voucher.VoucherDetailBottomSheet
import com.fentenia.passionfood.module.voucher.menu.adapter.VoucherPagerAdapter
import com.fentenia.passionfood.utils.helper.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Job 9: the voucher list, code search, apply/remove for the cart, and the detail sheet. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest {
    /**
     * The AppHelper fields are static, so a selection made in one test would otherwise carry into
     * the next test run in the same JVM.
     */
    @Before
    fun clearSelection() {
        AppHelper.saveVoucherSelected = null
        AppHelper.voucherByCode = null
    }

    /**
     * The controller is returned, not just the activity, so a test can recreate the activity
     * later.
     */
    private fun open(phone: String): ActivityController<VoucherActivity> {
        TestHost.signIn(phone)
        val activity = Robolectric.buildActivity(VoucherActivity::class.java).setup()
        // The Elvis operator binds tighter than >, so this reads (itemCount ?: 0) > 0. An adapter
        // that is not yet set counts as empty.
        TestHost.idleUntil(what = "voucher list") { list(activity.get()).adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    private fun list(activity: VoucherActivity) = activity.findViewById<RecyclerView>(R.id.recyclerview_voucher)

    /** The list row showing this voucher code. */
    private fun row(activity: VoucherActivity, code: String): View {
        // Only attached child views are searched, so a row must be bound on screen to be found.
        // The wait comes first so that the first() call below does not throw.
        TestHost.idleUntil(what = "row $code") { (0 until list(activity).childCount).any { "Voucher Code: $code" in TestHost.texts(list(activity).getChildAt(it)) } }
        return (0 until list(activity).childCount).map { list(activity).getChildAt(it) }.first { "Voucher Code: $code" in TestHost.texts(it) }
    }

    private fun search(activity: VoucherActivity, code: String) {
        // setText alone does not search. The editor action DONE is what the screen is expected to
        // react to.
        activity.findViewById<EditText>(R.id.editext_search_voucher).apply { setText(code); onEditorAction(EditorInfo.IME_ACTION_DONE) }
    }

    @Test
    fun listsAppliesAndRemovesAVoucher() {
        val activity = open("081200001101").get()
        val shown = TestHost.texts(list(activity))
        assertTrue(shown.toString(), "Voucher Code: HEMAT20" in shown && "20% off your food, up to Rp15.000." in shown)
        // The list is expected to leave out MIE10K and LAMA5, which can only be reached through
        // search.
        assertFalse("private and expired vouchers stay hidden: $shown", shown.any { "MIE10K" in it || "LAMA5" in it })

        row(activity, "HEMAT20").findViewById<View>(R.id.button_apply).performClick()
        assertEquals("HEMAT20", AppHelper.saveVoucherSelected?.voucherCode)
        // Applying a voucher closes the screen and returns to its caller.
        assertTrue(activity.isFinishing)

        // A new instance must read the selection back from AppHelper, which is shown by the
        // applied row hiding its apply button.
        val again = Robolectric.buildActivity(VoucherActivity::class.java).setup().get()
        TestHost.idleUntil(what = "voucher list") { list(again).adapter?.itemCount ?: 0 > 0 }
        val applied = row(again, "HEMAT20")
        assertEquals(View.GONE, applied.findViewById<View>(R.id.button_apply).visibility)
        // Other rows stay applicable while one voucher is applied.
        assertEquals(View.VISIBLE, row(again, "ONGKIRFREE").findViewById<View>(R.id.button_apply).visibility)
        applied.findViewById<View>(R.id.button_remove).performClick()
        // Removing clears the static selection back to null.
        assertNull(AppHelper.saveVoucherSelected)
    }

    @Test
    fun searchFindsAPrivateCodeAndAnUnknownCodeShowsTheEmptyState() {
        val activity = open("081200001102").get()
        search(activity, "NOPE99")
        // An unknown code empties the list and shows the not-found text somewhere in the window.
        TestHost.idleUntil(what = "not-found state") { "Kode voucher tidak ditemukan." in TestHost.texts(activity.window.decorView) }
        assertEquals(0, list(activity).adapter!!.itemCount)

        // The lowercase query still finds MIE10K, so the search is expected to ignore case.
        search(activity, "mie10k")
        TestHost.idleUntil(what = "found code") { list(activity).adapter?.itemCount == 1 }
        assertFalse("Kode voucher tidak ditemukan." in TestHost.texts(activity.window.decorView))
        row(activity, "MIE10K").findViewById<View>(R.id.button_apply).performClick()
        assertEquals("MIE10K", AppHelper.saveVoucherSelected?.voucherCode)
        // A voucher found by search is also kept in voucherByCode, next to the selection.
        assertEquals("MIE10K", AppHelper.voucherByCode?.voucherCode)
    }

    @Test
    fun detailSheetShowsDescriptionAndRulesPages() {
        val controller = open("081200001103")
        val activity = controller.get()
        // findText returns null when no view says "Detail", so !! makes the test fail at this
        // point.
        findText(row(activity, "HEMAT20"), "Detail")!!.performClick()
        // The fragment can exist before its view is created, so the wait is on the view.
        TestHost.idleUntil(what = "detail sheet") { activity.supportFragmentManager.findFragmentByTag("detail_voucher")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("detail_voucher") as VoucherDetailBottomSheet
        val pager = sheet.requireView().findViewById<ViewPager>(R.id.view_pager_voucher)
        val pages = pager.adapter as VoucherPagerAdapter
        assertTrue("20% off" in TestHost.texts(sheet.requireView()))
        // Pager pages are created lazily, so the description page may have no view yet.
        TestHost.idleUntil(what = "description page") { pages.getItem(0).view != null }
        assertEquals(listOf("20% off your food, up to Rp15.000."), TestHost.texts(pages.getItem(0).requireView()))

        // Moving to page 1 makes the pager create the rules page, which is then waited for by its
        // text.
        pager.currentItem = 1
        TestHost.idleUntil(what = "rules page") { pages.getItem(1).view?.let { "Once per user" in TestHost.texts(it) } == true }
        assertEquals(listOf("Minimum order Rp50.000", "Maximum discount Rp15.000", "Once per user", "Cannot be combined with points"),
            TestHost.texts(pages.getItem(1).requireView()))

        // turned with the sheet open, it comes back with the same voucher
        val turned = controller.recreate().get()
        // This is a lambda so that each call queries the fragment manager again while fragments
        // are restored after recreate().
        val sheets = { turned.supportFragmentManager.fragments.filterIsInstance<VoucherDetailBottomSheet>() }
        // All restored sheets must have views and show the same voucher. Checking all sheets
        // rather than one copes with more than one being present.
        TestHost.idleUntil(what = "sheet after turning") { sheets().isNotEmpty() && sheets().all { it.view != null } }
        assertTrue(sheets().all { "20% off" in TestHost.texts(it.requireView()) })
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the text given. A partial match does not count.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}

/*
 * Checks TabulaPointActivity when it is started with the extras that home sends. openFromHome
 * reads the account's points record through HomeViewModel, builds the intent with its id, and
 * waits until the history list has an adapter. The tests then read the balance label and the
 * history rows, once for a new account and once for an account that has redeemed a QR code through
 * ScannerViewModel.
 */
package com.fentenia.passionfood.jobs

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.module.main.menu.home.HomeViewModel
import com.fentenia.passionfood.module.main.menu.home.scanner.ScannerViewModel
import com.fentenia.passionfood.module.main.menu.profile.TabulaPointActivity
import com.fentenia.passionfood.utils.toCurrency
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 13's points: TabulaPointActivity, opened as home opens it, shows the balance and its history. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {
    /** The points account as the home tab reads it (HomeViewModel.getPoints), then the screen home starts. */
    private fun openFromHome(): TabulaPointActivity {
        val home = HomeViewModel()
        home.getPoints()
        // getPoints completes asynchronously, so homeFormResult is awaited before its data is
        // read.
        TestHost.idleUntil(what = "points") { home.homeFormResult.value != null }
        // The id arrives as a Double in this JSONObject, so it is cast and then converted with
        // toInt().
        val points = home.homeFormResult.value!!.data as JSONObject
        val intent = Intent(AppController.getInstance(), TabulaPointActivity::class.java)
            .putExtra("PoinId", (points["id"] as Double).toInt()).putExtra("TotalPoin", 0f)
        val activity = Robolectric.buildActivity(TabulaPointActivity::class.java, intent).setup().get()
        TestHost.idleUntil(what = "history") { activity.findViewById<RecyclerView>(R.id.recyclerview_point).adapter != null }
        return activity
    }

    @Test
    fun newUserSeesZeroAndTheEmptyState() {
        TestHost.signIn("081200001301")
        val activity = openFromHome()
        assertTrue(TestHost.texts(activity.window.decorView).containsAll(listOf("Belum Ada Poin", "Riwayat poinmu akan muncul di sini.")))
        // The expected zero goes through toCurrency, so it matches the app's number format.
        assertEquals(0f.toCurrency(), activity.findViewById<TextView>(R.id.label_count_point).text.toString())
    }

    @Test
    fun redeemedPointsShowInTheBalanceAndHistory() {
        TestHost.signIn("081200001302")
        val scanner = ScannerViewModel()
        scanner.qrRedeem("PF-QR-BDG-001")
        // The redeem must finish, meaning formResult is non-null, before home reads the points;
        // otherwise the balance could still be 0.
        TestHost.idleUntil(what = "redeem") { scanner.formResult.value != null }
        val activity = openFromHome()
        val label = activity.findViewById<TextView>(R.id.label_count_point)
        // 30 is the balance after this single redeem.
        TestHost.idleUntil(what = "balance") { label.text.toString() == 30f.toCurrency() }
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerview_point)
        // Exactly one history row is expected, the one for this scan.
        TestHost.idleUntil(what = "history rows") { rows.childCount == 1 }
        assertTrue(TestHost.texts(rows).toString(), "Scan QR Dago" in TestHost.texts(rows))
        assertTrue("Belum Ada Poin" !in TestHost.texts(activity.window.decorView))
    }
}

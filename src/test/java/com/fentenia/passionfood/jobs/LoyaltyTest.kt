/*
 * Drives the loyalty tab of MainActivity under Robolectric. A helper signs in with a phone, opens
 * the tab and waits until the referral code and the reward view are ready, and the two tests then
 * read its widgets. The first test checks the referral copy, the share chooser built around the
 * displayed code, and the mission progress bar and reward rows. The second checks that tapping the
 * referral view puts the code on the clipboard. The progress bar's markers and counts are read
 * through reflection on its declared fields.
 */
package com.fentenia.passionfood.jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.utils.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 12: the loyalty tab shows the referral code, shares it, and shows mission progress and rewards. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    /**
     * Sign-in comes before the activity is built, so MainActivity starts with that account already
     * stored.
     */
    private fun openTab(phone: String): MainActivity {
        TestHost.signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_reward).performClick()
        // The tab fills in after the click. Both a non-empty code label and a visible reward view
        // are required, because the assertions read both. The safe calls make a view that is not
        // found yet count as not ready instead of throwing.
        TestHost.idleUntil(what = "loyalty tab") {
            main.findViewById<TextView>(R.id.label_referral_code)?.text?.isNotEmpty() == true &&
                main.findViewById<View>(R.id.view_reward)?.visibility == View.VISIBLE
        }
        return main
    }

    /**
     * Makes the named private field accessible and returns its value. The cast to T is unchecked,
     * so a wrong T does not fail here; an assertEquals on the value simply compares unequal.
     */
    private fun <T> field(bar: ProgressBar, name: String): T =
        ProgressBar::class.java.getDeclaredField(name).apply { isAccessible = true }.get(bar) as T

    @Test
    fun showsReferralSharesItAndShowsMissionProgress() {
        // The code is read from the label instead of being fixed, so the share text below is
        // checked against whatever code this account was given.
        val main = openTab("081200001201")
        val code = main.findViewById<TextView>(R.id.label_referral_code).text.toString()
        val shown = TestHost.texts(main.findViewById(R.id.view_referral))
        assertTrue(shown.toString(), "Invite friends. Each friend who completes a first order moves you closer to a reward." in shown)
        assertEquals("1. Your friend signs up with your referral code\n2. Your friend completes a first order\n" +
            "3. Rewards are given after the order is delivered\n", main.findViewById<TextView>(R.id.label_rules_reward).text.toString())

        // The share button starts a chooser. nextStartedActivity takes it from the shadow's queue
        // of started intents, and the real ACTION_SEND intent sits inside it as EXTRA_INTENT.
        main.findViewById<View>(R.id.button_referral_code).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Order your favourite food with my code $code and get a welcome voucher!", send.getStringExtra(Intent.EXTRA_TEXT))

        assertEquals("Invite friends, get rewards", main.findViewById<TextView>(R.id.label_title_reward).text.toString())
        assertEquals("Each friend who completes a first order counts", main.findViewById<TextView>(R.id.label_subtitle_reward).text.toString())
        val bar = main.findViewById<ProgressBar>(R.id.seekbar_loyalty)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.view_progress_reward).visibility)
        // With markers 0, 1, 3 and 5, a total of 5 and a current value of 0, the fill sits at the
        // first marker, 0 of 5.
        assertEquals(listOf(0, 1, 3, 5), field<List<Int>>(bar, "markers"))
        assertEquals(5, field<Int>(bar, "totalProgress"))
        assertEquals(0, field<Int>(bar, "currentProgress"))
        val rewards = main.findViewById<RecyclerView>(R.id.recyclerview_reward)
        // The reward rows bind only after the adapter gets its data, so the count of laid-out
        // children is awaited before their texts are read.
        TestHost.idleUntil(what = "reward rows") { rewards.childCount == 3 }
        assertEquals(listOf("Voucher Rp10.000", "Voucher Rp25.000", "500 points"), TestHost.texts(rewards))
    }

    @Test
    fun tappingTheCodeCopiesIt() {
        val main = openTab("081200001202")
        // The copy is triggered by tapping the whole referral view, not the share button. The
        // first clip item must equal the code shown.
        main.findViewById<View>(R.id.view_referral).performClick()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(main.findViewById<TextView>(R.id.label_referral_code).text.toString(), clip.getItemAt(0).text.toString())
    }
}

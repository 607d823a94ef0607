/*
 * Drives the Welcome screen and phone sign-in from start to end. Welcome should ask for location
 * through Dexter, show a three-page slider with dots that moves on by itself, and lead to Register
 * or Login. Sign-in rejects a +62-style number, then goes from OTP choice to verification. That
 * covers the missing-token alert, the countdown and resend, a wrong code and the right code,
 * ending on Main with both tokens stored. The top-level helpers (giveDeviceToken, enterCode,
 * dismissAlert) are internal so SessionTest can use them too.
 */
package com.fentenia.passionfood.jobs

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.welcome.WelcomeActivity
import com.fentenia.passionfood.module.welcome.login.LoginActivity
import com.fentenia.passionfood.module.welcome.otp.ChoiceOtpActivity
import com.fentenia.passionfood.module.welcome.otp.VerifyOtpActivity
import com.fentenia.passionfood.module.welcome.register.RegisterActivity
import com.fentenia.passionfood.utils.firebase.FirebaseService
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import `in`.aabhasjindal.otptextview.OtpTextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 2 and 3: the Welcome screen, then sign-in by phone through the OTP screens to Main. */
@RunWith(RobolectricTestRunner::class)
class WelcomeSignInTest {
    @Test
    fun welcomeShowsSliderWithDotsAsksForLocationAndLeadsOn() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Posted work is run first, so the permission request has started before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Dexter's own screen stands for the system's permission dialog.
        assertEquals("com.karumi.dexter.DexterActivity", shadowOf(welcome).nextStartedActivity?.component?.className)
        val pager = welcome.findViewById<ViewPager>(R.id.viewpager)
        val indicator = welcome.findViewById<SpringDotsIndicator>(R.id.indicator)
        assertEquals(3, pager.adapter!!.count)
        // The indicator is expected to hold exactly one LinearLayout, whose children are the dots,
        // one for each page.
        val dots = (0 until indicator.childCount).map { indicator.getChildAt(it) }.filterIsInstance<LinearLayout>().single()
        assertEquals(3, dots.childCount)
        // The slider's timer moves on to the second page after 4 s.
        TestHost.idleUntil(what = "slider advance") { pager.currentItem == 1 }
        welcome.findViewById<TextView>(R.id.button_to_register).performClick()
        // nextStartedActivity takes the Register intent off the queue, so the follow below finds
        // the Login intent.
        assertEquals(RegisterActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
        welcome.findViewById<TextView>(R.id.button_to_login).performClick()
        TestHost.follow(welcome, LoginActivity::class.java)
    }

    @Test
    fun phoneSignInThroughOtpOpensMain() {
        val phone = "081377778888"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val field = login.findViewById<EditText>(R.id.editext_phone_number)
        // The number with a +62 prefix is rejected at this screen: an error is set on the field
        // and nothing is started.
        field.setText("+6281377778888")
        login.findViewById<TextView>(R.id.button_login).performClick()
        assertEquals(login.getString(R.string.invalid_phone_number), field.error?.toString())
        assertNull(shadowOf(login).nextStartedActivity)
        field.setText(phone)
        login.findViewById<TextView>(R.id.button_login).performClick()
        val choice = TestHost.follow(login, ChoiceOtpActivity::class.java).get()

        // No device token yet (no Play services here): the app asks for one and shows the slow-connection sheet.
        choice.findViewById<android.view.View>(R.id.view_via_sms).performClick()
        // With no device token yet, the first SMS request ends in the slow-connection alert
        // instead of sending a code.
        assertEquals(choice.getString(R.string.koneksi_kamu_lambat), dismissAlert(choice))
        giveDeviceToken()
        choice.findViewById<android.view.View>(R.id.view_via_sms).performClick()
        TestHost.idleUntil(what = "OTP sent") { shadowOf(choice).peekNextStartedActivity() != null }
        val verify = TestHost.follow(choice, VerifyOtpActivity::class.java).get()
        val countdown = verify.findViewById<TextView>(R.id.label_count_down)
        // The pattern allows 00:00 to 01:59, for example "01:00" or "00:59". The text is passed as
        // the failure message.
        assertTrue(countdown.text.toString(), countdown.text.matches(Regex("0[01]:\\d\\d")))

        // Resend once the countdown has run out: a new code and a new countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(verify.getString(R.string.kirim_ulang_otp), countdown.text.toString())
        countdown.performClick()
        // A resend is shown by the label going back to the mm:ss form.
        TestHost.idleUntil(what = "OTP resent") { countdown.text.matches(Regex("0[01]:\\d\\d")) }

        val code = TestHost.server.lastOtp(phone)
        // A wrong code is made by raising the last digit by one, mod 10. For "123459", 9 + 1 = 10,
        // and 10 % 10 = 0, which gives "123450". The other digits stay the same.
        enterCode(verify, code.dropLast(1) + (code.last() - '0' + 1) % 10)
        // The refusal appears as a custom toast whose layout has label_toast.
        TestHost.idleUntil(what = "refusal") { ShadowToast.showedCustomToast("The OTP code is wrong", R.id.label_toast) }
        assertNull(shadowOf(verify).peekNextStartedActivity())
        enterCode(verify, code)
        TestHost.idleUntil(what = "signed in") { shadowOf(verify).peekNextStartedActivity() != null }
        TestHost.follow(verify, MainActivity::class.java)
        val auth = AuthManager.getInstance()
        // Both tokens are expected to be stored after the OTP is accepted.
        assertTrue(auth.getAllToken().token.isNotEmpty() && auth.getAllToken().refreshToken.isNotEmpty())
        assertEquals(phone, auth.authData?.phoneNumber)
    }
}

/** Firebase hands the app its device token (no Play services here for the instance-id task). */
internal fun giveDeviceToken() = Robolectric.setupService(FirebaseService::class.java).onNewToken("fcm-test-token")

/** Types [code] in the OTP view and taps Verify. */
internal fun enterCode(verify: Activity, code: String) {
    // The OTP is set directly on the view rather than typed digit by digit.
    verify.findViewById<OtpTextView>(R.id.otp_view).otp = code
    verify.findViewById<TextView>(R.id.button_verification).performClick()
}

/** Waits for the pop-up sheet (BaseActivity.noConnection), returns its message and closes it with its button. */
internal fun dismissAlert(activity: AppCompatActivity, ms: Long = 10_000): String {
    val fm = activity.supportFragmentManager
    // ms is the wait limit. SessionTest passes 30 s to leave room for a network time-out.
    TestHost.idleUntil(ms, "alert") { fm.findFragmentByTag("popup_alert")?.view != null }
    // The tag is looked up again after the wait, since the found fragment is not kept.
    val sheet = fm.findFragmentByTag("popup_alert")!!.requireView()
    val message = sheet.findViewById<TextView>(R.id.label_description_popup).text.toString()
    sheet.findViewById<TextView>(R.id.button_ok).performClick()
    // Waiting for the fragment to go makes sure the next alert is a new fragment, not this one
    // still closing.
    TestHost.idleUntil(what = "alert closed") { fm.findFragmentByTag("popup_alert") == null }
    return message
}

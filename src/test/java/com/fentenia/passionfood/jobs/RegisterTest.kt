/*
 * Tests the registration screen. JUnit builds a new test instance per test, and the property
 * initializers create a fresh RegisterActivity each time. fill types name, phone and an optional
 * referral code and presses register. A valid form leads to the OTP channel choice, then
 * verification with the code the test server recorded, then MainActivity with the new user stored.
 * When both fields are invalid only the phone error is set, and an unknown referral passes the
 * form but is refused once the OTP is requested.
 */
package com.fentenia.passionfood.jobs

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.welcome.otp.ChoiceOtpActivity
import com.fentenia.passionfood.module.welcome.otp.VerifyOtpActivity
import com.fentenia.passionfood.module.welcome.register.RegisterActivity
import com.fentenia.passionfood.utils.helper.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 4: register with name and phone (referral optional), terms in a web view, then the OTP flow. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    /**
     * Runs for each test instance, so no test sees another's screen state.
     */
    private val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    private val name = register.findViewById<EditText>(R.id.editext_name)
    private val phone = register.findViewById<EditText>(R.id.editext_phone_number)

    private fun fill(nameText: String, phoneText: String, referral: String = "") {
        name.setText(nameText)
        phone.setText(phoneText)
        // Defaults to an empty referral, leaving the optional field blank.
        register.findViewById<EditText>(R.id.editext_refferal_code).setText(referral)
        register.findViewById<View>(R.id.button_register).performClick()
    }

    @Test
    fun registerReadsTermsAndSignsInThroughOtp() {
        val terms = register.findViewById<TextView>(R.id.label_term_condition)
        // single() fails unless the terms label holds exactly one clickable span, and the text
        // under that span must be the terms link.
        val link = (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single()
        assertEquals("Syarat & Ketentuan", terms.text.subSequence((terms.text as Spanned).getSpanStart(link), (terms.text as Spanned).getSpanEnd(link)).toString())
        link.onClick(terms)
        val web = TestHost.follow(register, WebViewActivity::class.java).get()
        // The web view loads the terms URL. A key other than back leaves the screen open.
        assertEquals("https://www.shop.example/term-and-condition", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView_tracking)).lastLoadedUrl)
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(web.isFinishing)

        giveDeviceToken()
        fill("Siti Rahma", "081399990000")
        val choice = TestHost.follow(register, ChoiceOtpActivity::class.java).get()
        choice.findViewById<View>(R.id.view_via_whatsapp).performClick()
        TestHost.idleUntil(what = "OTP sent") { shadowOf(choice).peekNextStartedActivity() != null }
        val verify = TestHost.follow(choice, VerifyOtpActivity::class.java).get()
        // The server keeps the last code sent to the number, and entering it completes the
        // sign-in.
        enterCode(verify, TestHost.server.lastOtp("081399990000"))
        TestHost.idleUntil(what = "signed in") { shadowOf(verify).peekNextStartedActivity() != null }
        TestHost.follow(verify, MainActivity::class.java)
        // AuthManager holds the name typed at registration.
        assertEquals("Siti Rahma", AuthManager.getInstance().authData?.name)
    }

    @Test
    fun firstFailingRuleShowsAndAnUnknownReferralIsRefused() {
        // A name with digits plus a four-digit phone sets only the phone error.
        fill("R2-D2", "0812")
        assertEquals(register.getString(R.string.invalid_phone_number), phone.error?.toString())
        assertNull(name.error)
        // With the phone fixed, the name rule fails next, and no screen is started.
        fill("R2-D2", "081399991111")
        assertEquals(register.getString(R.string.name_not_valid), name.error?.toString())
        assertNull(shadowOf(register).nextStartedActivity)

        giveDeviceToken()
        // An unknown referral still passes the form and reaches the OTP choice.
        fill("Budi", "081399991111", "NOSUCHCODE")
        val choice = TestHost.follow(register, ChoiceOtpActivity::class.java).get()
        choice.findViewById<View>(R.id.view_via_sms).performClick()
        // The refusal arrives once the SMS code is requested, as a custom toast, and verification
        // is never started.
        TestHost.idleUntil(what = "refusal") { ShadowToast.showedCustomToast("Referral code not found", R.id.label_toast) }
        assertNull(shadowOf(choice).nextStartedActivity)
    }
}

/*
 * Drives the profile tab and the screens it opens under Robolectric, checking rendered text,
 * started intents and what TestHost.server recorded. Each test signs in with its own phone number
 * before building anything. profileTab builds MainActivity on the profile tab, and texts collects
 * the strings shown under the fragment container. Profile data and saves arrive asynchronously, so
 * most checks poll those strings with idleUntil instead of asserting once. Each next screen is
 * taken from the current activity with TestHost.follow, so a test walks the same path a user
 * would.
 */
package com.fentenia.passionfood.jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.TestHost.idleUntil
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.module.address.AddressActivity
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.main.menu.profile.AboutUsActivity
import com.fentenia.passionfood.module.main.menu.profile.ProfileFragment
import com.fentenia.passionfood.module.main.menu.profile.UpdateProfileActivity
import com.fentenia.passionfood.module.welcome.WelcomeActivity
import com.fentenia.passionfood.module.welcome.otp.ChoiceOtpActivity
import com.fentenia.passionfood.module.welcome.otp.VerifyOtpActivity
import com.fentenia.passionfood.utils.helper.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 13: the profile tab, its menu, logout, and UpdateProfileActivity with the phone change through OTP. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Returns the controller rather than the activity, so the first test can pause and resume
     * MainActivity while still reading it through get().
     */
    private fun profileTab() = TestHost.mainTab(R.id.navigation_profile, ProfileFragment::class.java)

    /**
     * R.id.content is the container that hosts the current tab's fragment. The checks use contains
     * or containsAll on this list, so the order of the texts and any extra texts do not matter.
     */
    private fun texts(main: MainActivity) = TestHost.texts(main.findViewById(R.id.content))

    @Test
    fun profileShowsTheUserEditsNameAndEmailAndSendsTheVerification() {
        // The second argument is the user's name, which the profile later shows next to the phone
        // number.
        TestHost.signIn("081234561201", "Tester")
        val controller = profileTab()
        val main = controller.get()
        // Waits for the name, the phone and the version label together, because the profile fills
        // in after it has loaded.
        idleUntil(what = "profile") { texts(main).containsAll(listOf("Tester", "081234561201", "Version 0.5.1 (18)")) }

        main.findViewById<View>(R.id.button_to_edit).performClick()
        val edit = TestHost.follow(main, UpdateProfileActivity::class.java).get()
        edit.findViewById<EditText>(R.id.editext_change_name).setText("Tester Two")
        edit.findViewById<EditText>(R.id.editext_change_email).setText("tester@mail.example")
        // Both edited fields are valid here, so save must already be enabled before it is clicked.
        assertTrue(edit.findViewById<Button>(R.id.button_save).isEnabled)
        edit.findViewById<Button>(R.id.button_save).performClick()
        // The edit screen finishing is the sign that the update went through.
        idleUntil(what = "saved") { edit.isFinishing }

        // The test relies on cycling MainActivity through pause and resume to get the profile
        // shown again with the saved values.
        controller.pause().resume()
        idleUntil(what = "new profile") { texts(main).containsAll(listOf("Tester Two", "tester@mail.example")) }

        // Tapping the email row opens a confirmation dialog whose title is the address. Its
        // positive button asks for a verification email.
        main.findViewById<View>(R.id.view_email).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("tester@mail.example", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server keys verification links by user id, so the id is read from the stored auth
        // data. The wait ends once a link exists for that id.
        val userId = AuthManager.getInstance().authData!!.userId
        idleUntil(what = "verification sent") { TestHost.server.emailVerificationLink(userId) != null }
    }

    @Test
    fun menuOpensAddressesAboutUsWhatsAppAndFaq() {
        TestHost.signIn("081234561202")
        val main = profileTab().get()
        main.findViewById<View>(R.id.view_save_address).performClick()
        var next = shadowOf(main).nextStartedActivity
        assertEquals(AddressActivity::class.java.name, next.component?.className)
        // Only the intent is inspected. AddressActivity itself is never built, and the flag marks
        // that it was opened from the profile.
        assertTrue(next.getBooleanExtra("IsFromProfile", false))

        main.findViewById<View>(R.id.view_help_centre).performClick()
        next = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        // Help centre is an ACTION_VIEW intent to a WhatsApp send link, so it leaves the app
        // instead of opening one of its screens.
        assertTrue(next.dataString!!.startsWith("https://api.whatsapp.com/send"))

        main.findViewById<View>(R.id.view_faq).performClick()
        val faq = TestHost.follow(main, WebViewActivity::class.java).get()
        // FAQ reuses the shared web view screen, and the TitleWebView extra tells that screen
        // which page it shows.
        assertEquals("FAQ", faq.intent.getStringExtra("TitleWebView"))

        main.findViewById<View>(R.id.view_about_us).performClick()
        val about = TestHost.follow(main, AboutUsActivity::class.java).get()
        // About us is a separate activity rather than a fragment under R.id.content, so its whole
        // window is searched for the same version label the profile shows.
        idleUntil(what = "about us") { TestHost.texts(about.window.decorView).contains("Version 0.5.1 (18)") }
        assertTrue(TestHost.texts(about.window.decorView).contains(about.getString(R.string.about_us_desc)))
    }

    @Test
    fun logoutClearsLocalDataAndGoesToWelcome() {
        TestHost.signIn("081234561203")
        // Stores one cart line (item 101, count 2) in the local Realm store, so the test can show
        // that logout removes it.
        OrderItem().apply { itemMasterId = 101; itemCount = 2 }.save()
        val main = profileTab().get()
        idleUntil(what = "profile") { texts(main).contains("081234561203") }
        main.findViewById<View>(R.id.button_logout).performClick()
        // Welcome is started only after logout has finished its work, so the test waits for a
        // started activity before following it.
        idleUntil(what = "welcome") { shadowOf(main).peekNextStartedActivity() != null }
        TestHost.follow(main, WelcomeActivity::class.java)
        assertTrue(main.isFinishing)
        // After logout the credentials are reset, yet authData itself is still present, which the
        // !! on the next line depends on.
        assertEquals("", AuthManager.getInstance().getAllToken().token)
        assertEquals(0, AuthManager.getInstance().authData!!.userId)
        // queryAll on an OrderItem returns every stored cart line, and no line may survive the
        // logout.
        assertTrue(OrderItem().queryAll().isEmpty())
    }

    @Test
    fun formRulesGateTheSaveButton() {
        TestHost.signIn("081234561204", "Tester")
        // The edit screen is built directly, without MainActivity, because only the form rules are
        // under test.
        val edit = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup().get()
        val name = edit.findViewById<EditText>(R.id.editext_change_name)
        val email = edit.findViewById<EditText>(R.id.editext_change_email)
        val phone = edit.findViewById<EditText>(R.id.editext_change_phone)
        val save = edit.findViewById<Button>(R.id.button_save)
        name.setText("Tester 9")
        // Each setText reruns the validation. A digit in the name sets name_not_valid on that
        // field and turns save off.
        assertFalse(save.isEnabled)
        assertEquals(edit.getString(R.string.name_not_valid), name.error)
        name.setText("Tester Nine")
        // An address with nothing after the @ is refused with invalid_email.
        email.setText("tester@")
        assertFalse(save.isEnabled)
        assertEquals(edit.getString(R.string.invalid_email), email.error)
        // A four-digit phone number gets invalid_phone_number.
        phone.setText("0812")
        assertEquals(edit.getString(R.string.invalid_phone_number), phone.error)
        email.setText("tester@mail.example")
        // With the email now valid, save stays off because the phone is still short.
        assertFalse(save.isEnabled)
        phone.setText("081234561204")
        // A full twelve-digit number is the last field to pass. Save enables only once name, email
        // and phone all pass.
        assertTrue(save.isEnabled)
    }

    @Test
    fun newPhoneNumberGoesThroughOtpBackToTheProfileTab() {
        TestHost.signIn("081234561205", "Tester")
        val edit = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup().get()
        // A phone number different from the signed-in one makes save open the OTP channel choice
        // instead of saving at once.
        edit.findViewById<EditText>(R.id.editext_change_phone).setText("081234561299")
        edit.findViewById<Button>(R.id.button_save).performClick()
        val choice = TestHost.follow(edit, ChoiceOtpActivity::class.java).get()
        choice.findViewById<View>(R.id.view_via_sms).performClick()
        idleUntil(what = "OTP sent") { shadowOf(choice).peekNextStartedActivity() != null }
        val verify = TestHost.follow(choice, VerifyOtpActivity::class.java).get()
        // The test server records the code it sent to the new number. Setting it on the
        // OtpTextView simulates the user typing it.
        val otp = TestHost.server.lastOtp("081234561299")
        assertNotNull(otp)
        verify.findViewById<OtpTextView>(R.id.otp_view).otp = otp
        verify.findViewById<Button>(R.id.button_verification).performClick()
        idleUntil(what = "phone changed") { shadowOf(verify).peekNextStartedActivity() != null }
        val main = TestHost.follow(verify, MainActivity::class.java).get()
        // Verification reopens MainActivity on the profile tab, which later shows the new number.
        assertEquals(R.id.navigation_profile, main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
        idleUntil(what = "new phone shown") { texts(main).contains("081234561299") }
    }
}

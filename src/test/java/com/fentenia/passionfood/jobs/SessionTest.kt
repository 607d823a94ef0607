/*
 * Checks how the app handles session trouble on an authenticated call, using a profile name save
 * as that call. A signed-in user saves a new name after the test server has expired the access
 * token, and the app is expected to renew both tokens without leaving the screen. When the refresh
 * token has expired too, the app should sign out to Welcome. Alerts for no network and for a read
 * time-out are shown on the OTP choice screen. The file shares the shared TestHost sign-in with
 * the other tests and uses the giveDeviceToken and dismissAlert helpers from WelcomeSignInTest.
 */
package com.fentenia.passionfood.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.User
import com.fentenia.passionfood.module.main.menu.profile.UpdateProfileActivity
import com.fentenia.passionfood.module.welcome.WelcomeActivity
import com.fentenia.passionfood.module.welcome.login.LoginActivity
import com.fentenia.passionfood.module.welcome.otp.ChoiceOtpActivity
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16: a 401 refreshes the token; a refused refresh signs out to Welcome; no network and time-out alerts. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /** A signed-in user saves a new name on the profile screen: one authenticated call. */
    private fun saveName(newName: String): UpdateProfileActivity {
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept input before the name field is filled.
        val screen = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.editext_change_name).setText(newName)
        // The screen is returned so callers can check whether it started another activity or is
        // finishing after this click.
        screen.findViewById<View>(R.id.button_save).performClick()
        return screen
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheUserStaysSignedIn() {
        // The phone used for sign-in is kept to show later that the refresh left the same user
        // signed in.
        val phone = TestHost.signIn("081322223333", "Sesi")
        // The tokens are captured before expiry so that a refresh shows up as a changed value.
        val before = AuthManager.getInstance().getAllToken()
        TestHost.server.expireAccessTokens()
        val screen = saveName("Sesi Baru")
        // The token must be non-empty as well as different, so a sign-out that blanks the token
        // does not pass for a refresh.
        TestHost.idleUntil(what = "token refreshed") { AuthManager.getInstance().getAllToken().token.let { it.isNotEmpty() && it != before.token } }
        // The refresh token is also expected to be replaced, not reused.
        assertNotEquals(before.refreshToken, AuthManager.getInstance().getAllToken().refreshToken)
        assertEquals(phone, AuthManager.getInstance().authData?.phoneNumber)
        // No started activity means the user was not sent away from the screen, for example back
        // to Welcome.
        assertNull(shadowOf(screen).peekNextStartedActivity())
        // The next call goes through with the new token.
        screen.findViewById<View>(R.id.button_save).performClick()
        // The save is retried with the new token, and the screen finishing is taken as the sign
        // that the save went through.
        TestHost.idleUntil(what = "profile saved") { screen.isFinishing }
    }

    @Test
    fun aSignInWithoutUserDetailReadsBackAsNoUser() {
        // Only the token is set, so every other User field keeps its default.
        AuthManager.getInstance().saveAllAuth(User().apply { token = "t" })
        // authData is expected to be non-null, with defaults of 0 and "" rather than nulls.
        assertEquals(0, AuthManager.getInstance().authData!!.userId)
        assertEquals("", AuthManager.getInstance().authData!!.name)
    }

    @Test
    fun refusedRefreshClearsLocalDataAndReturnsToWelcome() {
        TestHost.signIn("081322224444", "Sesi")
        TestHost.server.expireAccessTokens()
        // With both tokens expired, the refresh attempt itself is refused, which is the path that
        // ends the session.
        TestHost.server.expireRefreshTokens()
        val screen = saveName("Sesi Baru")
        TestHost.idleUntil(what = "signed out") { shadowOf(screen).peekNextStartedActivity() != null }
        val welcome = TestHost.follow(screen, WelcomeActivity::class.java)
        // Infix and binds tighter than !=, so this checks just the FLAG_ACTIVITY_CLEAR_TASK bit
        // (0x8000). Flags of 0x10008000 give 0x8000, which is non-zero, so the back stack is
        // cleared.
        assertTrue(welcome.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(screen.isFinishing)
        // After sign-out the stored values read back as empty strings, not null.
        assertEquals("", AuthManager.getInstance().getAllToken().refreshToken)
        assertEquals("", AuthManager.getInstance().authData?.phoneNumber)
    }

    @Test
    fun noNetworkAndTimeOutShowTheirAlerts() {
        // The device token is given first, so the missing-token path, which shows the
        // slow-connection alert, cannot hide the no-network path.
        giveDeviceToken()
        // A server that takes the connection and never answers: OkHttp's read time-out ends the call.
        val silent = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        // The previous URL is kept so the finally block can restore it for later tests.
        val api = System.getProperty("passionfood.api.url")
        System.setProperty("passionfood.api.url", "http://127.0.0.1:${silent.localPort}")
        try {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
            login.get().findViewById<EditText>(R.id.editext_phone_number).setText("081322225555")
            login.get().findViewById<View>(R.id.button_login).performClick()
            val choice = TestHost.follow(login.get(), ChoiceOtpActivity::class.java).get()
            login.pause().stop() // behind the new screen, as on a device

            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            // The current network is saved so it can be restored after the offline check.
            val network = connectivity.activeNetworkInfo
            // A null active network makes the device look offline.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            choice.findViewById<View>(R.id.view_via_sms).performClick()
            assertEquals("Tidak ada koneksi internet. Periksa koneksi kamu, lalu coba lagi ya!", dismissAlert(choice))

            shadowOf(connectivity).setActiveNetworkInfo(network)
            choice.findViewById<View>(R.id.view_via_sms).performClick()
            // The wait is longer than the helper's 10 s default, which leaves room for the read
            // time-out to end the call.
            assertEquals(choice.getString(R.string.koneksi_kamu_lambat), dismissAlert(choice, 30_000))
            // A failed call must not move on to the OTP screen.
            assertNull(shadowOf(choice).nextStartedActivity)
        } finally {
            // Both steps sit in finally, so a failed assertion still restores the URL and frees
            // the port.
            System.setProperty("passionfood.api.url", api)
            silent.close()
        }
    }
}

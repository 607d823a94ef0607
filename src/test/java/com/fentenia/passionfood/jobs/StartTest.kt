/*
 * Checks where the splash screen sends the user: to Welcome when signed out, to Main when signed
 * in, and straight to Main for a launch that carries notification extras. The first two wait on
 * the splash delay before following the started activity with TestHost.follow. The notification
 * case reads the started intent right after setup with no wait, and checks how the extras are
 * turned into a message object.
 */
package com.fentenia.passionfood.jobs

import android.content.Intent
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.welcome.WelcomeActivity
import com.fentenia.passionfood.module.welcome.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the splash routes by sign-in state, and a notification launch goes straight to Main. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The default intent carries no extras, so it stands for a normal launch.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()

    @Test
    fun signedOutSplashGoesToWelcome() {
        val splash = launch()
        TestHost.idleUntil(what = "splash delay") { shadowOf(splash).peekNextStartedActivity() != null }
        TestHost.follow(splash, WelcomeActivity::class.java)
        // finished, so Back from Welcome does not resume it and start the next screen again
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInSplashGoesToMain() {
        // The user is signed in before the splash starts, since the splash picks its route from
        // that state.
        TestHost.signIn()
        val splash = launch()
        TestHost.idleUntil(what = "splash delay") { shadowOf(splash).peekNextStartedActivity() != null }
        TestHost.follow(splash, MainActivity::class.java)
    }

    @Test
    fun notificationLaunchCarriesTheMessageToMain() {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("type", "PROMO").putExtra("ref_code", "R1")
            .putExtra("group_idx", "2").putExtra("title", "Hello")
        val splash = launch(intent)
        // There is no idle wait here, so the splash must already have started Main during setup.
        // nextStartedActivity also takes the intent off the queue.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The separate extras are expected to arrive bundled as one Message under "NotifMessage".
        // The string "2" in group_idx becomes the Int 2.
        val message = next.getSerializableExtra("NotifMessage") as NotificationResponse.Message
        assertEquals("R1", message.refCode)
        assertEquals(2, message.groupIdx)
        assertEquals("Hello", message.title)
    }
}

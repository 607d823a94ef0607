package com.fentenia.passionfood

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import apistub.ApiServer
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.welcome.otp.VerifyOtpViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the tests and the start harness share: the API stand-in and the main looper. */
object TestHost {
    /** One API stand-in per test JVM, on a free port of 127.0.0.1. */
    val server: ApiServer by lazy { ApiServer.start(0) }

    /** Runs the main looper (and its delayed posts) until [done] holds, or fails after [ms]. */
    fun idleUntil(ms: Long = 10_000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Signs in through the app's own OTP view model against the stand-in; returns the phone. */
    fun signIn(phone: String = "081234567890", name: String = "Tester"): String {
        val model = VerifyOtpViewModel()
        model.getOTP(name, phone, "", "SMS", "device-token")
        idleUntil(what = "OTP sent") { model.formResult.value != null }
        val sent = model.formResult.value
        model.sign(name, phone, "", server.lastOtp(phone), "device-token")
        idleUntil(what = "signed in") { model.formResult.value !== sent }
        assertTrue("sign-in failed: ${model.formResult.value?.error}", model.formResult.value!!.isSuccess)
        assertTrue(AuthManager.getInstance().getAllToken().token.isNotEmpty())
        return phone
    }

    /** MainActivity with the location permission already given (as after an earlier start), on the tab [navId] showing [tab]. */
    fun mainTab(navId: Int, tab: Class<out Fragment>): ActivityController<MainActivity> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(navId).performClick()
        idleUntil(what = "${tab.simpleName} tab") { main.get().supportFragmentManager.findFragmentById(R.id.content)?.takeIf { tab.isInstance(it) }?.view != null }
        return main
    }

    /** Starts the activity that [from] asked for last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        val next: Intent? = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName} to start, got ${next?.component}", next?.component?.className == type.name)
        return Robolectric.buildActivity(type, next).setup()
    }

    /** The texts a screen shows, top to bottom. */
    fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }
}

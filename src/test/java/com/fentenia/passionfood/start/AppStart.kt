package com.fentenia.passionfood.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.module.welcome.splashscreen.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app starts as an installed app starts, AppController.onCreate
 * (TestAppController does the host's part) then the manifest's launcher activity, and each screen
 * it moves on to is started in turn. Prints the activity reached and the texts it shows.
 * Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
open class AppStart {
    open val screenshot = false

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        println("app-start: API stand-in at ${TestHost.server.baseUrl()}")
        println("app-start: launched ${activity.javaClass.name}")
        // Follow each screen the app starts on its own until it settles: 10 s of app time with none.
        var quiet = 0
        while (quiet < 100) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20) // real time for background work (image loading) to post its results
            val next = shadowOf(activity).nextStartedActivity
            if (next == null) { quiet++; continue }
            quiet = 0
            // A library's own screen (Dexter's permission ask) stands for the system's dialog.
            if (next.component?.className?.startsWith("com.fentenia.passionfood.") != true) {
                println("app-start: asked the system: ${next.component?.className ?: next.action}")
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            println("app-start: moved on to ${activity.javaClass.name}")
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        println("app-start: activity reached: ${activity.javaClass.name}")
        TestHost.texts(activity.window.decorView).forEach { println("app-start:   text: $it") }
        if (screenshot) shoot(activity.window.decorView, activity.javaClass.simpleName)
    }

    private fun shoot(root: View, name: String) {
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("app-start: screenshot ${out.absolutePath}")
    }
}

/** The same start with Robolectric's native graphics (x86 only), saving a PNG under target/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartScreenshot : AppStart() {
    override val screenshot = true
}

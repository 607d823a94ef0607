/*
 * Tests the QR points scanner. PermissionCameraActivity requests the camera permission and, once
 * it is granted, starts ScannerPointActivity. On denial it finishes without starting the scanner.
 * scan pushes a decoded result into the scanner's own BarcodeCallback by reflection, so no camera
 * frame is needed. alert waits for the BottomSheetAlert tagged popup_alert that reports the
 * outcome. openScanner grants the permission beforehand, so the permission screen goes straight
 * through to the scanner.
 */
package com.fentenia.passionfood.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.module.main.menu.home.scanner.PermissionCameraActivity
import com.fentenia.passionfood.module.main.menu.home.scanner.ScannerPointActivity
import com.fentenia.passionfood.utils.helper.BottomSheetAlert
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 14: camera permission, then the scanner redeems a QR code and shows the outcome. */
@RunWith(RobolectricTestRunner::class)
class ScanPointsTest {
    /**
     * A getter, so every use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openScanner(): ScannerPointActivity {
        // With the permission already granted, the permission screen starts the scanner without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val ask = Robolectric.buildActivity(PermissionCameraActivity::class.java).setup().get()
        return TestHost.follow(ask, ScannerPointActivity::class.java).get()
    }

    /** Hands a decoded QR code to the callback the app gave the scanner, as the decoder thread does. */
    private fun scan(activity: ScannerPointActivity, text: String) {
        val view = activity.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        // BarcodeView keeps its callback in a non-public field named callback. Reading it by
        // reflection reaches the app's handler directly.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        // The result carries only text and format; raw bytes, points and the source image are
        // null.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    private fun alert(activity: ScannerPointActivity): BottomSheetAlert {
        // Waits for the sheet's view, not just its fragment, because the texts are read from that
        // view.
        TestHost.idleUntil(what = "pop-up") { activity.supportFragmentManager.findFragmentByTag("popup_alert")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("popup_alert") as BottomSheetAlert
    }

    @Test
    fun asksForTheCameraThenRedeemsAScannedCode() {
        TestHost.signIn("081200001401")
        val ask = Robolectric.buildActivity(PermissionCameraActivity::class.java).setup().get()
        // The shadow records the permission request made on start, so the test can answer it.
        val request = shadowOf(ask).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The permission is granted on the app shadow before the result is delivered, so any later
        // permission check also passes.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val scanner = TestHost.follow(ask, ScannerPointActivity::class.java).get()
        // The permission screen finishes itself once the scanner has started.
        assertTrue(ask.isFinishing)

        scan(scanner, "PF-QR-KMG-001")
        val sheet = alert(scanner)
        val shown = TestHost.texts(sheet.requireView())
        // The success sheet shows a title, a message naming the points earned and where they came
        // from, and a scan-again button.
        assertTrue(shown.toString(), shown[0] == "Selamat" && "50 points from Scan QR Kemang" in shown[1] && shown[2] == "Scan lagi")
        sheet.requireView().findViewById<Button>(R.id.button_ok).performClick()
        // OK dismisses the sheet and removes its fragment.
        TestHost.idleUntil(what = "pop-up closed") { scanner.supportFragmentManager.findFragmentByTag("popup_alert") == null }
    }

    @Test
    fun aRefusedCodeShowsItsMessage() {
        TestHost.signIn("081200001402")
        val scanner = openScanner()
        scan(scanner, "NOT-A-CODE")
        // A refused code shows its own title, message and an Ok button in the same sheet.
        assertEquals(listOf("Oops", "This QR code is not valid", "Ok"), TestHost.texts(alert(scanner).requireView()))
    }

    @Test
    fun deniedCameraClosesWithoutScanner() {
        val ask = Robolectric.buildActivity(PermissionCameraActivity::class.java).setup().get()
        val request = shadowOf(ask).lastRequestedPermission
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(ask.isFinishing)
        // nextStartedActivity returns null once none are left, which ends the sequence. None of
        // the started activities may be the scanner.
        assertTrue(generateSequence { shadowOf(ask).nextStartedActivity }.none { it.component?.className == ScannerPointActivity::class.java.name })
    }

    @Test
    fun torchButtonTogglesWhenTheDeviceHasAFlash() {
        // Without FEATURE_CAMERA_FLASH the torch switch is hidden. A second scanner is opened
        // after the feature is set, and that one shows the switch.
        assertEquals(View.GONE, openScanner().findViewById<View>(R.id.switch_flashlight).visibility)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val scanner = openScanner()
        val button = scanner.findViewById<ImageButton>(R.id.switch_flashlight)
        button.performClick()
        // Each click flips the torch and swaps the button background between the on and off icons.
        assertEquals(R.drawable.icon_flash_on, shadowOf(button.background).createdFromResId)
        button.performClick()
        assertEquals(R.drawable.icon_flash_off, shadowOf(button.background).createdFromResId)
    }
}

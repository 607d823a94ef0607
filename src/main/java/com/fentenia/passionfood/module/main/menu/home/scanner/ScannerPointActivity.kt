/*
 * Camera screen that decodes codes continuously and redeems each one. A decoded text pauses the
 * scanner and goes to `ScannerViewModel.qrRedeem`. The result comes back through the observed
 * `formResult` and is shown in a bottom-sheet pop-up. Dismissing that pop-up resumes scanning, so
 * only one code is handled at a time. A torch button, hidden on devices without a flash, toggles
 * the light; its icon is updated from the scanner's torch callbacks, not from the toggle itself.
 */
package com.fentenia.passionfood.module.main.menu.home.scanner

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.utils.bottomSheetDialog
import com.fentenia.passionfood.utils.helper.BottomSheetAlert
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import pub.devrel.easypermissions.EasyPermissions

class ScannerPointActivity : BaseActivity(), DecoratedBarcodeView.TorchListener {
    /**
     * Changed only by `switchFlashlight`; the torch callbacks update the button icon but never
     * this flag.
     */
    private var isFlashLightOn = false
    private lateinit var viewModel : ScannerViewModel
    private lateinit var barcodeScannerView : DecoratedBarcodeView
    private lateinit var switchFlashlightButton : ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_points)

        // The view model is scoped to this activity, so a redeem request survives a configuration
        // change.
        viewModel = ViewModelProviders.of(this).get(ScannerViewModel::class.java)
        // The observer is registered before scanning starts, so a result cannot be published
        // before anyone is listening.
        responseQrRedeem()

        //  Back Button on Navigation Bar
        findViewById<ImageButton>(R.id.button_back).setOnClickListener {
            onBackPressed()
        }

        // Barcode Scanner
        barcodeScannerView  = findViewById(R.id.zxing_barcode_scanner)
        barcodeScannerView.setTorchListener(this)
        barcodeScannerView.barcodeView.decoderFactory = DefaultDecoderFactory()
        barcodeScannerView.initializeFromIntent(intent)
        // Continuous decoding keeps calling `callback` for every code it sees until the view is
        // paused.
        barcodeScannerView.decodeContinuous(callback)
        barcodeScannerView.resume()

        switchFlashlightButton = findViewById(R.id.switch_flashlight)
        // Without a flash the button is hidden and gets no listener, so `switchFlashlight` is
        // never reached from the UI.
        if (!hasFlash()) {
            switchFlashlightButton.visibility = View.GONE
        } else {
            switchFlashlightButton.setOnClickListener { switchFlashlight() }
        }
    }

    private val callback: BarcodeCallback = object :
        BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Results without text are ignored, and the scanner keeps running.
            if(result.text == null) {
                return
            }
            Log.i("scannerresult", result.text)
            barcodeScannerView.pause() // resumed once the result pop-up is dismissed
            // Each accepted scan starts one network request; the pause above stops further scans
            // from queuing more.
            sendQrData(result.text)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    private fun sendQrData(qrCode: String) {
        viewModel.qrRedeem(qrCode)
    }

    private fun responseQrRedeem() {
        viewModel.formResult.observe(this, Observer {
            it?.let {
                // Failure values are the defaults and success overrides all three: for example,
                // `isSuccess` true gives "Selamat", "Scan lagi" and `icon_ghost`.
                var titlePopUp = "Oops"
                var buttonText = "Ok"
                var imgPopUpAlert   = R.drawable.icon_alien_connection

                if (it.isSuccess) {
                    titlePopUp = "Selamat"
                    buttonText = "Scan lagi"
                    imgPopUpAlert = R.drawable.icon_ghost
                }

                // data holds the response body on success and the error message, which may be
                // null, on failure.
                showPopUp(titlePopUp, it.data as String? ?: "", imgPopUpAlert, buttonText)
                // One analytics event is logged per result, carrying whether the redeem succeeded.
                AnalyticHelper.log(Event("scan_qr_page_activity")
                    .with( "scan_success" , it.isSuccess ))
            }
        })
    }

    private fun showPopUp(
        title: String,
        message: String,
        image: Int,
        textButton: String
    ) {
        supportFragmentManager.bottomSheetDialog(
            textButton,
            message,
            true,
            object :
                BottomSheetAlert.PopUpAlertCallback {
                // The button does nothing itself; scanning resumes only through `onDismissDialog`.
                override fun onButtonClicked() {
                }
                override fun onDismissDialog() {
                    // This is the only place that resumes scanning after the pause in
                    // `barcodeResult`, apart from `onResume`.
                    barcodeScannerView.resume()
                }
            },
            title,
            image,
            true
        )
    }

    private fun hasFlash(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    fun switchFlashlight() {
        // The flag flips at once, while the icon changes only when the scanner reports the torch
        // state through `onTorchOn` or `onTorchOff`.
        if (isFlashLightOn) {
            barcodeScannerView.setTorchOff()
            isFlashLightOn = false
        } else {
            barcodeScannerView.setTorchOn()
            isFlashLightOn = true
        }
    }

    override fun onTorchOn() {
        switchFlashlightButton.background = getDrawable(R.drawable.icon_flash_on)
    }

    override fun onTorchOff() {
        switchFlashlightButton.background = getDrawable(R.drawable.icon_flash_off)
    }

    override fun onResume() {
        super.onResume()
        barcodeScannerView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeScannerView.pause()
        // The time spent on the page is logged on every pause, not only when the screen closes.
        AnalyticHelper.durationOnPage("scan_qr_page_activity", duration = durationPage().toInt())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets each key first; only keys it does not consume fall through to the
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}

/*
 * Shows the welcome screen: an image slider that moves on by itself, buttons that open login or
 * registration, and a request for location permission. onCreate wires the buttons, builds the
 * slider and then asks for coarse and fine location through Dexter. The slider's Timer runs its
 * task on a background thread and posts each page change to the UI thread. The timer field is
 * shared with onDestroy, which cancels it.
 */
package com.fentenia.passionfood.module.welcome

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.model.SliderWelcomes
import com.fentenia.passionfood.module.welcome.adapter.WelcomePagerAdapater
import com.fentenia.passionfood.module.welcome.login.LoginActivity
import com.fentenia.passionfood.module.welcome.register.RegisterActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_welcome.*
import org.jetbrains.anko.startActivity

class WelcomeActivity : BaseActivity() {

    /**
     * Assigned in setupSlider, which onCreate calls. onDestroy reads it, so it must be set before
     * the activity can be destroyed.
     */
    private lateinit var timer: Timer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_welcome)

       onButtonClicked()
        setupSlider()
        checkRequiredLocationPermission()
    }

    private fun setupSlider(){
        val imageSlider = SliderWelcomes.imageSlider
        timer = Timer()

        // The first advance comes 4000 ms after scheduling and then one every 6000 ms. The task
        // runs on the Timer's thread, so it touches the pager only inside runOnUiThread.
        timer.scheduleAtFixedRate(object :TimerTask(){
            override fun run() {
                runOnUiThread {
                    // Wraps around: with 3 images the pages go 0, 1, 2 and then back to 0. With an
                    // empty list, 0 < -1 is false, so the pager is just set to 0.
                    if (viewpager.currentItem < imageSlider.size - 1){
                        viewpager.currentItem = viewpager.currentItem + 1
                    }else{
                        viewpager.currentItem = 0
                    }

                    Log.i("sliderwelcome", "${viewpager.currentItem}" )

                }
            }

        },4000, 6000)

        // The adapter is attached in the same UI-thread pass. The first posted page change cannot
        // run before this method returns.
        viewpager.adapter = WelcomePagerAdapater(this, imageSlider)
        indicator.setViewPager(viewpager)
    }


    private fun onButtonClicked(){
        button_to_login.setOnClickListener {
            startActivity<LoginActivity>()
        }

        button_to_register.setOnClickListener {
            startActivity<RegisterActivity>()
        }
    }

    private fun checkRequiredLocationPermission(){
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener{
                // The report is not inspected, so granting or denying leads to no different
                // behaviour here.
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues the request without showing any custom rationale to the user.
                    token.continuePermissionRequest()
                }
            }).withErrorListener(object : PermissionRequestErrorListener{
                override fun onError(error: DexterError?) {
                    Toast.makeText(this@WelcomeActivity, "Location Error", Toast.LENGTH_SHORT).show()
                }

            }).onSameThread().check()
    }

    override fun onBackPressed() {
        // Finishes this activity and the ones below it in the task that share its affinity, so
        // back leaves the app.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling ends the Timer's background thread, so it stops posting page changes once the
        // activity is gone. It runs on while login or register is open, so the slider still moves
        // on return.
        timer.cancel()
    }

}

/*
 * Launch screen that decides where the app goes next each time it resumes. An intent with a "type"
 * extra is treated as a notification: its string extras are copied into a
 * NotificationResponse.Message and passed to MainActivity. Otherwise it fades in the image, waits
 * for the view model's splash signal, then checks login state and opens MainActivity or
 * WelcomeActivity. In both paths the splash finishes itself.
 */
package com.fentenia.passionfood.module.welcome.splashscreen

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.main.menu.home.HomeFragment
import com.fentenia.passionfood.module.welcome.WelcomeActivity
import com.fentenia.passionfood.utils.helper.AnimationView
import com.fentenia.passionfood.utils.helper.AppHelper

import org.jetbrains.anko.startActivity

/**
 * Splash screen: forwards notification extras to the main screen,
 * otherwise waits and opens the main or welcome screen depending on login state
 */
class SplashScreenActivity : BaseActivity() {

    //ViewModel
    private lateinit var viewModel: SplashScreenViewModel

    //On Create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)
        viewModel = ViewModelProviders.of(this).get(SplashScreenViewModel::class.java)

    }

    //On Resume
    override fun onResume() {
        super.onResume()
        // This check runs in onResume rather than onCreate, so an intent delivered later through
        // onNewIntent is handled as well.
        if (intent.hasExtra("type")) {
            val refCode = intent.getStringExtra("ref_code") ?: ""
            val type = intent.getStringExtra("type") ?: ""
            // The default is "0" because groupIdx is converted to Int below, so a missing key
            // becomes group 0.
            val groupIdx = intent.getStringExtra("group_idx") ?: "0"
            val buttonName = intent.getStringExtra("button_name") ?: ""
            val brandId = intent.getStringExtra("brand_id") ?: ""
            val title = intent.getStringExtra("title") ?: ""
            val subTitle = intent.getStringExtra("message") ?: ""
            val body = intent.getStringExtra("body") ?: ""
            val thumbnail = intent.getStringExtra("thumbnail") ?: ""

            val notification = NotificationResponse.Message()
            notification.refCode = refCode
            notification.type = type
            notification.groupIdx = groupIdx.toInt()
            notification.buttonName = buttonName
            notification.brandId = brandId
            notification.title = title
            notification.subTitle = subTitle
            notification.body = body
            notification.thumbnail = thumbnail


            Log.i("kesini", "intent")
            // This local intent shadows the activity's intent property, so from here on it refers
            // to the new MainActivity intent.
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("NotifMessage", notification)
            startActivity(intent)
            finish()
        } else {
            Log.i("kesini", "splash")

            splashDelay()
        }


    }

    //Delay
    private fun splashDelay() {
        AnimationView.animationFade(findViewById<ImageView>(R.id.image_slider_welcome))
        viewModel.isShowSplash().observe(this, Observer {
            // Only true moves on; a null or false value leaves the splash on screen.
            if (it != null && it) {
                checkingLoggedIn()
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that the onResume that follows reads the new extras, not
        // those from the original launch.
        setIntent(intent)
    }

    //Check Login or Not
    private fun checkingLoggedIn() {
        viewModel.isLoggedIn().observe(this, Observer {
            it?.let {
                // The value is settled before observing starts: it begins as false and is set to
                // true synchronously when a token exists.
                if (it) {
                    // Home is told to open on its PROMO view before MainActivity starts.
                    AppHelper.switchTypeHome = HomeFragment.HomeViewType.PROMO
                    startActivity<MainActivity>()
                } else {
                    startActivity<WelcomeActivity>()
                }
                // Finish so that Back from the next screen does not resume the splash again.
                finish()
            }

        })
    }

}

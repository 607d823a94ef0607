/*
 * Lets the user choose SMS or WhatsApp delivery for a one-time code, asks VerifyOtpViewModel to
 * send it, and then opens VerifyOtpActivity. Name, phone, email, referral code and the profile
 * flag arrive as intent extras and are passed on unchanged. The chosen channel is stored in otpVia
 * when the request is made, so the observer can forward it when the result arrives. The countdown
 * comes from an Otp object for GETOTP results and from a Double for GETOTPPROFILE results.
 */
package com.fentenia.passionfood.module.welcome.otp

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageButton

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fentenia.passionfood.R
import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.model.Otp
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event

import org.jetbrains.anko.startActivity

import www.sanju.motiontoast.MotionToast

class ChoiceOtpActivity : BaseActivity() {

    private var phoneNumber: String = ""
    private var name: String = ""
    private var email: String = ""
    private var referralCode: String = ""
    private var otpVia = ""
    private var isFromProfile = false
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var viewModel: VerifyOtpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choice_otp)
        customActionBar("", false, object : ActionBarCallback {
            override fun onTapBack() {

            }

            override fun onTapOptionMenu() {

            }

        })

        viewModel = ViewModelProviders.of(this).get(VerifyOtpViewModel::class.java)

        // The observer is registered before any click can fire, so each result hides the loader
        // that the click showed. A null result is ignored.
        viewModel.formResult.observe(this@ChoiceOtpActivity, Observer {
            val loginResult = it ?: return@Observer
            hideLoading()

            if (loginResult.isSuccess) {
                // Stays 0 if the kind matches neither branch, so the next screen starts with no
                // countdown.
                var countDownOTP: Long = 0

                when(loginResult.kind){
                    VerifyOtpViewModel.VerifyOTPRequest.GETOTP-> {
                        val dataOtp = loginResult.data as Otp
                        countDownOTP = dataOtp.time_remaining
                    }
                    VerifyOtpViewModel.VerifyOTPRequest.GETOTPPROFILE-> {
                        // The profile result arrives as a Double, so 120.0 becomes 120L here.
                        countDownOTP = (loginResult.data as Double).toLong()
                    }
                }
                startActivity<VerifyOtpActivity>(
                    "UserName" to name,
                    "PhoneNumber" to phoneNumber,
                    "RefferalCode" to referralCode,
                    "Email" to email,
                    "OTPType" to otpVia,
                    "CountDownOTP" to countDownOTP,
                    "IsFromProfile" to isFromProfile
                )
                // Finishing this activity removes the chooser, so going back from the verification
                // screen does not return here.
                finish()
            } else {
                showError(loginResult.error, MotionToast.TOAST_WARNING)
            }

        })

        // Without extras, every field stays an empty string and isFromProfile stays false, which
        // selects the sign-up path.
        if (intent.extras != null) {
            phoneNumber = intent.getStringExtra("PhoneNumber") ?: ""
            name = intent.getStringExtra("UserName") ?: ""
            referralCode = intent.getStringExtra("RefferalCode") ?: ""
            email = intent.getStringExtra("Email") ?: ""
            isFromProfile = intent.getBooleanExtra("IsFromProfile",false)
        }

        findViewById<CardView>(R.id.view_via_sms).setOnClickListener {
            showLoading()
            getOTP(OtpType.SMS.type)
        }

        findViewById<CardView>(R.id.view_via_whatsapp).setOnClickListener {
            showLoading()
            getOTP(OtpType.WHATSAPP.type)
        }

        findViewById<ImageButton>(R.id.button_back).setOnClickListener {
            onBackPressed()
        }


    }


    /**
     * The stored token is read again on each call, and the result is an empty string when none is
     * saved.
     */
    private fun getDeviceToken(): String {
        sharedPreferences = getSharedPreferences(
            "TOKEN_PREF",
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getString("device_token", "") ?: ""
    }

    private fun getOTP(otpType: String) {
        // The profile path sends its request without checking the device token.
        if (isFromProfile) {
            viewModel.getOTPUpdateProfile(name, phoneNumber, email, otpType)
        } else if (getDeviceToken().isEmpty()) {
            // No device token yet: request one and report a slow connection
            AppController.getInstance().initDeviceToken()
            hideLoading()
            noConnection(getString(R.string.koneksi_kamu_lambat))
        } else {
            viewModel.getOTP(name, phoneNumber, referralCode, otpType, getDeviceToken())
        }
        // This is set even when no request was sent, but it is only read after a successful
        // result.
        otpVia = otpType

        AnalyticHelper.log(Event("otp_selected").with("otp_method",  otpType))
    }

    /**
     * type is the value sent to the view model and logged as otp_method, either "SMS" or "WA".
     */
    enum class OtpType(val type: String) {
        SMS("SMS"),
        WHATSAPP("WA")
    }
}

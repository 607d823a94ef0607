/*
 * Runs the phone verification screen, where the user types the one-time code and sends it for
 * checking. Sign-up or login data comes in as intent extras, and the device token comes from
 * shared preferences. Typing and completed codes go to VerifyOtpViewModel. Its LiveData results
 * then enable the button, open MainActivity or restart the resend countdown. The countdown label
 * can be tapped to request a new code, but only after the timer has set isTimesUp.
 */
package com.fentenia.passionfood.module.welcome.otp

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.widget.Button
import android.widget.Chronometer
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.Otp
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.welcome.otp.VerifyOtpViewModel.VerifyOTPRequest
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.tracking.MoEngageHelper
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView
import java.util.Locale
import org.jetbrains.anko.startActivity

class VerifyOtpActivity : BaseActivity() {

    private lateinit var verifyOtpModel: VerifyOtpViewModel

    private var name: String = ""
    private var phoneNumber: String = ""
    private var referralCode: String = ""
    private var email: String = ""
    private var otpType: String = ""
    private var isFromProfile: Boolean = false
    /**
     * Countdown length in seconds, read from the intent. countDownOtp multiplies it by 1000 to get
     * milliseconds.
     */
    private var countDown: Long = 0L

    private var deviceToken: String = ""

    private lateinit var sharedPreferences: SharedPreferences

    private var countDownOtp: CountDownTimer? = null
    /**
     * Only the timer's onFinish sets this to true. Each successful resend result sets it back to
     * false, so the countdown label ignores taps until the current timer ends.
     */
    var isTimesUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_otp)

        customActionBar(
            getString(R.string.phone_verification), false,
            object : ActionBarCallback {
                override fun onTapBack() {
                }

                override fun onTapOptionMenu() {
                }
            })

        // Goes back to the previous screen so the user can enter a different phone number.
        findViewById<TextView>(R.id.change_phone_number).setOnClickListener {
            onBackPressed()
        }

        verifyOtpModel = ViewModelProviders.of(this)
            .get(VerifyOtpViewModel::class.java)

        // Without extras, every field keeps its default. For example, countDown stays 0, so the
        // timer started at the end of onCreate finishes almost at once and resending is allowed
        // straight away.
        if (intent.extras != null) {
            phoneNumber = intent.getStringExtra("PhoneNumber") ?: ""
            name = intent.getStringExtra("UserName") ?: ""
            referralCode = intent.getStringExtra("RefferalCode") ?: ""
            email = intent.getStringExtra("Email") ?: ""
            otpType = intent.getStringExtra("OTPType") ?: ""
            isFromProfile = intent.getBooleanExtra("IsFromProfile", false)
            countDown = intent.getLongExtra("CountDownOTP", 0L)
        }

        sharedPreferences = getSharedPreferences("TOKEN_PREF", Context.MODE_PRIVATE)
        // Falls back to an empty string when no token is stored. The token is passed to both sign
        // and getOTP on the non-profile path.
        deviceToken = sharedPreferences.getString("device_token", "") ?: ""

        val otpFormState = verifyOtpModel.otpFormState
        // The button's enabled state follows the view model's validity flag, which is recomputed
        // from the code length reported below.
        otpFormState.observe(this, Observer {
            it?.let {
                findViewById<Button>(R.id.button_verification).isEnabled = it.isDataValid
            }
        })

        findViewById<OtpTextView>(R.id.otp_view).requestFocusOTP()
        findViewById<OtpTextView>(R.id.otp_view).setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // On each interaction, the current code length is reported, or 0 when the view has
                // no code yet.
                verifyOtpModel.signDataChange(
                    findViewById<OtpTextView>(R.id.otp_view).otp?.length ?: 0
                )
            }

            // A full code is submitted at once, without waiting for a button tap.
            override fun onOTPComplete(otp: String) {
                findViewById<Button>(R.id.button_verification).isEnabled = true
                sendOTP()
            }
        })

        findViewById<Button>(R.id.button_verification).setOnClickListener {
            sendOTP()
        }

        findViewById<Chronometer>(R.id.label_count_down).setOnClickListener{
            // Taps only request a new OTP once the countdown has finished. Taps during a running
            // countdown do nothing. The profile flow asks again through the profile update OTP.
            if (isTimesUp){
                showLoading()
                if (isFromProfile) {
                    verifyOtpModel.getOTPUpdateProfile(name, phoneNumber, email, otpType)
                } else
                    verifyOtpModel.getOTP(name, phoneNumber, referralCode, otpType, deviceToken)
            }
        }

        // Every result hides the loading indicator first. This pairs with the showLoading calls in
        // sendOTP and the resend tap, whether or not the request succeeded.
        verifyOtpModel.formResult.observe(this, Observer { result ->
            result?.let {
                hideLoading()
                if (it.isSuccess) {
                    when (it.kind) {
                        VerifyOTPRequest.SIGN -> {
                            trackUser()
                            startActivity<MainActivity>()
                            finish()
                        }
                        VerifyOTPRequest.GETOTP -> {
                            // The login or sign-up resend returns an Otp, whose time_remaining, in
                            // seconds, restarts the timer.
                            val otp = it.data as Otp
                            isTimesUp = false
                            countDownOtp(otp.time_remaining)
                        }
                        VerifyOTPRequest.GETOTPPROFILE -> {
                            // The profile request returns the countdown as a Double.
                            isTimesUp = false
                            countDownOtp((it.data as Double).toLong())
                        }
                        VerifyOTPRequest.SIGNUPDATEPROFILE -> {
                            // Tells MainActivity that the user came from the profile flow.
                            startActivity<MainActivity>("IsFromProfile" to isFromProfile)
                            finish()
                        }
                    }
                } else {
                    showError(it.error)
                }
            }
        })

        // Starts the first countdown with the value passed in by the caller.
        countDownOtp(countDown)
    }

    private fun trackUser() {
        // A non-empty name means the user is signing up, so the sign-up event is logged. An empty
        // name is logged as a login.
        if (name.isNotEmpty()) {
            // sign up
            AnalyticHelper.log(
                Event("signup_selected")
                    .with("use_referral_code", referralCode.isNotEmpty())
                    .with("phone_number", phoneNumber)
                    .with("refferal_code", referralCode)
                    .with("name", name)
            )

            MoEngageHelper.getInstance(this).freshInstall()
        } else {
            AnalyticHelper.log(Event("login_selected").with("phone_number", phoneNumber))
        }

        AnalyticHelper.durationOnPage(
            "otp_succesful",
            "duration_input_otp",
            durationPage().toInt()
        )

        val authData = AuthManager.getInstance().authData
        // User tracking is sent only when AuthManager holds auth data.
        authData?.let {
            MoEngageHelper.getInstance(this)
                .sendTrackUser(it.userId, it.name, it.phoneNumber, it.email)
            AnalyticHelper.sendTrackUser(it.userId, it.name, it.phoneNumber, it.email)
        }
    }

    private fun countDownOtp(count: Long) {
        // Turns seconds into milliseconds and ticks once a second. Each call stores the new timer
        // in countDownOtp, which onDestroy cancels.
        countDownOtp = object : CountDownTimer(count * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms left gives 125 s, which is 2 minutes and 5 seconds, shown as
                // "02:05".
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                findViewById<Chronometer>(R.id.label_count_down).text =
                    String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds)
            }

            override fun onFinish() {
                findViewById<Chronometer>(R.id.label_count_down).text =
                    getString(R.string.kirim_ulang_otp)
                // From here on, a tap on the label requests a new code.
                isTimesUp = true
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks no longer touch this activity's views after it is
        // destroyed.
        countDownOtp?.cancel()
    }

    private fun sendOTP() {
        showLoading()
        // Profile updates send only the phone number and code. Sign-up and login also send the
        // name, referral code and device token. A missing code is sent as an empty string.
        if (isFromProfile) {
            verifyOtpModel.signOTPUpdateProfile(
                phoneNumber,
                findViewById<OtpTextView>(R.id.otp_view).otp ?: ""
            )
        } else
            verifyOtpModel.sign(
                name,
                phoneNumber,
                referralCode,
                findViewById<OtpTextView>(R.id.otp_view).otp ?: "",
                deviceToken
            )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key returns false, and every other key returns true to mark it as handled.
        // super.onKeyDown is never called.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                false
            }
            else -> true
        }
    }
}

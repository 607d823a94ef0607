/*
 * Shows the registration form and keeps the phone number, name and referral code typed so far in
 * fields. When the register button is pressed, it asks RegisterViewModel to validate the phone
 * number and name. The answer comes back through registerFormState: field errors are shown on the
 * matching inputs, and a valid state sets the home view type to LOGIN and opens ChoiceOtpActivity
 * with the three values as extras. Part of the terms label is made clickable and opens a
 * WebViewActivity. On creation the main form elements are shifted off position, made transparent
 * and animated back in with staggered delays.
 */
package com.fentenia.passionfood.module.welcome.register

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.module.main.menu.home.HomeFragment
import com.fentenia.passionfood.module.welcome.otp.ChoiceOtpActivity
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.afterTextChanged
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.WebViewActivity

import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.startActivity

class RegisterActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener or observer can use it.
     */
    private lateinit var registerViewModel: RegisterViewModel

    /**
     * These start empty and are overwritten on every edit by afterTextChanged, so they always hold
     * the latest text that gets validated and passed on.
     */
    private var PhoneNumber = ""
    private var Name = ""
    private var RefferalCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)
        // A back tap in the action bar behaves like the system back, and the option menu tap does
        // nothing.
        customActionBar("",true, object: ActionBarCallback {
            override fun onTapOptionMenu() {}

            override fun onTapBack() {
                onBackPressed()
            }
        })

        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes such as rotation.
        registerViewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)

        var termConditionString = getString(R.string.term_n_condition)
        var termAndCondition = SpannableStringBuilder(termConditionString)
        // A tap opens WebViewActivity with a title, a page address under the TrackingOrder key and
        // zoom turned on.
        val termClick = object :ClickableSpan(){
            override fun onClick(view: View) {
                var intent = Intent(this@RegisterActivity, WebViewActivity::class.java)
                intent.putExtra("TitleWebView",getString(R.string.title_term_n_condition))
                intent.putExtra("TrackingOrder","https://www.shop.example/term-and-condition")
                intent.putExtra("IsZoomWebView",true)
                startActivity(intent)
            }
        }

        val cs = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        // Both spans cover characters 34 through 51 because the end index 52 is exclusive. The
        // indices are fixed, so the string resource must be at least 52 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        termAndCondition.setSpan(termClick,34,52,0)
        termAndCondition.setSpan(cs,34,52,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

         label_term_condition.run {
             text = termAndCondition
             // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
             movementMethod = LinkMovementMethod.getInstance()
         }

        editext_phone_number.afterTextChanged { it -> PhoneNumber = it }
        editext_name.afterTextChanged { it -> Name = it }
        editext_refferal_code.afterTextChanged { it -> RefferalCode = it }

        // Nothing is returned here, and the validation outcome reaches the observer registered
        // below.
        button_register.setOnClickListener {
            registerViewModel.registerValidation(PhoneNumber,Name)
        }

        button_back.setOnClickListener {
            onBackPressed()
        }

        startAnimation()

        // The observer is tied to this activity's lifecycle, and a null state is ignored.
        registerViewModel.registerFormState.observe(this@RegisterActivity, Observer {
            val loginState = it ?: return@Observer

            // Errors are only ever set here, never cleared by this code.
            if (loginState.nameError != null) {
                editext_name.error = getString(loginState.nameError)
            }
            if (loginState.phoneNumberError != null) {
                editext_phone_number.error = getString(loginState.phoneNumberError)
            }
            // switchTypeHome is set before the launch so the next screens see LOGIN, and Name
            // travels under the UserName key.
            if (loginState.isDataValid) {
                AppHelper.switchTypeHome = HomeFragment.HomeViewType.LOGIN
                startActivity<ChoiceOtpActivity>(
                    "PhoneNumber" to PhoneNumber,
                    "UserName" to Name,
                    "RefferalCode" to RefferalCode)
            }
        })
    }

    /**
     * The first group of blocks sets starting offsets, and the second animates every element back
     * to zero offset and full opacity over 700 ms. The image, register button and phone field
     * start after 200 ms and settle at 900 ms. The name field follows at 300 ms, and the referral
     * label, message, code field and terms label start together at 400 ms and end at 1100 ms.
     */
    private fun startAnimation(){
        image_ellipse_register.run {
            // The image starts 200 px above its layout position and the register button 150 px
            // below it.
            translationY = -200F
            alpha = 0F
        }

        button_register.run {
            translationY = 150F
            alpha = 0F
        }

        editext_phone_number.run {
            // The inputs and labels each start 800 px to the right and slide in horizontally.
            translationX = 800F
            alpha = 0F
        }

        editext_name.run {
            translationX = 800F
            alpha = 0F
        }

        label_refferal.run {
            translationX = 800F
            alpha = 0F
        }

        label_message_refferal.run {
            translationX = 800F
            alpha = 0F
        }

        editext_refferal_code.run {
            translationX = 800F
            alpha = 0F
        }

        label_term_condition.run {
            translationX = 800F
            alpha = 0F
        }

        // The animations run from the offsets just set back to the positions from the layout.
        image_ellipse_register.run {
            animate().run {
                translationY(0F)
                alpha(1F)
                duration = 700
                startDelay = 200
                start()
            }
        }

        button_register.run {
            animate().run {
                translationY(0F)
                alpha(1F)
                duration = 700
                startDelay = 200
                start()
            }
        }

        editext_phone_number.run {
            animate().run {
                translationX(0F)
                alpha(1F)
                duration = 700
                startDelay = 200
                start()
            }
        }

        // The name field starts 100 ms after the phone field, so the inputs arrive one after
        // another.
        editext_name.run {
            animate().run {
                translationX(0F)
                alpha(1F)
                duration = 700
                startDelay = 300
                start()
            }
        }

        // The remaining four elements share the 400 ms delay and arrive together.
        label_refferal.run {
            animate().run {
                translationX(0F)
                alpha(1F)
                duration = 700
                startDelay = 400
                start()
            }
        }

        label_message_refferal.run {
            animate().run {
                translationX(0F)
                alpha(1F)
                duration = 700
                startDelay = 400
                start()
            }
        }

        editext_refferal_code.run {
            animate().run {
                translationX(0F)
                alpha(1F)
                duration = 700
                startDelay = 400
                start()
            }
        }

        label_term_condition.run {
            animate().run {
                translationX(0F)
                alpha(1F)
                duration = 700
                startDelay = 400
                start()
            }
        }

    }
}

/*
 * A login screen that collects a phone number, has LoginViewModel validate it, and then opens
 * ChoiceOtpActivity. Each text change is copied into phoneNumber. Tapping login sends that copy to
 * loginDataChanged, and the observer turns the resulting LiveData state into either a field error
 * or navigation. On valid input it sets AppHelper.switchTypeHome to LOGIN and then starts the OTP
 * screen, passing the number under the "PhoneNumber" extra.
 */
package com.fentenia.passionfood.module.welcome.login

import android.os.Bundle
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
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.startActivity

class LoginActivity : BaseActivity() {

    private lateinit var loginViewModel: LoginViewModel

    /**
     * Holds the latest text of the phone field. The login tap reads this copy, not the EditText.
     */
    private var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_login)

        // Back taps from the custom action bar go to onBackPressed. Option-menu taps do nothing.
        customActionBar("", true, object : ActionBarCallback{
            override fun onTapBack() {
                onBackPressed()
            }

            override fun onTapOptionMenu() {


            }

        })

        // Scoped to this activity, so the same model and its LiveData survive configuration
        // changes.
        loginViewModel = ViewModelProviders.of(this)
            .get(LoginViewModel::class.java)


        editext_phone_number.afterTextChanged {
            phoneNumber = it
        }

        button_login.setOnClickListener{
                loginViewModel.loginDataChanged(phoneNumber)
        }

        button_back.setOnClickListener {
            onBackPressed()
        }

        startAnimation()


        loginViewModel.loginFormState.observe(this, Observer {
            // A null state is ignored.
            val loginState = it ?: return@Observer

            if (loginState.phoneNumberError != null) {
                editext_phone_number.error = getString(loginState.phoneNumberError)
            }
            // Only a valid state navigates; the number passed on is the one that was just
            // validated.
            if (loginState.isDataValid) {
                AppHelper.switchTypeHome = HomeFragment.HomeViewType.LOGIN
                startActivity<ChoiceOtpActivity>("PhoneNumber" to phoneNumber)
            }

        })

    }

    private fun startAnimation(){
        // Start positions in pixels: button 150 below, ellipse 200 above, input 800 to the right,
        // all fully transparent. Each view then slides back to 0 and fades in over 700 ms after a
        // 200 ms delay.
        button_login.translationY = 150f
        button_login.alpha = 0f

            image_ellipse_login.translationY = -200f
            image_ellipse_login.alpha = 0f


            editext_phone_number.translationX = 800f
            editext_phone_number.alpha = 0f

        button_login.animate().translationY(0f).alpha(1f).setDuration(700).setStartDelay(200).start()

            image_ellipse_login.animate().translationY(0f).alpha(1f).setDuration(700).setStartDelay(200).start()

            editext_phone_number.animate().translationX(0f).alpha(1f).setDuration(700).setStartDelay(200).start()
    }
}

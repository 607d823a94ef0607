/*
 * Lets the signed-in user edit their name, email and phone number, with the fields prefilled from
 * the detail that AuthManager stores. Each edit goes to ProfileViewModel.updateProfileDataChange,
 * and the resulting form state turns the save button on or off and sets field errors. On save, a
 * phone number that differs from the stored one opens ChoiceOtpActivity; otherwise the update is
 * sent through the view model. The formResult observer hides the loading indicator, tracks the
 * user through MoEngageHelper and closes the screen after a successful update. If AuthManager
 * holds no auth data, the fields stay empty and no listeners or observers are attached.
 */
package com.fentenia.passionfood.module.main.menu.profile

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.Detail
import com.fentenia.passionfood.module.welcome.otp.ChoiceOtpActivity
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.afterTextChanged
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.tracking.MoEngageHelper

import kotlinx.android.synthetic.main.activity_update_profile.*

import org.jetbrains.anko.startActivity

class UpdateProfileActivity : BaseActivity() {


    /**
     * Snapshot of the stored detail taken in onCreate; updateProfile compares its phone number
     * with the field to choose the OTP path.
     */
    private lateinit var userDetail:Detail
    private lateinit var viewModel: ProfileViewModel
    /**
     * Latest field texts, kept so that each watcher can pass all three values, not only the one
     * that changed.
     */
    private var name = ""
    private var email = ""
    private var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_profile)
        customActionBar("Update Profile", true, object : ActionBarCallback {
            override fun onTapBack() {
                onBackPressed()
            }

            override fun onTapOptionMenu() {
            }

        }, R.color.colorPrimary)

        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // Everything below needs the stored detail, so without auth data the save and clear
        // buttons get no listeners.
        AuthManager.getInstance().authData?.let {
            userDetail = it
            setupData(it)
            responseProfile()
            buttonTap()
        }
    }

    private fun buttonTap(){
        button_removed_name.setOnClickListener { editext_change_name.text.clear() }
        button_removed_email.setOnClickListener { editext_change_email.text.clear() }
        buttone_removed_phone.setOnClickListener { editext_change_phone.text.clear() }
        button_save.setOnClickListener { updateProfile() }



        // Seeds the cached values from the text that setupData has already put in the fields, so
        // the first edit to one field sends the other two unchanged.
        name = editext_change_name.text.toString()
        email = editext_change_email.text.toString()
        phone = editext_change_phone.text.toString()

        editext_change_name.afterTextChanged{
            name = it
            viewModel.updateProfileDataChange(
                name,
                email,
                phone
            )
        }

        editext_change_email.afterTextChanged{
            email = it
            viewModel.updateProfileDataChange(
                name,
                email,
                phone
            )
        }

        editext_change_phone.afterTextChanged{
            phone = it
            viewModel.updateProfileDataChange(
                name,
                email,
                phone
            )
        }

        viewModel.updateProfileFormState.observe(this, Observer {
            val updateProfileState = it ?: return@Observer

            button_save.isEnabled = updateProfileState.isDataValid

            // An error is set only when one is present; a state with a null error leaves any
            // message already shown on that field.
            updateProfileState.nameError?.let {
                editext_change_name.error = getString(it)
            }

            updateProfileState.phoneNumberError?.let {
                editext_change_phone.error = getString(it)
            }

            updateProfileState.emailError?.let {
                editext_change_email.error = getString(it)
            }
        })
    }

    private fun setupData(userDetail: Detail){
        editext_change_name.setText(userDetail.name)
        editext_change_email.setText(userDetail.email)
        editext_change_phone.setText(userDetail.phoneNumber)
    }

    private fun updateProfile() {

        // A changed phone number goes through the OTP screen instead of a direct update
        if(userDetail.phoneNumber != editext_change_phone.text.toString()) {
            // No loading indicator is shown on this path; the OTP screen receives the edited
            // values and IsFromProfile set to true.
            startActivity<ChoiceOtpActivity>(
                "PhoneNumber" to editext_change_phone.text.toString(),
                "UserName" to editext_change_name.text.toString(),
                "Email" to editext_change_email.text.toString(),
                "IsFromProfile" to true
            )
        }else{
            showLoading()
            // The arguments go in the order name, phone, email, unlike updateProfileDataChange,
            // which takes name, email, phone.
            viewModel.updateProfile(
                editext_change_name.text.toString(),
                editext_change_phone.text.toString(),
                editext_change_email.text.toString()
            )
        }
    }

    private fun responseProfile(){
        viewModel.formResult.observe(this, Observer {
            val profileResult = it ?: return@Observer

            hideLoading()
            if (profileResult.isSuccess) {
                // Only a successful UPDATE result tracks the user and closes the screen;
                // successful results of other kinds are ignored here.
                if (profileResult.kind == ProfileViewModel.ProfileRequest.UPDATE) {
                    val userDetail = profileResult.data as Detail
                    MoEngageHelper.getInstance(this).sendTrackUser(
                        AuthManager.getInstance().authData?.userId ?: 0,
                        userDetail.name,
                        userDetail.phoneNumber,
                        userDetail.email
                    )
                    onBackPressed()
                }
            } else {
                showError(profileResult.error)
            }
        })
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}

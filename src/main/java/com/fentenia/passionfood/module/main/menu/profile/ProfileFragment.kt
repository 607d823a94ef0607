/*
 * Shows the signed-in user's profile and links to related screens. onCreateView creates the view
 * binding. onViewCreated then gets a fragment-scoped ProfileViewModel, requests app info once and
 * observes formResult, which carries profile, logout and verification-email results tagged by
 * kind. Each request shows a loading indicator first, and the observer hides it on success or
 * failure. The profile is fetched again on every onResume and on swipe-to-refresh, and the fetched
 * email is kept for the verification dialog.
 */
package com.fentenia.passionfood.module.main.menu.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseFragment
import com.fentenia.passionfood.data.model.Detail
import com.fentenia.passionfood.databinding.FragmentProfileBinding
import com.fentenia.passionfood.module.address.AddressActivity
import com.fentenia.passionfood.module.welcome.WelcomeActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.WebViewActivity
import com.fentenia.passionfood.utils.openWhatsApp
import com.fentenia.passionfood.utils.tracking.MoEngageHelper
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import kotlinx.android.synthetic.main.fragment_profile.*
import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.startActivity
import www.sanju.motiontoast.MotionToast

class ProfileFragment : BaseFragment() {
    /**
     * Holds the email from the last successful profile response; it stays empty until one arrives,
     * so the verification dialog title is blank before then.
     */
    var myEmail : String = ""

    /**
     * Set in onAttach and used for the MoEngage logout, opening WhatsApp and building the FAQ
     * intent, so it must not be read before the fragment is attached.
     */
    private lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return viewBinding?.root
    }

    companion object {
        fun newInstance(): ProfileFragment {
            val args = Bundle()
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var viewBinding: FragmentProfileBinding? = null
    private lateinit var viewModel: ProfileViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        viewBinding?.appInfo = viewModel
        getAppInfo()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, which
        // matches the binding being nulled in onDestroyView.
        viewModel.formResult.observe(viewLifecycleOwner, Observer {
            it?.also  {
                if( it.isSuccess ) {
                    when(it.kind) {
                        ProfileViewModel.ProfileRequest.PROFILE -> {
                            hideLoading()

                            // A PROFILE result's data is expected to be a Detail; any other type
                            // would throw a ClassCastException at this cast.
                            val datas: Detail = it.data as Detail
                            viewBinding?.profile = datas
                            myEmail = datas.email
                        }
                        ProfileViewModel.ProfileRequest.LOGOUT -> {
                            // Logout clears the tracking identity and stored app data, finishes
                            // the host activity and then opens the welcome screen.
                            MoEngageHelper.getInstance(mContext).logout()
                            AppHelper.clearAllData()
                            hideLoading()
                            requireActivity().finish()
                            startActivity<WelcomeActivity>()
                        }
                        ProfileViewModel.ProfileRequest.VERIFICATION -> {
                            hideLoading()
                            val toastText = getString(R.string.email_verify_terkirim)
                            // This success message is shown through showError, in the success style.
                            showError(toastText, MotionToast.TOAST_SUCCESS)
                        }
                    }
                } else {
                    // Failures of every kind share this path: the loading indicator is hidden and
                    // the error is shown in the default style.
                    hideLoading()
                    showError(it.error)
                }
            }
        })

        buttonTap()
    }

    private fun sendTrackingClick(eventName: String){
        AnalyticHelper.eventClicked("profile_page_activity", value = eventName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the edit screen, so edits show up
        // without a manual refresh.
        getAllRequest()
    }

    override fun onPause() {
        super.onPause()
        // Reports how long the page was visible, using the base class's durationPage converted to
        // Int.
        AnalyticHelper.durationOnPage("profile_page_activity", duration = durationPage().toInt())
    }

    /**
     * Groups the requests repeated on resume and on refresh, which here is only the profile fetch.
     */
    private fun getAllRequest(){
        getProfile()
    }

    private fun getAppInfo(){
        viewModel.getAppInfo()
    }

    private fun getProfile(){
        showLoading()
        viewModel.getDetailProfile()
    }

    private fun buttonTap(){
        button_logout.setOnClickListener {
            sendTrackingClick("sign_out_click")
            viewModel.logout()
            this.showLoading()
        }

        view_save_address.setOnClickListener {
            sendTrackingClick("saved_place_click")
            startActivity<AddressActivity>("IsFromProfile" to true)
        }

        view_about_us.setOnClickListener {
            sendTrackingClick("about_click")
            startActivity<AboutUsActivity>()
        }

        button_to_edit.setOnClickListener {
            sendTrackingClick("edit_profile_click")
            startActivity<UpdateProfileActivity>()
        }

        swipe_refresh.setOnRefreshListener {
            // The swipe spinner is stopped at once, and progress is shown instead through
            // showLoading in getProfile; app info is requested again along with the profile.
            swipe_refresh.isRefreshing = false
            getAppInfo()
            getAllRequest()
        }

        view_help_centre.setOnClickListener{
            sendTrackingClick("help_click")
            mContext?.openWhatsApp()
        }

        view_faq.setOnClickListener{
            sendTrackingClick("faq_click")
            // The FAQ page opens in WebViewActivity, with its address passed under the
            // TrackingOrder extra key.
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtra("TitleWebView", getString(R.string.faq))
            intent.putExtra("TrackingOrder", "https://www.company.example/faq")
            startActivity(intent)
        }

        // Confirm before sending the verification e-mail; the address is shown as the dialog title
        view_email.setOnClickListener{
            alert(getString(R.string.message_email_verify), myEmail) {
                positiveButton(getString(R.string.title_email_verify)) {
                    showLoading()
                    viewModel.verificationEmail()
                }

                // The negative button only dismisses the dialog.
                negativeButton("Batal") {
                }

            }.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}

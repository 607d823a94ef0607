/*
 * Shows the user's referral code and loyalty mission progress. Once the view exists, it takes a
 * LoyaltyViewModel, starts both requests and observes the one shared result stream. Each result is
 * routed by its kind: a Referral fills the share and copy controls and the numbered rules, and a
 * Reward reveals the reward panels, sizes the list and feeds the progress bar. Failures go to
 * showError, and every non-null result hides the loading indicator.
 */
package com.fentenia.passionfood.module.main.menu.loyalty

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseFragment
import com.fentenia.passionfood.data.model.Referral
import com.fentenia.passionfood.data.model.Reward
import com.fentenia.passionfood.databinding.FragmentLoyaltyBinding
import com.fentenia.passionfood.module.main.menu.loyalty.adapter.RewardAdapter
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.widget.ProgressBar

class LoyaltyFragment : BaseFragment() {

    companion object {
        /**
         * Returns a fragment with an empty arguments Bundle, so the arguments are never null.
         */
        fun newInstance(): LoyaltyFragment {
            val fragment = LoyaltyFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Set in onCreateView. It stays null before that, so each use goes through a safe call.
     */
    private var viewBinding: FragmentLoyaltyBinding? = null
    private var viewModel: LoyaltyViewModel? = null

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty, container, false)
        return viewBinding?.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is keyed to this fragment, so the same view model and its LiveData are
        // reused while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(LoyaltyViewModel::class.java)
        // The requests start before the observer is attached. Any result already posted by then is
        // still delivered, because LiveData hands its latest value to a new observer.
        getAllRequest()
        observerViewModel()
    }

    private fun getAllRequest() {
        showLoading()
        getReferral()
        getReward()
    }

    private fun getReferral() {
        viewModel?.getReferral()
    }

    private fun getReward() {
        viewModel?.getUserMission()
    }

    private fun observerViewModel() {
        // Uses viewLifecycleOwner so the observer is removed when the view is destroyed, not when
        // the fragment is.
        viewModel?.getFormResult()?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Loading is hidden on the first result, even if the other request is still
                // running.
                hideLoading()
                if (it.isSuccess) {
                    when (it.kind) {
                        LoyaltyViewModel.LoyaltyRequest.REFERRAL -> {
                            // The cast depends on the view model pairing REFERRAL only with a
                            // Referral payload.
                            val data = it.data as Referral
                            setupReferral(data)
                        }
                        LoyaltyViewModel.LoyaltyRequest.PROGRESS_REWARD -> {
                            val data = it.data as Reward
                            setupReward(data)
                        }
                        else -> {
                        }
                    }
                } else {
                    showError(it.error)
                }
            }
        })
    }

    private fun setupReferral(data : Referral){
        viewBinding?.referral = data
        view?.findViewById<ImageButton>(R.id.button_referral_code)?.setOnClickListener {
            sendTrackingClick("share_click")
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // Shares the message's shareableText. If the message is null, the extra is null.
                putExtra(Intent.EXTRA_TEXT, data.message?.shareableText)
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share using")
            startActivity(shareIntent)
        }

        view?.findViewById<ConstraintLayout>(R.id.view_referral)?.setOnClickListener {
            sendTrackingClick("copy_ref_click")
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the code label currently shows, not a field of data.
            val clip: ClipData = ClipData.newPlainText("Clip Referral", view?.findViewById<TextView>(R.id.label_referral_code)?.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireActivity(), "Referral code copied", Toast.LENGTH_SHORT).show()
        }

        // Numbering starts at 1: rules ["a", "b"] append "1. a\n2. b\n" to the existing label
        // text.
        var index = 0
        data.message?.rules?.forEach {
            index++
            view?.findViewById<TextView>(R.id.label_rules_reward)?.append("$index. $it\n")
        }
    }

    private fun setupReward(data : Reward){
        // The three reward sections stay hidden until a reward arrives.
        view?.findViewById<CardView>(R.id.view_rules_reward)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.view_reward)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.view_progress_reward)?.visibility = View.VISIBLE
        view?.findViewById<CardView>(R.id.view_rules_reward)?.let {
            TransitionManager.beginDelayedTransition(it)
        }
        // The description must contain at least one ";", because index 1 is read. For "Title;Sub",
        // the title is "Title" and the subtitle is "Sub".
        val description = data.loyaltyMission?.description?.split(";")
        view?.findViewById<TextView>(R.id.label_title_reward)?.text = description?.get(0)
        view?.findViewById<TextView>(R.id.label_subtitle_reward)?.text = description?.get(1)
        data.userMissionProgress?.let { listProgress ->
            // Sum of the item heights reported by the adapter
            var heightItem = 0f
            val rewardAdapter = RewardAdapter(listProgress, object : RewardAdapter.ListRewardCallback{
                override fun getHeight(height: Float) {
                    heightItem += height
                }

            })

            val params: ViewGroup.LayoutParams? = viewBinding?.recyclerviewReward?.layoutParams
            if (params != null) {
                // The list height takes the sum of heights reported so far, truncated to Int.
                params.height = heightItem.toInt()
            }
            viewBinding?.recyclerviewReward?.layoutParams = params
            viewBinding?.recyclerviewReward?.adapter = rewardAdapter
            // The entry with the highest goalValue sets the bar. For goals 5, 10 and 20, the total
            // is 20 and the current value comes from that entry. An empty list sets no bar.
            val highestGoal = listProgress.sortedBy { it.goalValue}.lastOrNull() ?: return@let
            val totalProgress: Int = highestGoal.goalValue
            val currentProgress: Int = highestGoal.value
            // Markers are 0 followed by each goalValue in list order, so goals 5, 10 and 20 give
            // [0, 5, 10, 20].
            val listMarker: ArrayList<Int> = ArrayList()
            listMarker.add(0)
            listProgress.forEach {
                listMarker.add(it.goalValue)
            }
            // Int plus -50f yields a Float: a measured width of 600 gives 550f. If the background
            // view is absent, the width is null and no width is set.
            var width = view?.findViewById<View>(R.id.bg_progress_reward)?.measuredWidth?.plus(-50f)
            width?.let {
                view?.findViewById<ProgressBar>(R.id.seekbar_loyalty)?.setProgressBarWidth(it)
            }
            view?.findViewById<ProgressBar>(R.id.seekbar_loyalty)?.setMarkers(listMarker)
            view?.findViewById<ProgressBar>(R.id.seekbar_loyalty)?.setTotalProgress(totalProgress)
            view?.findViewById<ProgressBar>(R.id.seekbar_loyalty)?.setCurrentProgress(currentProgress)
        }
    }
    private fun sendTrackingClick(additionalValue: String){
        // Every click is logged under one event name, and the action is passed as the value.
        AnalyticHelper.eventClicked("loyalty_page_activity", value = additionalValue)
    }
}

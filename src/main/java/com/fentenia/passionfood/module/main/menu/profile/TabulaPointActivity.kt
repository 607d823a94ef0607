/*
 * Shows a user's point total and point history. onCreate registers one observer on formResult,
 * shows the total passed in the intent, then requests the history for the passed id. A LISTPOINT
 * result fills the list and then requests the current total, whose POINT result overwrites the
 * label. Each request calls showLoading and each result calls hideLoading, so the two requests run
 * one after the other.
 */
package com.fentenia.passionfood.module.main.menu.profile

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.data.model.PoinHistory
import com.fentenia.passionfood.databinding.ActivityTabulaPointsBinding
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.toCurrency
import com.fentenia.passionfood.utils.helper.AppHelper

import org.json.JSONObject

class TabulaPointActivity : BaseActivity() {

    private var viewBinding: ActivityTabulaPointsBinding? = null
    private lateinit var viewModel: ProfileViewModel
    private var adapter: TransactionPointAdapter? = null
    /**
     * Stays 0 when the activity opens without extras; pull-to-refresh then requests history for id
     * 0.
     */
    private var poinId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the shared flag as soon as this screen opens.
        AppHelper.isDirectToPointHistory = false
        customActionBar("Tabula Points", true, object: ActionBarCallback {
            override fun onTapBack() {
                onBackPressed()
            }
            override fun onTapOptionMenu() {}
        }, R.color.colorPrimary)
        viewBinding = DataBindingUtil.setContentView<ActivityTabulaPointsBinding>(
            this, R.layout.activity_tabula_points)

        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)

        // Failures of either request also arrive here and are shown with showError.
        viewModel.formResult.observe(this, Observer {
            it?.let {
                hideLoading()
                if (it.isSuccess) {
                    when(it.kind) {
                        ProfileViewModel.ProfileRequest.LISTPOINT -> {
                            val dataResult = it.data as List<PoinHistory>
                            // An empty list shows the empty-state view and a non-empty one removes
                            // it; the adapter is replaced in both cases, so old rows are dropped.
                            if(dataResult.isEmpty()){
                                viewBinding?.viewPoin?.apply {
                                    addEmptyList(this, R.drawable.icon_ghost, getString(R.string.title_empty_poin), getString(R.string.subtitle_empty_poin))
                                }
                            } else {
                                viewBinding?.viewPoin?.apply {
                                    removeEmptyList(this)
                                }
                            }
                            adapter = TransactionPointAdapter(dataResult)
                            viewBinding?.recyclerviewPoint?.adapter = adapter
                            adapter?.notifyDataSetChanged()
                            runAnimationRecyclerview()

                            // Chained here so the total is refreshed only after the history loads;
                            // until then the intent value stays on screen.
                            getPoin()
                        }
                        ProfileViewModel.ProfileRequest.POINT -> {
                            val dataResult = it.data as JSONObject
                            // total_points comes from the first object of the points array and
                            // replaces the intent value, formatted as currency.
                            val totalPoint = dataResult.get("total_points") as Double
                            val labelPoint : TextView = findViewById(R.id.label_count_point)
                            labelPoint.text = totalPoint.toFloat().toCurrency()
                        }
                    }
                } else {
                    showError(it.error)
                }
            }
        })

        // The first request is made only when extras are present; otherwise the screen stays empty
        // until the user pulls to refresh.
        if (intent.extras != null) {
            poinId = intent.getIntExtra("PoinId", 0)
            val totalPoin = intent.getFloatExtra("TotalPoin", 0.0F)
            val labelPoint : TextView = findViewById(R.id.label_count_point)
            labelPoint.text = totalPoin.toCurrency()
            getListPoin()
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener{
            getListPoin()

            // The refresh spinner stops at once; showLoading shows progress until the result
            // arrives.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        }

    }

    /**
     * Applies the layout animation to the newly set adapter and schedules it for the next layout
     * pass.
     */
    private fun runAnimationRecyclerview() {
        val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(this,
            R.anim.layout_animation_down_to_top)
        viewBinding?.recyclerviewPoint?.layoutAnimation = controller
        adapter?.notifyDataSetChanged()
        viewBinding?.recyclerviewPoint?.scheduleLayoutAnimation()
    }

    private fun getListPoin() {
        showLoading()
        viewModel.getListPoin(poinId)
    }

    private fun getPoin() {
        showLoading()
        viewModel.getPoin()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed views are not kept alive.
        viewBinding = null
    }

}

/*
 * Lists vouchers, looks one up by code, shows its details, and applies or removes the selected
 * voucher. getVoucher asks VoucherViewModel for either the full list or a code search, depending
 * on the search field. Results come back through formResult, which hides the loading state and
 * branches on the request kind. setVoucher renders a list and builds a new adapter whose callbacks
 * store the choice in shared AppHelper fields and close the screen. voucherByCode holds the last
 * search result between the search and a later apply.
 */
package com.fentenia.passionfood.module.voucher

import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.databinding.ActivityVoucherBinding
import com.fentenia.passionfood.module.voucher.menu.adapter.VoucherListAdapter
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper

class VoucherActivity : BaseActivity() {

    private lateinit var viewModel : VoucherViewModel
    private var viewBinding : ActivityVoucherBinding ? = null
    private var voucherByCode : Voucher ? = null
    private lateinit var adapter : VoucherListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customActionBar(
                "Available Voucher",
                true,
                object : ActionBarCallback {
                    override fun onTapBack() {
                        onBackPressed()
                    }

                    override fun onTapOptionMenu() {

                    }
                }
        )

        // The flag is cleared every time this screen is created.
        AppHelper.isDirectToVoucherList = false
        
        // The binding and view model must exist before the observer or getVoucher runs, because
        // setVoucher reads viewBinding and the callbacks call viewModel.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_voucher)
        viewModel = ViewModelProviders.of(this).get(VoucherViewModel::class.java)
        // Every result first hides the loading state that was shown by getVoucher or
        // onClickDetail, whether it succeeded or failed.
        viewModel.formResult.observe(this, Observer { value : BaseFormViewModel.WithKind<VoucherViewModel.VoucherRequest>? ->
            hideLoading()
            value?.apply {
                if (isSuccess){
                    when(kind) {
                        VoucherViewModel.VoucherRequest.VOUCHER ->{
                            // For a list load, the vouchers are read from AppHelper.voucherList
                            // and not from data.
                            setVoucher(AppHelper.voucherList)
                        }
                        VoucherViewModel.VoucherRequest.DETAIL ->{
                            showBottomDetail(data as Voucher)
                        }
                        VoucherViewModel.VoucherRequest.SEARCH_VOUCHER -> {
                            val voucherSearch = data as Voucher
                            // Kept so that applying this same voucher later also stores it through
                            // AppHelper.voucherByCode.
                            voucherByCode = voucherSearch
                            setVoucher(listOf(voucherSearch))
                            AnalyticHelper.eventClicked("promo_activity","manual_input_voucher","voucher_code_input")
                        }
                        else -> return@Observer
                    }
                }else {
                    // A failed code search becomes an empty list with the not-found message.
                    // Failures of other kinds go to showError.
                    if (this.kind === VoucherViewModel.VoucherRequest.SEARCH_VOUCHER){
                        setVoucher(ArrayList(),getString(R.string.oops),getString(R.string.kode_voucher_tidak_ditemukan))
                    }else {
                        showError(error)
                    }
                }
            }
        })

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            // The spinner is cleared at once and is not tied to the result; the wait is covered by
            // showLoading inside getVoucher.
            setOnRefreshListener {
                getVoucher()
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
                    isRefreshing = false
                }
            }
        }

        // The search button shares getVoucher, which chooses between the full list and a search
        // based on the field's text.
        findViewById<ImageView>(R.id.button_search).setOnClickListener {
            getVoucher()
        }

        getVoucher()
    }

    override fun onPause() {
        super.onPause()
        // Time on page is reported on every pause, not only when leaving.
        AnalyticHelper.durationOnPage("promo_activity", duration = durationPage().toInt())
    }

    /**
     * A null or empty list shows the empty state with the given title and subtitle. The defaults
     * are the generic no-voucher texts, and a failed search passes the not-found texts.
     */
    private fun setVoucher(voucher : List<Voucher> ? , titleEmpty: String = getString(R.string.title_empty_voucher),subTitle: String = getString(R.string.subtitle_empty_voucher)) {
        findViewById<EditText>(R.id.editext_search_voucher).clearFocus()
        when {
            voucher.isNullOrEmpty() -> {
                viewBinding?.apply {
                    viewVoucher?.addEmptyList(R.drawable.icon_ghost,titleEmpty,subTitle)
                }
            }
            else -> {
                viewBinding?.apply {
                    viewVoucher?.removeEmptyList()
                }
            }
        }

        // The adapter property is replaced on each call. The callbacks read the property, so
        // notifyDataSetChanged reaches the adapter currently attached.
        adapter = VoucherListAdapter(voucher, object : VoucherListAdapter.VoucherItemCallback {
            override fun onClickDetail(voucherId: Int) {
                AnalyticHelper.eventClicked("promo_activity", value = "voucher_details_button")
                viewModel.getDetailVoucher(voucherId)
                showLoading()
            }


            override fun onClickApply(voucher: Voucher) {
                AppHelper.saveVoucherSelected = voucher
                Log.i("voucherselected",AppHelper.saveVoucherSelected.toString())
                val idVoucher = voucher.voucherId
                // voucherByCode is stored only when the applied voucher is the last search result.
                // For example, after a search returns id 12, applying id 12 sets
                // AppHelper.voucherByCode. Applying id 7 leaves it unchanged.
                voucherByCode?.apply {
                   if (idVoucher == voucherId){
                       AppHelper.voucherByCode = this
                   }
                }

                adapter.notifyDataSetChanged()
                onBackPressed()
            }

            override fun onClickRemove(voucher: Voucher) {
                // Removing clears only the selection; AppHelper.voucherByCode is not touched here.
                AppHelper.saveVoucherSelected = null
                adapter.notifyDataSetChanged()
                onBackPressed()
            }

        })
        viewBinding?.apply {
            recyclerviewVoucher?.adapter = adapter
        }
        // Runs after every render. Setting the editor listener again replaces the previous one, so
        // repeated calls do not stack listeners.
        setupSearchVoucher()
    }

    private fun showBottomDetail(voucher : Voucher) {
        val bottom = VoucherDetailBottomSheet()
        bottom.voucher = voucher
        bottom.show(supportFragmentManager,"detail_voucher")
    }

    private fun setupSearchVoucher(){
        findViewById<EditText>(R.id.editext_search_voucher).imeOptions = EditorInfo.IME_ACTION_DONE
        // Only the Done action starts a load. Returning false for other actions leaves them to the
        // default handling.
        findViewById<EditText>(R.id.editext_search_voucher).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getVoucher()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Clears any empty state before loading so that it cannot show alongside new results.
     */
    private fun getVoucher() {
        showLoading()
        viewBinding?.apply {
            viewVoucher?.removeEmptyList()
        }
        val search = findViewById<EditText>(R.id.editext_search_voucher).text.toString()
        // A field holding only spaces is not empty, so that text is still sent as a search.
        if (search.isEmpty()){
            viewModel.getVoucher()
        } else {
            viewModel.searchVoucher(search)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Because finish follows super, the screen closes on toolbar back as well as after apply
        // or remove.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later uses go through viewBinding?., so they do nothing once the binding is cleared.
        viewBinding = null
    }
}

/*
 * Shows the available payment methods as a list in a bottom sheet. When the user picks one, its id
 * is saved through AppHelper, PaymentSelectedCallback is told to reload, and the sheet closes.
 * paymentMethod and callback are read in onCreateDialog and onClickItemPayment, so they must be
 * set before the sheet is shown. Dragging the sheet stretches its content to Constants.screenSize,
 * and hiding it dismisses the fragment.
 */
package com.fentenia.passionfood.module.cart

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.PaymentMethod
import com.fentenia.passionfood.module.cart.adapter.payment.PaymentListAdapter
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.Constants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PaymentBottomSheet : BottomSheetDialogFragment(), PaymentListAdapter.PaymentCallback {

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var mBehavior: BottomSheetBehavior<*>? = null
    var callback: PaymentSelectedCallback? = null
    var paymentMethod: List<PaymentMethod> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated without a parent; it gets one only through setContentView below.
        val paymentView = View.inflate(context, R.layout.bottom_sheet_payment, null)

        paymentView.findViewById<RecyclerView>(R.id.recyclerview_payment).layoutManager =
            LinearLayoutManager(requireContext())
        val adapter = PaymentListAdapter(
            requireContext(),
            paymentMethod,
            this@PaymentBottomSheet
        )
        paymentView.findViewById<RecyclerView>(R.id.recyclerview_payment).adapter = adapter


        paymentView.findViewById<ImageButton>(R.id.button_close).setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        val llMain = paymentView.findViewById(R.id.root) as LinearLayout
        // This one params object is changed and assigned back in onStateChanged; assigning it
        // again makes the view lay out with the new height.
        val linearLayout_param = llMain.layoutParams as LinearLayout.LayoutParams

        // The dialog comes from the superclass, styled by getTheme().
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setContentView(paymentView)

        // Must follow setContentView: only then does the view sit in the sheet container whose
        // parent carries the BottomSheetBehavior.
        val parent = paymentView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        mBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // The height is never reset, so once dragged the list keeps the full
                        // screen height.
                        linearLayout_param.height = Constants.screenSize
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Dismissing on hide removes the fragment instead of leaving an invisible
                        // dialog.
                        bottomSheetDialog.dismiss()
                    }
                }
                llMain.layoutParams = linearLayout_param
            }
        })
        return bottomSheetDialog
    }

    /**
     * The id is saved before the callback runs, so a reload there reads the new choice.
     */
    override fun onClickItemPayment(paymentId: Int) {
        AppHelper.savePaymentMethod(paymentId)
        callback?.reloadPaymentSelected()
        bottomSheetDialog.dismiss()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    interface PaymentSelectedCallback {
        fun reloadPaymentSelected()
    }

}

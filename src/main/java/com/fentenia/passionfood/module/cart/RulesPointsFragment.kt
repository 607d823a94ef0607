/*
 * Shows the point rules text in a bottom sheet. The text is taken from the fragment arguments when
 * the dialog is created, and it is placed into the sheet's content. As in the payment sheet,
 * dragging stretches the content to Constants.screenSize, and hiding the sheet dismisses the
 * fragment.
 */
package com.fentenia.passionfood.module.cart

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.utils.helper.Constants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RulesPointsFragment : BottomSheetDialogFragment() {


    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Read only in onCreateDialog, so it must be set before the sheet is shown. It is kept in the
     * arguments, so a recreated sheet shows the same rules.
     */
    var pointRules: String
        get() = arguments?.getString("pointRules") ?: ""
        set(value) { arguments = (arguments ?: Bundle()).apply { putString("pointRules", value) } }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val viewRules = View.inflate(context, R.layout.bottom_rule_points, null)

        // An unset rule text shows as an empty label.
        viewRules.findViewById<TextView>(R.id.label_rules_points).text = pointRules


        val llMain = viewRules.findViewById(R.id.root) as LinearLayout
        // Kept and reused by the sheet callback below, so each state change assigns this same
        // params object back to llMain.
        val linearLayout_param = llMain.layoutParams as LinearLayout.LayoutParams

        // The dialog comes from the superclass with the theme from getTheme, and the inflated view
        // becomes its content.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setContentView(viewRules)

        // Read after setContentView, when the view's parent is the sheet container that
        // BottomSheetBehavior.from expects.
        val parent = viewRules.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        mBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // Once dragged, the content keeps the full screen height, because nothing
                        // resets it.
                        linearLayout_param.height = Constants.screenSize
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Dismissing when hidden removes the fragment as well as the dialog.
                        bottomSheetDialog.dismiss()
                    }
                }
                llMain.layoutParams = linearLayout_param
            }
        })
        return bottomSheetDialog
    }


    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme


}

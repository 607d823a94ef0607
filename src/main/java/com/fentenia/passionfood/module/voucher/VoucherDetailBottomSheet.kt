package com.fentenia.passionfood.module.voucher

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.module.voucher.menu.adapter.VoucherPagerAdapter
import com.fentenia.passionfood.utils.helper.Constants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

class VoucherDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set this before the sheet is shown. It is kept in the arguments, so a recreated sheet shows
     * the same voucher.
     */
    var voucher: Voucher
        get() = arguments?.getSerializable("voucher") as? Voucher ?: Voucher()
        set(value) { arguments = (arguments ?: Bundle()).apply { putSerializable("voucher", value) } }
    private var mBehavior: BottomSheetBehavior<*>? = null

    private lateinit var dialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This copy of the layout is inflated apart from the one in onCreateView, which replaces
        // it in the sheet; its params are the ones resized while dragging.
        val contentView = View.inflate(context, R.layout.bottom_sheet_voucher, null)
        val linearLayout = contentView.findViewById<LinearLayout>(R.id.root)
        val params = linearLayout.layoutParams as LinearLayout.LayoutParams
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setContentView(contentView)
        // contentView.parent exists only after setContentView puts the view inside the sheet
        // container, so this line must follow that call.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        mBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // expand to full screen height once the user starts dragging
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        params.height = Constants.screenSize
                    }
                    // A sheet swiped away is dismissed along with its dialog.
                    BottomSheetBehavior.STATE_HIDDEN -> dialog.dismiss()
                }
                // The params are written back on every state change, so the full height set while
                // dragging stays in place in later states. They go to the root on show, the one
                // from onCreateView.
                (view?.findViewById<LinearLayout>(R.id.root) ?: linearLayout).layoutParams = params
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })

        return dialog
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_voucher, container, false)

        val tabLayout = root.findViewById<TabLayout>(R.id.tab_layout_voucher)
        val viewPager = root.findViewById<ViewPager>(R.id.view_pager_voucher)
        viewPager.adapter = VoucherPagerAdapter(childFragmentManager, voucher)

        // Tab setup is posted to run after the current pass, once the pager already has its
        // adapter.
        tabLayout.post {
            tabLayout.setupWithViewPager(viewPager)
        }

        root.findViewById<TextView>(R.id.label_title_voucher).text = voucher.voucherName

        return root
    }
}

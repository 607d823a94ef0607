/*
 * Inflates the rules page, binds the voucher to the layout and fills its list with
 * RulesVoucherAdapter over the voucher's rule lines. The voucher must be set before the view is
 * created. A later change to the property does not reach a view that already exists.
 */
package com.fentenia.passionfood.module.voucher.menu.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.databinding.FragmentRulesVoucherBinding

/**
 * Rules page of the voucher detail sheet: the voucher's rule lines as a list.
 */
class RulesVoucherFragment : Fragment() {

    var voucher: Voucher = Voucher()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentRulesVoucherBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rules_voucher, container, false)
        binding.rules = voucher
        binding.recyclerviewRulesVoucher.layoutManager = LinearLayoutManager(context)
        // toList takes a snapshot of the rules as they stand when the view is built.
        binding.recyclerviewRulesVoucher.adapter = RulesVoucherAdapter(voucher.voucherRules.toList())
        return binding.root
    }
}

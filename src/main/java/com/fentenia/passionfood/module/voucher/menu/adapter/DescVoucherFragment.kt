package com.fentenia.passionfood.module.voucher.menu.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.databinding.FragmentDescVoucherBinding

/**
 * Description page of the voucher detail sheet. It holds the voucher in a property, not in its
 * arguments.
 */
class DescVoucherFragment : Fragment() {

    var voucher: Voucher = Voucher()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentDescVoucherBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_desc_voucher, container, false)
        binding.description = voucher
        return binding.root
    }
}

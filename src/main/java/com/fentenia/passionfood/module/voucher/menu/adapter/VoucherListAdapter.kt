/*
 * Renders vouchers in a list and hands clicks to a VoucherItemCallback, which the row binding
 * receives as its itemClickListener. For each row it compares the voucher code with
 * AppHelper.saveVoucherSelected to choose which button shows. It formats the expiry through
 * AppHelper.parseDate. The saved voucher is read only at bind time, so changing it does not move
 * the buttons until the rows are rebound.
 */
package com.fentenia.passionfood.module.voucher.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.databinding.ItemVoucherBinding
import com.fentenia.passionfood.utils.helper.AppHelper

/**
 * A null list shows no rows. The voucher already applied (same code as the saved one) offers
 * remove; every other row offers apply.
 */
class VoucherListAdapter(private val voucherList: List<Voucher>?,
                         private val callback: VoucherItemCallback) : RecyclerView.Adapter<VoucherListAdapter.VoucherViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding: ItemVoucherBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_voucher,
                parent,
                false)
        return VoucherViewHolder(binding)
    }

    override fun getItemCount(): Int = voucherList?.size ?: 0

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucher = voucherList?.get(position) ?: return
        // With no saved voucher the left side is null, so only a voucher whose own code is null
        // would count as applied.
        val isApplied = AppHelper.saveVoucherSelected?.voucherCode == voucher.voucherCode
        with(holder.binding) {
            this.voucher = voucher
            // An expiry in neither server date format is shown as it came.
            dateexpired = try {
                AppHelper.parseDate(voucher.voucherExpired)
            } catch (e: Exception) {
                voucher.voucherExpired
            }
            itemClickListener = callback
            // Both buttons are set on every bind because rows are reused. A recycled row would
            // otherwise keep the last voucher's buttons.
            buttonApply.visibility = if (isApplied) View.GONE else View.VISIBLE
            buttonRemove.visibility = if (isApplied) View.VISIBLE else View.GONE
            executePendingBindings()
        }
    }

    class VoucherViewHolder(val binding: ItemVoucherBinding) : RecyclerView.ViewHolder(binding.root)

    interface VoucherItemCallback {
        fun onClickDetail(voucherId: Int)
        fun onClickApply(voucher: Voucher)
        fun onClickRemove(voucher: Voucher)
    }
}

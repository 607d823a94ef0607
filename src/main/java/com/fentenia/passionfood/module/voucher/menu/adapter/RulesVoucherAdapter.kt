/*
 * Binds each string of a fixed list to one item_rules_voucher row through data binding. The list
 * is set at construction, so showing other rules needs a new adapter.
 */
package com.fentenia.passionfood.module.voucher.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.databinding.ItemRulesVoucherBinding

/**
 * One row per rule line of a voucher.
 */
class RulesVoucherAdapter(private val rules: List<String>) : RecyclerView.Adapter<RulesVoucherAdapter.RulesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RulesViewHolder {
        val binding: ItemRulesVoucherBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_rules_voucher,
                parent,
                false)
        return RulesViewHolder(binding)
    }

    override fun getItemCount(): Int = rules.size

    override fun onBindViewHolder(holder: RulesViewHolder, position: Int) {
        holder.binding.rules = rules[position]
        // Applies the new text at once, so a reused row is measured with its own rule rather than
        // the previous one.
        holder.binding.executePendingBindings()
    }

    class RulesViewHolder(val binding: ItemRulesVoucherBinding) : RecyclerView.ViewHolder(binding.root)
}

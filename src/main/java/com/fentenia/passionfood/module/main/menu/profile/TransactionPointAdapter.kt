/*
 * Shows a fixed list of PoinHistory entries in a RecyclerView, inflating item_transaction_point
 * through data binding for each row. The list is given once to the constructor and is not changed
 * here, so the item count is always its size.
 */
package com.fentenia.passionfood.module.main.menu.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.PoinHistory
import com.fentenia.passionfood.databinding.ItemTransactionPointBinding

class TransactionPointAdapter(private val pointHistory: List<PoinHistory>) :
    RecyclerView.Adapter<TransactionPointAdapter.ProjectViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProjectViewHolder {
        val binding = DataBindingUtil.inflate<ItemTransactionPointBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_transaction_point,
            parent,
            false
        )
        return ProjectViewHolder(binding)
    }


    override fun getItemCount() = pointHistory.size

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        holder.binding.listpoint = pointHistory[position]
        // Pushes the bound PoinHistory into the views right away instead of on the next frame, so
        // a recycled row does not briefly show the previous item.
        holder.binding.executePendingBindings()
    }


    class ProjectViewHolder(val binding:ItemTransactionPointBinding) :
            RecyclerView.ViewHolder(binding.root)
}

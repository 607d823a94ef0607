/*
 * Shows a list of UserMissionProgress entries in a RecyclerView, one data-bound item_reward row
 * each. As each row is bound, it reports that row's measured height to a callback supplied by the
 * caller.
 */
package com.fentenia.passionfood.module.main.menu.loyalty.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.UserMissionProgress
import com.fentenia.passionfood.databinding.ItemRewardBinding

class RewardAdapter(private val userMission : List<UserMissionProgress>, private val callback: ListRewardCallback) : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {

    class RewardViewHolder(val binding: ItemRewardBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Lets the owner react to row heights. getHeight is called once per bind, so it fires again
     * whenever a row is rebound during scrolling.
     */
    interface ListRewardCallback{
        fun getHeight(height : Float)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardAdapter.RewardViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemRewardBinding>(LayoutInflater.from(parent.context), R.layout.item_reward,parent,false)
        return RewardViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = userMission.size

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val data = userMission[position]
        holder.binding.reward = data
        // Applies the bound reward to the views at once, instead of waiting for the next frame.
        holder.binding.executePendingBindings()
        callback.getHeight(holder.itemView.measuredHeight.toFloat())
    }
}

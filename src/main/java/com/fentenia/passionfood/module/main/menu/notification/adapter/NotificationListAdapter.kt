/*
 * Shows a growing list of notifications as item_notification rows through data binding, giving
 * each row its item and the shared click callback. The adapter keeps and changes the list it is
 * given. refreshAdapter appends a page and signals only the new range, so rows already shown are
 * not rebound.
 */
package com.fentenia.passionfood.module.main.menu.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.model.NotificationResponse
import com.fentenia.passionfood.databinding.ItemNotificationBinding

class NotificationListAdapter(
    private val notificationList: ArrayList<NotificationResponse.Notification>,
    private val callback: NotificationItemCallback
) :
    RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder>() {

    class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemNotificationBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_notification, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.binding.notification = notificationList[position]
        holder.binding.itemClickListener = callback
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows its previous item.
        holder.binding.executePendingBindings()
    }

    fun refreshAdapter(addNotificationList: List<NotificationResponse.Notification>){
        // Taken before the append. For example, with 10 rows and 5 new ones, the range inserted is
        // positions 10 to 14.
        val start = notificationList.size
        notificationList.addAll(addNotificationList)
        // Signals only the appended rows, as inserted after the existing ones.
        notifyItemRangeInserted(start, addNotificationList.size)
    }

    /**
     * Bound to every row as itemClickListener; the row layout decides when it is invoked.
     */
    interface NotificationItemCallback {
        fun onClickItemOptionAddress(notification: NotificationResponse.Notification)
    }
}

package com.fentenia.passionfood.utils.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.HashMap

/**
 * Class for Handling Broadcast
 *
 * publish notifications to subscribed observers
 *
 */
object BroadcastReceivers {
    /**
     * This function will add an observer who can receive broadcasted notification messages from a
     * notification sender.
     *
     * @param notification This specifies the type of the notification which this receiver
     *                     receives.
     * @param responseHandler This is a BroadcastReceiver that receives intent broadcasts.
     */
    fun addObserver(context: Context?, notification: NotificationType, responseHandler: BroadcastReceiver?) {
        // The enum constant's name is the intent action, so a receiver only gets posts of this
        // exact type. A null context or handler throws here.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(
            responseHandler!!, IntentFilter(notification.name)
        )
    }

    /**
     * This function will remove an observer who can receive broadcasted notification
     * messages from a notification sender.
     *
     * @param responseHandler This is a BroadcastReceiver that receives intent broadcasts.
     */
    fun removeObserver(context: Context?, responseHandler: BroadcastReceiver?) {
        // Pass the same receiver instance that was given to addObserver, or nothing is
        // unregistered.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(responseHandler!!)
    }

    /**
     * This method can be used to post a notification message with a specific type
     * and send it to the subscribing observers.
     *
     * @param notification This specifies the type of the notification which this receiver
     *                     receives.
     * @param params keys values you want to send as a data along with your intent.
     */
    fun postNotification(context: Context?, notification: NotificationType, params: HashMap<String, String>? = HashMap()) {
        val intent = Intent(notification.name)
        // A null map sends the intent with no extras. Every value goes in as a String extra under
        // its key.
        params?.forEach {
            intent.putExtra(it.key, it.value)
        }
        // LocalBroadcastManager delivers only to receivers registered in this app process.
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

    /**
     * Notification Type
     *
     */
    enum class NotificationType {
        ORDERBADGES,
        NOTIFBADGES,
        TOPROFILE,
        TOREWARD,
        TO_POINTS,
        TODETALPROMO,
        SHOWRATING,
        TODETAILORDER,
        TOVOUCHER,
        TOHOME,
        NOCONNECTION,
        UNAUTHORIZED;
    }
}

/*
 * Turns an incoming notification type string into a local broadcast and, for some types, a call on
 * the caller's callback. Each branch posts the broadcast through
 * `BroadcastReceivers.postNotification` with no extras first, then runs its callback. A single
 * shared instance is handed out by `getInstance`.
 */
package com.fentenia.passionfood.utils.helper

import android.content.Context

import com.fentenia.passionfood.utils.firebase.EnumNotifType

class NotificationManager {
    companion object {
        /**
         * Created lazily and only read or written inside `getInstance`.
         */
        private var notificationManager: NotificationManager? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): NotificationManager {
            if (notificationManager == null) {
                notificationManager = NotificationManager()

            }
            return notificationManager!!
        }
    }

    fun navigateNotification(
        notificationType: String?,
        context: Context,
        callback: NotificationManagerCallback
    ) {
        // The type is compared with each `EnumNotifType`'s type string. A null or unmatched value
        // goes to `else` and posts TOHOME.
        when (notificationType) {
            // `PROMOB_BRAND` and `PROMO_MENU` behave the same: they post TODETALPROMO, then call
            // `toDetailNotification`.
            EnumNotifType.PROMOB_BRAND.type -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TODETALPROMO)
                callback.toDetailNotification()
            }
            // Here, as with `POIN`, `EMAIL_VERIF` and `VOUCHER`, only the broadcast is sent and
            // the callback is never called.
            EnumNotifType.CASHBACK.type -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TOHOME)
            }
            EnumNotifType.TRACKING.type -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TODETAILORDER)
                callback.toOrderDetail()
            }
            EnumNotifType.PROMO_MENU.type -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TODETALPROMO)
                callback.toDetailNotification()
            }
            EnumNotifType.POIN.type -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TO_POINTS)
            }
            EnumNotifType.EMAIL_VERIF.type -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TOPROFILE)
            }
            EnumNotifType.RATING.type -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TODETAILORDER)
                // Set before `toOrderDetail` runs, so the flag is already true when that callback
                // acts. This is the only difference from the `TRACKING` branch.
                AppHelper.isDirectToRatingPage = true
                callback.toOrderDetail()
            }
            EnumNotifType.VOUCHER.type -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TOVOUCHER)
            }
            else -> {
                BroadcastReceivers.postNotification(context, BroadcastReceivers.NotificationType.TOHOME)
            }
        }
    }

    /**
     * Only the promo, tracking and rating branches call into this interface.
     */
    interface NotificationManagerCallback {
        fun  toDetailNotification()
        fun  toOrderDetail()
    }

}

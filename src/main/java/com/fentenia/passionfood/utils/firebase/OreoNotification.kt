package com.fentenia.passionfood.utils.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build

import com.fentenia.passionfood.R

/**
 * Posts through the "TABULA" channel, which it creates on API 26 and above. Below API 26 there is
 * no channel and getOreoNotification returns null.
 */
class OreoNotification(context: Context) : ContextWrapper(context) {

    private val CHANNEL_ID = "TABULA"
    private val CHANNEL_NAME = "Tabula"

    val manager: NotificationManager? by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        manager?.createNotificationChannel(channel)
    }

    /**
     * icon is a drawable id written as a decimal string; text that is not a number falls back to
     * the launcher icon.
     */
    fun getOreoNotification(
        title: String?,
        body: String?,
        pendingIntent: PendingIntent,
        soundUri: Uri,
        icon: String
    ): Notification.Builder? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        // setSound is deprecated on API 26+, where the channel decides the sound.
        @Suppress("DEPRECATION")
        return Notification.Builder(applicationContext, CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(icon.toIntOrNull() ?: R.mipmap.ic_launcher)
            .setSound(soundUri)
            .setAutoCancel(true)
    }
}

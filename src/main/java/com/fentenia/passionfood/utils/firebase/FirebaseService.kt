/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that,
 * when tapped, relaunches SplashScreenActivity with the message's fields as extras.
 * onMessageReceived picks sendOreoNotification on API 26 and above, which builds through
 * OreoNotification, and sendNotification below that, which builds with NotificationCompat
 * directly. Both copy the same data keys into the shared bundle field, then ask
 * isAppIsInBackground whether the title and message may come from the notification block or only
 * from the data map. onNewToken stores each refreshed registration token in shared preferences.
 */
package com.fentenia.passionfood.utils.firebase

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat

import com.fentenia.passionfood.R
import com.fentenia.passionfood.module.welcome.splashscreen.SplashScreenActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Firebase calls onMessageReceived and onNewToken on a background thread, so the notification work
 * here runs off the main thread.
 */
class FirebaseService :
        FirebaseMessagingService() {
    /**
     * Channel id for every notification built here, also reused as the ticker text; before API 26
     * NotificationCompat ignores the channel.
     */
    private val CHANNEL_ID = "TABULA"
    /**
     * Shared by every message this service instance handles, so its extras are rewritten for each
     * message before being attached to an intent.
     */
    private var bundle: Bundle = Bundle()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // VERSION_CODES.O is API 26, where notifications need a channel; an API 25 device, for
        // example, takes sendNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)  {
            sendOreoNotification(remoteMessage)
        } else {
            sendNotification(remoteMessage)
        }
    }


    /**
     * Pre-Oreo path posts with notification id 1, so each new push replaces the one still shown
     * from this path instead of stacking.
     */
    private fun sendNotification(remoteMessage: RemoteMessage) {

        // data.get returns null for an absent key and that null is stored anyway, so a field
        // missing from this message cannot keep an earlier message's value; all nine keys, title
        // and message included, are set on each path.
        bundle.putString("ref_code",remoteMessage.data.get("ref_code"))
        bundle.putString("type",remoteMessage.data.get("type"))
        bundle.putString("group_idx",remoteMessage.data.get("group_idx"))
        bundle.putString("button_name",remoteMessage.data.get("button_name"))
        bundle.putString("brand_id",remoteMessage.data.get("brand_id"))
        bundle.putString("body",remoteMessage.data.get("body"))
        bundle.putString("thumbnail",remoteMessage.data.get("thumbnail"))

        val context = this.applicationContext

        // In the foreground the title and body come from the notification block, or from the data
        // map's "title" and "message" keys when there is none. In the background they come from
        // the data map.
        if (!isAppIsInBackground(context)){
            Log.e("remoteMessage foreground", remoteMessage.data.toString())
            val title = remoteMessage.notification?.title ?: remoteMessage.data.get("title")
            val message = remoteMessage.notification?.body ?: remoteMessage.data.get("message")
            val intent = Intent(this, SplashScreenActivity::class.java)
            bundle.putString("title",title)
            bundle.putString("message",message)
            intent.putExtras(bundle)
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK discards
            // the app's existing task so a tap always opens a fresh SplashScreenActivity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Every notification uses request code 0. FLAG_ONE_SHOT lets the PendingIntent fire
            // only once; FLAG_UPDATE_CURRENT gives an untapped one this message's extras.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

            val notification = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            builder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setNumber(10)
                    .setTicker(CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentInfo("Info")
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
            // Both branches use id 1, so a foreground push and a background push also replace each
            // other.
            notification.notify(1, builder.build())
        }else{
            Log.e("remoteMessage background", remoteMessage.data.toString())
            // With no fallback to the notification block, a message lacking the data keys "title"
            // or "message" leaves that text blank.
            val title = remoteMessage.data.get("title")
            val message = remoteMessage.data.get("message")
            bundle.putString("title",title)
            bundle.putString("message",message)

            val intent = Intent(this, SplashScreenActivity::class.java)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

            val notification = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            builder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setNumber(10)
                    .setTicker(CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentInfo("Info")
                    .setContentIntent(pendingIntent)
            // Same effect as setPriority in the foreground branch; before API 26 there are no
            // channels, so this priority is what ranks and surfaces the notification.
            builder.priority = Notification.PRIORITY_MAX
            notification.notify(1, builder.build())
        }


    }

    // True unless this app's package is running in the foreground
    fun isAppIsInBackground(context: Context): Boolean {
        // Starts true and is cleared only on a match, so an empty process list reports background.
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // KITKAT_WATCH is API 20, so from API 21 onward the running processes are scanned instead
        // of the task list.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            val runningProcesses = am.runningAppProcesses
                    for (processInfo in runningProcesses) {
                        // Only an exact IMPORTANCE_FOREGROUND counts: a foreground process whose
                        // pkgList holds this package gives false, while one at IMPORTANCE_VISIBLE
                        // or lower leaves the result true.
                        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                    val activeProcess = processInfo.pkgList
                                    for (process in activeProcess) {
                                        if (process == context.packageName) {
                                            isInBackground = false
                                        }
                                    }
                        }
                    }
        } else {
            // Asks for just the top task and compares its top activity's package with this app's.
            val taskInfo = am.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            if (componentInfo!!.packageName == context.packageName) {
                isInBackground = false
            }
        }

        return isInBackground
    }

    /**
     * Oreo path builds through OreoNotification with the default notification sound and posts with
     * id 0, so each push replaces the previous one from this path.
     */
    private fun sendOreoNotification(remoteMessage: RemoteMessage) {

        bundle.putString("ref_code",remoteMessage.data.get("ref_code"))
        bundle.putString("type",remoteMessage.data.get("type"))
        bundle.putString("group_idx",remoteMessage.data.get("group_idx"))
        bundle.putString("button_name",remoteMessage.data.get("button_name"))
        bundle.putString("brand_id",remoteMessage.data.get("brand_id"))
        bundle.putString("body",remoteMessage.data.get("body"))
        bundle.putString("thumbnail",remoteMessage.data.get("thumbnail"))
        Log.i("notiftype", remoteMessage.data.get("type") ?: "")
        // A RATING push stores its ref_code, or an empty string when that key is absent, and
        // broadcasts SHOWRATING before any notification is built, whether the app is in the
        // foreground or not.
        if (remoteMessage.data.get("type") == EnumNotifType.RATING.type){
            AppHelper.saveRefCodeRating(remoteMessage.data.get("ref_code") ?: "")
            BroadcastReceivers.postNotification(this,BroadcastReceivers.NotificationType.SHOWRATING)
        }

        val context = this.applicationContext
        if (!isAppIsInBackground(context)){
            Log.e("remoteMessage", remoteMessage.notification.toString())
            // A data-only message has no notification block, so its text comes from the data map.
            val title = remoteMessage.notification?.title ?: remoteMessage.data.get("title")
            val message = remoteMessage.notification?.body ?: remoteMessage.data.get("message")
            val intent = Intent(this@FirebaseService, SplashScreenActivity::class.java)
            bundle.putString("title",title)
            bundle.putString("message",message)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            val  defaultSound =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            val oreoNotification = OreoNotification(this@FirebaseService)
            // The last argument is the drawable's integer resource id rendered as a decimal
            // string.
            val builder = oreoNotification.getOreoNotification(title, message, pendingIntent, defaultSound, R.drawable.ic_launcher_background.toString())
            oreoNotification.manager!!.notify(0, builder?.build())

        }else{
            Log.e("remoteMessage", remoteMessage.data.toString())
            val title = remoteMessage.data.get("title")
            val message = remoteMessage.data.get("message")
            bundle.putString("title",title)
            bundle.putString("message",message)

            val intent = Intent(this@FirebaseService, SplashScreenActivity::class.java)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            val  defaultSound =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            val oreoNotification = OreoNotification(this@FirebaseService)
            val builder = oreoNotification.getOreoNotification(title, message, pendingIntent, defaultSound, R.drawable.ic_launcher_background.toString())
            oreoNotification.manager!!.notify(0, builder?.build())
        }


    }

    /**
     * Kept where AppController.initDeviceToken keeps it, for the OTP and sign-in requests.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("NEW_TOKEN = = == = = =", "received")
        // apply() updates the in-memory preferences at once and writes to disk asynchronously;
        // each later token overwrites the same key.
        getSharedPreferences("TOKEN_PREF", Context.MODE_PRIVATE).edit().putString("device_token", token).apply()
    }

}

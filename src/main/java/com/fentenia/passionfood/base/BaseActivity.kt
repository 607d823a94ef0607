package com.fentenia.passionfood.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.fentenia.passionfood.R
import com.fentenia.passionfood.module.welcome.WelcomeActivity
import com.fentenia.passionfood.utils.bottomSheetDialog
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BottomSheetAlert
import com.fentenia.passionfood.utils.helper.BroadcastReceivers
import com.fentenia.passionfood.utils.helper.Constants

import www.sanju.motiontoast.MotionToast

/**
 * Superclass of every screen: loading dialog, toasts, alerts, empty-list placeholders and time on
 * the page. While resumed it also listens for the NOCONNECTION and UNAUTHORIZED broadcasts that
 * BaseNetwork posts, so only the screen in front reacts to them.
 */
open class BaseActivity : AppCompatActivity(), BaseView {

    private var loadingDialog: Dialog? = null

    /**
     * Reset on create and on every resume, so durationPage measures the current visit.
     */
    private var startPageTime = System.currentTimeMillis()

    private val noConnectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            noConnection(networkMessage(this@BaseActivity, intent))
        }
    }

    private val unauthorizedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            toWelcome(this@BaseActivity)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPageTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        startPageTime = System.currentTimeMillis()
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.NOCONNECTION, noConnectionReceiver)
        BroadcastReceivers.addObserver(this, BroadcastReceivers.NotificationType.UNAUTHORIZED, unauthorizedReceiver)
    }

    override fun onPause() {
        super.onPause()
        BroadcastReceivers.removeObserver(this, noConnectionReceiver)
        BroadcastReceivers.removeObserver(this, unauthorizedReceiver)
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    override fun showLoading() {
        if (isFinishing) return
        val dialog = loadingDialog ?: createLoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    override fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun durationPage(): Long = (System.currentTimeMillis() - startPageTime) / 1000

    override fun showError(errorMessage: String?, motionType: String) {
        showToast(this, errorMessage, motionType)
    }

    override fun showAlert(
        title: String,
        message: String,
        textBtnPositive: String,
        textBtnNegative: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        isShowCancel: Boolean
    ) {
        if (isFinishing) return
        buildAlert(this, title, message, textBtnPositive, textBtnNegative, positiveAction, negativeAction, isShowCancel).show()
    }

    override fun addEmptyList(view: ViewGroup, image: Int, title: String, subTitle: String) {
        addEmptyView(view, image, title, subTitle)
    }

    override fun removeEmptyList(view: ViewGroup) {
        removeEmptyView(view)
    }

    @JvmName("addEmptyListTo")
    fun ViewGroup.addEmptyList(image: Int, title: String, subTitle: String) {
        addEmptyList(this, image, title, subTitle)
    }

    @JvmName("removeEmptyListFrom")
    fun ViewGroup.removeEmptyList() {
        removeEmptyList(this)
    }

    /**
     * Shows the connection pop-up once, however many requests fail together; it can show again
     * after it is dismissed.
     */
    fun noConnection(msg: String) {
        hideLoading()
        // A sheet cannot be added after the state is saved, and the flag would then never clear.
        if (AppHelper.isPopupConnectionHasShow || isFinishing || supportFragmentManager.isStateSaved) return
        AppHelper.isPopupConnectionHasShow = true
        supportFragmentManager.bottomSheetDialog(
            "OK",
            msg,
            true,
            object : BottomSheetAlert.PopUpAlertCallback {
                override fun onButtonClicked() {}

                override fun onDismissDialog() {
                    AppHelper.isPopupConnectionHasShow = false
                }
            },
            "Oops",
            R.drawable.icon_alien_connection
        )
    }
}

/**
 * Helpers shared by BaseActivity and BaseFragment.
 */
internal fun createLoadingDialog(context: Context): Dialog =
    Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.progress_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

/**
 * An empty or null message shows nothing; BaseNetwork sends "" when a broadcast already tells the
 * user. A warning is red, every other type dark grey.
 */
internal fun showToast(context: Context, message: String?, motionType: String) {
    if (message.isNullOrEmpty()) return
    val view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
    view.findViewById<TextView>(R.id.label_toast).text = message
    val color = if (motionType == MotionToast.TOAST_WARNING) R.color.colorRed else R.color.colorSoftBlack
    view.findViewById<View>(R.id.view_container).setBackgroundColor(ContextCompat.getColor(context, color))
    Toast(context.applicationContext).apply {
        duration = Toast.LENGTH_SHORT
        setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
        @Suppress("DEPRECATION")
        this.view = view
        show()
    }
}

/**
 * An empty negative text leaves out that button; isShowCancel false also stops back and outside
 * taps from closing the alert.
 */
internal fun buildAlert(
    context: Context,
    title: String,
    message: String,
    textBtnPositive: String,
    textBtnNegative: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    isShowCancel: Boolean
): AlertDialog {
    val builder = AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(isShowCancel)
        .setPositiveButton(textBtnPositive) { _, _ -> positiveAction() }
    if (title.isNotEmpty()) builder.setTitle(title)
    if (textBtnNegative.isNotEmpty()) builder.setNegativeButton(textBtnNegative) { _, _ -> negativeAction() }
    return builder.create()
}

private const val EMPTY_LIST_TAG = "view_empty_list"

/**
 * Replaces any placeholder already in the container, so repeated calls leave only one.
 */
internal fun addEmptyView(view: ViewGroup, image: Int, title: String, subTitle: String) {
    removeEmptyView(view)
    val emptyView = LayoutInflater.from(view.context).inflate(R.layout.view_empty_list, view, false)
    emptyView.tag = EMPTY_LIST_TAG
    emptyView.findViewById<ImageView>(R.id.image_empty).setImageResource(image)
    emptyView.findViewById<TextView>(R.id.title_empty).text = title
    emptyView.findViewById<TextView>(R.id.subtitle_empty).text = subTitle
    emptyView.layoutParams = emptyView.layoutParams.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }
    view.addView(emptyView)
}

internal fun removeEmptyView(view: ViewGroup) {
    view.findViewWithTag<View>(EMPTY_LIST_TAG)?.let { view.removeView(it) }
}

/**
 * The BroadcastNetwork extra tells a time-out ("ReqTimeOut") from no connection ("NoConnection").
 */
internal fun networkMessage(context: Context, intent: Intent?): String =
    if (intent?.getStringExtra(Constants.BROADCAST_ALERT) == Constants.REQ_TIME_OUT)
        context.getString(R.string.koneksi_kamu_lambat)
    else
        "Tidak ada koneksi internet. Periksa koneksi kamu, lalu coba lagi ya!"

/**
 * BaseNetwork has already cleared the local data; the new task drops every screen behind it.
 */
internal fun toWelcome(context: Context) {
    val intent = Intent(context, WelcomeActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
}

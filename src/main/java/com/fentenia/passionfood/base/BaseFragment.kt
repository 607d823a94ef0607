/*
 * Implements BaseView for fragments through the same top-level helpers that BaseActivity uses, and
 * skips each action when the fragment has no context. The network receivers are registered in
 * onResume and removed in onPause, and isObserveNetwork records whether they were registered so
 * that removal matches it. The connection pop-up shares AppHelper.isPopupConnectionHasShow with
 * BaseActivity, so at most one pop-up shows across screens.
 */
package com.fentenia.passionfood.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fentenia.passionfood.R
import com.fentenia.passionfood.utils.bottomSheetDialog
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.BottomSheetAlert
import com.fentenia.passionfood.utils.helper.BroadcastReceivers

/**
 * Superclass of the tab pages: the same loading dialog, toasts, alerts, placeholders and time on
 * the page as BaseActivity. A host that is a BaseActivity already answers the network broadcasts,
 * so the page listens for them only inside any other host.
 */
open class BaseFragment : Fragment(), BaseView {

    /**
     * Created lazily by showLoading and dropped in onDestroyView, so a page that comes back gets a
     * fresh dialog.
     */
    private var loadingDialog: Dialog? = null

    private var startPageTime = System.currentTimeMillis()

    /**
     * Set in onResume and cleared in onPause, so removeObserver runs only for receivers that were
     * actually added.
     */
    private var isObserveNetwork = false

    private val noConnectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null context gives no context to build the message with, so the broadcast is
            // ignored.
            val ctx = context ?: return
            hideLoading()
            // A sheet cannot be committed after the state is saved, and its dismiss callback would
            // then never clear the shared flag.
            if (AppHelper.isPopupConnectionHasShow || parentFragmentManager.isStateSaved) return
            AppHelper.isPopupConnectionHasShow = true
            parentFragmentManager.bottomSheetDialog(
                "OK",
                networkMessage(ctx, intent),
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

    private val unauthorizedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Like BaseActivity, this leaves for the welcome screen and finishes the host
            // activity, if the fragment still has one.
            val ctx = context ?: return
            toWelcome(ctx)
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        startPageTime = System.currentTimeMillis()
        // Checked on every resume because the host is known only once the fragment is attached.
        isObserveNetwork = activity !is BaseActivity
        if (isObserveNetwork) {
            BroadcastReceivers.addObserver(context, BroadcastReceivers.NotificationType.NOCONNECTION, noConnectionReceiver)
            BroadcastReceivers.addObserver(context, BroadcastReceivers.NotificationType.UNAUTHORIZED, unauthorizedReceiver)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isObserveNetwork) {
            BroadcastReceivers.removeObserver(context, noConnectionReceiver)
            BroadcastReceivers.removeObserver(context, unauthorizedReceiver)
            // Reset so that a later onPause without a matching registration removes nothing.
            isObserveNetwork = false
        }
    }

    override fun onDestroyView() {
        hideLoading()
        // Dropping the reference lets the next showLoading build a dialog with the current
        // context.
        loadingDialog = null
        super.onDestroyView()
    }

    override fun showLoading() {
        // A detached fragment shows no loading dialog.
        val ctx = context ?: return
        val dialog = loadingDialog ?: createLoadingDialog(ctx).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    override fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * Whole seconds through integer division; for example, 2,500 ms gives 2.
     */
    override fun durationPage(): Long = (System.currentTimeMillis() - startPageTime) / 1000

    override fun showError(errorMessage: String?, motionType: String) {
        val ctx = context ?: return
        showToast(ctx, errorMessage, motionType)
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
        val ctx = context ?: return
        buildAlert(ctx, title, message, textBtnPositive, textBtnNegative, positiveAction, negativeAction, isShowCancel).show()
    }

    override fun addEmptyList(view: ViewGroup, image: Int, title: String, subTitle: String) {
        addEmptyView(view, image, title, subTitle)
    }

    override fun removeEmptyList(view: ViewGroup) {
        removeEmptyView(view)
    }
}

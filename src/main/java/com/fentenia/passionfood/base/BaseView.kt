/*
 * Contract that screens implement so shared code can show and hide loading, report errors as
 * toasts, ask for confirmation with a two-button alert and swap an empty-state view into a
 * container.
 */
package com.fentenia.passionfood.base

import android.view.ViewGroup
import www.sanju.motiontoast.MotionToast

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun durationPage(): Long

    /**
     * Defaults to the library's error toast style; pass another MotionToast type for other styles.
     */
    fun showError(
        errorMessage: String?,
        motionType: String = MotionToast.TOAST_ERROR
    )

    fun showAlert(
        title: String,
        message: String,
        textBtnPositive: String,
        textBtnNegative: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        isShowCancel: Boolean = true
    )

    fun addEmptyList(
        view: ViewGroup,
        image: Int,
        title: String,
        subTitle: String
    )

    fun removeEmptyList(
        view: ViewGroup
    )
}

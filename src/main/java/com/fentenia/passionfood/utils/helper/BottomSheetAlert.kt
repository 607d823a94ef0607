package com.fentenia.passionfood.utils.helper

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.fentenia.passionfood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Pop-up sheet with an optional image, title, message and one button. Fill the properties before
 * show(); they are not kept in the arguments, so a recreated sheet comes back empty.
 */
class BottomSheetAlert : BottomSheetDialogFragment() {

    var textButton: String = ""
    var message: String = ""
    var title: String = ""
    /**
     * A drawable id; 0 hides the image.
     */
    var image: Int = 0
    /**
     * Closes the sheet when its screen comes back to the front, e.g. after a trip to the
     * settings.
     */
    var dismissWhenResume: Boolean = true
    var allowCancel: Boolean = true
    var withButton: Boolean = true
    var callback: PopUpAlertCallback? = null

    private var hasPaused = false

    interface PopUpAlertCallback {
        fun onButtonClicked()
        fun onDismissDialog()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_popup_alert, container, false)
        isCancelable = allowCancel

        root.findViewById<TextView>(R.id.label_title_popup).apply {
            text = title
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
        root.findViewById<TextView>(R.id.label_description_popup).text = message

        root.findViewById<ImageView>(R.id.image_popup).apply {
            if (image == 0) visibility = View.GONE else setImageResource(image)
        }

        root.findViewById<Button>(R.id.button_ok).apply {
            text = textButton
            visibility = if (withButton) View.VISIBLE else View.GONE
            setOnClickListener {
                callback?.onButtonClicked()
                dismiss()
            }
        }
        return root
    }

    override fun onPause() {
        super.onPause()
        hasPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (dismissWhenResume && hasPaused) dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismissDialog()
    }
}

// Stand-in for Anko's Context.alert(message, title) { positiveButton; negativeButton } builder
// (org.jetbrains.anko): a platform android.app.AlertDialog; show() returns the shown dialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Only a message, a title and positive and negative buttons can be set here, while Anko's
 * AlertBuilder also offers items, an icon, custom views and a neutral button.
 */
class AlertBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    internal fun setMessage(message: CharSequence) {
        builder.setMessage(message)
    }

    internal fun setTitle(title: CharSequence) {
        builder.setTitle(title)
    }

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder.() -> Unit)? = null
): AlertBuilder = AlertBuilder(this).apply {
    if (title != null) setTitle(title)
    setMessage(message)
    if (init != null) init()
}

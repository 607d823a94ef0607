/*
 * A single shared dialog button listener that closes the dialog, whichever button was pressed.
 */
package com.fentenia.passionfood.module.main.menu.home

import android.content.DialogInterface

object ScanPointsDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.apply {
            dismiss()
        }
    }

}

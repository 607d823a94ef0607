/*
 * Holds a title, read by default from a string resource through AppController, and a button label.
 */
package com.fentenia.passionfood.module.voucher

import com.fentenia.passionfood.R
import com.fentenia.passionfood.app.AppController

data class VoucherView (
    var title:String = AppController.instance.getString(R.string.you_have_voucher),
    var button:String = ""
)

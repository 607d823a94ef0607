/*
 * Callbacks for back and option-menu taps on an action bar.
 */
package com.fentenia.passionfood.utils

interface ActionBarCallback {


    fun onTapBack()

    fun onTapOptionMenu()

}

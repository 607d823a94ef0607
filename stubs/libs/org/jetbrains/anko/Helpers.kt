// Stand-in for Anko's small view and thread helpers (org.jetbrains.anko): Context.runOnUiThread,
// View.backgroundColorResource, View.backgroundDrawable, ImageView.imageResource, TextView.textColor.
package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [f] now when on the main thread, otherwise posts it to the main thread. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else mainHandler.post { f() }
}

private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var View.backgroundColorResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var ImageView.imageResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(resId) = setImageResource(resId)

var TextView.textColor: Int
    get() = currentTextColor
    set(color) = setTextColor(color)

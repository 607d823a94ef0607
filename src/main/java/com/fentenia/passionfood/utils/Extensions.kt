/*
 * Extension functions that act as shared helpers for Android views, activities, fragment managers,
 * numbers and strings. The view helpers attach listeners or queue Coil image loads. The number
 * helpers format with an Indonesian locale and then swap separators. The Context helpers open
 * other apps through implicit intents. customActionBar needs the activity's support action bar,
 * and it looks up its child views only after its custom layout has been set.
 */
package com.fentenia.passionfood.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import coil.Coil
import coil.request.ImageRequest

import com.fentenia.passionfood.R
import com.fentenia.passionfood.utils.helper.BottomSheetAlert

import java.text.NumberFormat
import java.util.Locale

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.imageResource

/**
 * Only the after-change callback is forwarded, and it gets the whole current text as a String.
 * Each call adds another listener rather than replacing an earlier one.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

fun AppCompatActivity.customActionBar(
    title: String,
    withBack: Boolean = false,
    callback: ActionBarCallback,
    viewBG: Int? = null,
    menu: Int? = null
) {
    // Every call here is null-safe, so on an activity with no support action bar nothing is set
    // and the block below is skipped.
    this.supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
    this.supportActionBar?.setDisplayShowCustomEnabled(true)
    this.supportActionBar?.setCustomView(R.layout.custom_actionbar)
    this.supportActionBar?.elevation = 0f

    supportActionBar?.customView?.apply {
        // The cast expects the custom view to sit directly in a Toolbar. Clearing the content
        // insets lets the layout reach both edges.
        val parent = parent as Toolbar
        parent.setContentInsetsAbsolute(0, 0)
        if (viewBG != null) {
            val layout = findViewById<ConstraintLayout>(R.id.view_action_bar)
            layout.backgroundColorResource = viewBG
        }

        // custom left button
        if (!withBack) findViewById<ImageButton>(R.id.button_back).visibility = View.INVISIBLE
        // INVISIBLE rather than GONE keeps the back button's space, so the rest of the bar does
        // not shift.
        findViewById<ImageButton>(R.id.button_back).setOnClickListener {
            callback.onTapBack()
        }

        // custom right button
        if (menu != null) {
            findViewById<ImageButton>(R.id.button_option).apply {
                imageResource = menu
                setOnClickListener {
                    callback.onTapOptionMenu()
                }
            }
        }

        findViewById<TextView>(R.id.label_title).apply {
            text = title
        }
    }
}

fun FragmentManager.bottomSheetDialog(
    textButton: String,
    message: String,
    withButton: Boolean,
    callback: BottomSheetAlert.PopUpAlertCallback? = null,
    title: String = "",
    image: Int = 0,
    allowCancelable: Boolean = true,
    dismissWhenResume: Boolean = true
) {
    try {
        val bottomSheetAlert = BottomSheetAlert()
        bottomSheetAlert.textButton = textButton
        bottomSheetAlert.message = message
        bottomSheetAlert.title = title
        bottomSheetAlert.image = image
        bottomSheetAlert.dismissWhenResume = dismissWhenResume
        bottomSheetAlert.allowCancel = allowCancelable
        // With no callback given, the alert keeps the default value of its own callback field.
        if (callback != null) bottomSheetAlert.callback = callback
        bottomSheetAlert.withButton = withButton
        // Showing the sheet commits a fragment transaction. If the manager has already saved its
        // state, this throws IllegalStateException, which is only logged, so the caller goes on
        // without a dialog.
        bottomSheetAlert.show(this, "popup_alert")
    } catch (i: IllegalStateException) {
        Log.i("CannotShowDialog", "true")
    }
}

/**
 * The load runs asynchronously. The placeholder shows until it ends, and the same drawable is
 * shown on failure.
 */
fun ImageView.load(url: String?, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .placeholder(R.drawable.image_place_holder)
        .error(R.drawable.image_place_holder)
        .build()
    imageLoader.enqueue(request)

    this.scaleType = scaleType
}

/**
 * Turns a dp count into whole pixels for the screen density, truncating the result. For example,
 * 16 at density 2.75 gives 44.0, so 44.
 */
fun Int.toDp(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(), context.resources.displayMetrics
).toInt()

/**
 * The Indonesian format already groups thousands with dots, so the replace only turns the decimal
 * comma into a dot. For example, 1500.5f gives "1.500,5" and then "1.500.5".
 */
fun Float.toCurrency() = NumberFormat.getNumberInstance(Locale("in", "ID")).format(this).replace(",", ".")
/**
 * For 15000f the currency format gives "Rp15.000,00", which becomes "Rp 15.000". The spacing is
 * added, the zero cents are dropped and any comma left becomes a dot.
 */
fun Float.toIDR() =
    NumberFormat.getCurrencyInstance(Locale("in", "ID")).format(this).toString()
        .replace("Rp", "Rp ")
        .replace(",00", "")
        .replace(",", ".")

fun String.toSuperscript():SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    // Both spans cover the whole string, raising the text and shrinking it to 55% of the
    // surrounding size.
    spannable.setSpan(SuperscriptSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(RelativeSizeSpan(0.55f),0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
/**
 * Uses the device's default locale, so which separators appear before the comma swap depends on
 * it.
 */
fun Float.toRounded() = NumberFormat.getInstance().format(this).replace(",", ".")
/**
 * Each space-separated word is lowercased and then gets an upper-case first letter. Repeated
 * spaces give empty words, which are kept.
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.toLowerCase().capitalize() }

fun Context.openWhatsApp(number: String = "620000000000") {
    // The number is placed into the query unencoded, and the text parameter is left empty.
    val url = "https://api.whatsapp.com/send?phone=$number&text="
    startActivity(Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    })
}

fun Context.openSMS(number: String) {
    val uri = Uri.parse("smsto:$number")
    // ACTION_SENDTO with an smsto URI targets messaging apps. startActivity throws
    // ActivityNotFoundException if none can handle it.
    startActivity(Intent(Intent.ACTION_SENDTO, uri))
}

/**
 * image is a drawable resource id. Unlike load, no placeholder or error drawable is set.
 */
fun ImageView.loadDrawable(image: Int) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(image)
        .target(this)
        .build()

    imageLoader.enqueue(request)
}

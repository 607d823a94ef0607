// Stand-in for in.aabhasjindal.otptextview.OtpTextView: a LinearLayout holding one digits-only
// EditText limited to the code length. Every change calls OTPListener.onInteractionListener;
// reaching the full length calls onOTPComplete with the code. The length comes from the layout's
// `length` attribute when it has one (matched by name), else 6.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

class OtpTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val length: Int = readLength(attrs)
    private var listener: OTPListener? = null
    private val editText = EditText(context)

    /**
     * The code shows as one letter-spaced text field at a fixed 24sp, unlike the library, which
     * draws one box per digit.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
        editText.gravity = Gravity.CENTER
        editText.isSingleLine = true
        editText.letterSpacing = 0.5f
        editText.hint = "•".repeat(length)
        editText.textSize = 24f
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                listener?.onInteractionListener()
                if (code.length == length) listener?.onOTPComplete(code)
            }
        })
    }

    /** The code typed so far. */
    var otp: String?
        get() = editText.text?.toString()
        set(value) {
            editText.setText(value ?: "")
            editText.setSelection(editText.text.length)
        }

    fun setOtpListener(otpListener: OTPListener?) {
        listener = otpListener
    }

    fun requestFocusOTP() {
        if (editText.requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private companion object {
        const val DEFAULT_LENGTH = 6

        /**
         * Only an attribute named length is read, whatever its namespace. The library's other
         * styling attributes on the same tag, such as box and text-size settings, change nothing
         * here.
         */
        fun readLength(attrs: AttributeSet?): Int {
            if (attrs == null) return DEFAULT_LENGTH
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == "length") {
                    val value = attrs.getAttributeIntValue(i, DEFAULT_LENGTH)
                    return if (value > 0) value else DEFAULT_LENGTH
                }
            }
            return DEFAULT_LENGTH
        }
    }
}

// Stand-in for in.aabhasjindal.otptextview.OTPListener: told on every change of the typed code and
// once the code reaches the view's length.
package `in`.aabhasjindal.otptextview

interface OTPListener {
    fun onInteractionListener()

    fun onOTPComplete(otp: String)
}

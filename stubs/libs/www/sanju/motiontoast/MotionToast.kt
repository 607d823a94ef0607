// Stand-in for www.sanju.motiontoast.MotionToast: the toast style names the app passes around
// (as Strings) to its own message display.
package www.sanju.motiontoast

class MotionToast {
    companion object {
        const val TOAST_SUCCESS = "SUCCESS"
        const val TOAST_ERROR = "FAILED"
        const val TOAST_WARNING = "WARNING"
        const val TOAST_INFO = "INFO"
    }
}

/*
 * Holds the event names passed to AnalyticHelper. The string value, not the constant name, is what
 * gets recorded, so editing a value changes the event name recorded from then on.
 */
package com.fentenia.passionfood.utils.tracking.analytic

object EventName {
    /**
     * These names mark steps of sign-up, OTP, login, entering the home page and getting the
     * location.
     */
    const val SIGN_UP = "signup_selected"
    const val OTP_SELECTED = "otp_selected"
    const val OTP_SUCCESS = "otp_succesful"
    const val LOGIN = "login_selected"
    const val ENTER_HOME = "enter_homepage"
    const val GET_LOCATION = "get_location"

    /**
     * From here down, each name stands for one screen of the app.
     */
    const val MAIN_ACTIVITY = "main_activity"
    const val HOME_ACTIVITY = "homepage_activity"
    const val MENU_ACTIVITY = "menu_page_activity"
    const val PROFILE_ACTIVITY = "profile_page_activity"
    const val LOCATION_ACTIVITY = "location_page_activity"
    const val LOYALTY_ACTIVITY = "loyalty_page_activity"
    const val CART_ACTIVITY = "cart_page_activity"
    const val ON_GOING_N_HISTORY_ACTIVITY = "ongoing_tracking_and_history_page_activity"
    const val DETAIL_ORDER_ACTIVITY = "detail_order_page_activity"
    const val NOTIFICATION_ACTIVITY = "notification_page_activity"
    const val PROMO_ACTIVITY = "promo_activity"
    const val SCAN_QR_ACTIVITY="scan_qr_page_activity"
}

/*
 * Collects the shared key strings, request codes and fixed values used across the app, plus the
 * device's screen height. Every `const val` is inlined where it is used, so reading one never runs
 * the object's initializer. Only `screenSize` runs it: it is read once, on first access, from
 * `Resources.getSystem()`, which gives the whole display height in pixels rather than that of any
 * window.
 */
package com.fentenia.passionfood.utils.helper

import android.content.res.Resources

/**
 * Object for constans every privat used on app
 *
 */
object Constants {

    /**
     * These strings only matter as keys. Whoever writes a value and whoever reads it must use the
     * same string, so changing a value also strands anything already saved under the old one.
     */
    const val COUNTDOWN_OTP = "CountDownOTP"
    const val OTP_TYPE = "OTPType"
    const val EMAIL = "Email"
    const val PHONE_NUMBER = "PhoneNumber"

    const val URL_TERM_COND = "https://www.foodapp.example/term-and-condition"
    const val URL_FAQ= "https://www.foodapp.example/faq"

    /**
     * Despite its name, this holds a key string like its neighbours, not a web address.
     */
    const val URL_WEB_VIEW= "TrackingOrder"
    const val TITLE_WEB_VIEW= "TitleWebView"
    const val IS_ZOOM_WEB_VIEW = "IsZoomWebView"

    const val NOTIF_MESSAGE = "NotifMessage"
    const val ADDRESS_GPS_ACCURATE_PREF = "AddressGPSAccuratePref"
    const val ADDRESS_GPS_ORIGIN_PREF = "AddressGPSOriginPref"
    const val PAYMENT_ID_PREF = "PaymentIdPref"
    const val REF_CODE_PREF = "RefcodePref"
    const val GEO_ADDRESS = "GeoAddress"

    const val REF_CODE = "RefCode"
    const val ORDER_DETAIL = "OderDetailData"
    const val IS_FROM_HOME = "IsFromHome"
    const val ADDRESID = "addressId"
    const val TOTAL_POIN = "TotalPoin"
    const val PAYMENT_ID_VAL = "PaymentIdVal"
    const val TO_URL_PAYMENT = "ToURLPayment"
    const val IS_FROM_CART = "IsFromCart"
    const val CART_REFRESH_ADDRESS = "CartRefreshAddress"
    const val IS_FROM_PROFILE = "IsFromProfile"
    const val IS_FROM_LIST_ADDRESS = "IsFromListAddress"
    const val IS_FROM_ADD_PLACE = "IsFromAddPlace"
    const val IS_FROM_EDIT_PLACES = "IsEditPlace"
    const val NAME = "UserName"
    const val REFERRAL = "RefferalCode"
    const val SCROLL_MENU_INDEX ="ScrollMenuIndex"
    const val MENU_ITEM_BANNER ="MENU_ITEM_BANNER"

    /**
     * Request codes are compared by value, so each one must stay distinct from every other code
     * the screens use.
     */
    const val ADDRESS_LIST_REQ_CODE = 314
    const val SETTING_REQ_CODE = 315
    const val ADDRESS_CART_REQ_CODE = 313

    const val AUTH_USER_ID = "AuthUserId"
    const val AUTH_EMAIL = "AuthEmail"
    const val AUTH_NAME = "AuthName"
    const val AUTH_PHONE = "AuthPhone"
    const val AUTH_TOKEN = "AuthToken"
    const val AUTH_REFRESH_TOKEN = "AuthRefreshToken"
    const val PHONE_HELP_CENTRE = "620000000000"
    const val NO_CONNECTION = "NoConnection"
    const val BROADCAST_ALERT = "BroadcastNetwork"
    const val REQ_TIME_OUT = "ReqTimeOut"

    const val POINT_ID = "PoinId"
    const val BADGES_NOTIF = "BadgesNotif"
    const val BADGES_ORDER = "BadgesOrder"
    const val GOOGLE_MAPS_KEY = "GoogleMapsKey"

    /**
     * on device get screen height in pixels
     *
     */
    val screenSize = Resources.getSystem().displayMetrics.heightPixels
}

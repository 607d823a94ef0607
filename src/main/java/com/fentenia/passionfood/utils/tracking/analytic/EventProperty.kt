/*
 * Holds the keys used in event bundles and user properties; as with event names, the string value
 * is what gets recorded.
 */
package com.fentenia.passionfood.utils.tracking.analytic

object EventProperty {
    const val PHONE_NUMBER = "phone_number"
    /**
     * AnalyticHelper.sendTrackUser also uses this as the user property key for the full name.
     */
    const val NAME = "name"
    const val OTP_METHOD = "otp_method"
    const val CART_LOCATION_NOT_AVAILABLE = "cart_location_not_available"
    const val LOCATION_AVAILABLE = "location_not_available"
    const val GET_LOCATION_SUCCESS = "get_location_successful"
    /**
     * Default key of AnalyticHelper.durationOnPage.
     */
    const val DURATION_ON_PAGE = "duration_onpage"
    const val DURATION_HOMEPAGE = "duration_homepage"
    const val DURATION_INPUT_OTP = "duration_input_otp"
    const val NOTIFICATION_DETAIL_CLICK = "notification_detail_click"
    const val SCAN_SUCCESS = "scan_success"
    const val USE_REFERRAL = "use_referral_code"
    const val REFERRAL_CODE = "refferal_code"
    const val MENU_GROUP_CLICK = "menu_group_click"
    const val BRAND_OPTION_CLICK = "brand_option_click"
    /**
     * Default key of AnalyticHelper.eventClicked, so a click event carries button_click unless the
     * caller passes another key.
     */
    const val BUTTON_CLICK = "button_click"
    const val BRAND_ID_NULL = "brand_id_is_null"
    const val BRAND_ID_NULL_SUBMIT = "brand_id_is_null_submit"
    const val OUTLET_CLOSE = "outlet_is_closed"
    const val MANUAL_INPUT_VOUCHER = "manual_input_voucher"
    const val OUTLET_ALIAS = "outlet_alias"
    const val QTY_MENU_CLICK = "qty_menu_click"
    const val MENU_CLICK = "menu_click"
    const val PAYMENT_METHOD_CHANGE = "payment_method_changes"
    const val REF_CODE = "ref_code"
    const val DISTRICT_NAME = "district_name"
    const val CART_CLICK = "cart_click"
}

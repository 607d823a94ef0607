/*
 * Maps each push-notification kind to the string carried in a message's "type" data field;
 * FirebaseService compares against RATING's string to detect rating requests.
 */
package com.fentenia.passionfood.utils.firebase

enum class EnumNotifType (val type: String){
    PROMOB_BRAND("PROMO_BRAND_PUSH_NOTIF"),
    CASHBACK("HOME_PUSH_NOTIF"),
    TRACKING("TRACKING_PUSH_NOTIF"),
    PROMO_MENU("PROMO_MENU_PUSH_NOTIF"),
    POIN("POIN_PUSH_NOTIF"),
    EMAIL_VERIF("EMAIL_VERIF_PUSH_NOTIF"),
    RATING("RATING_PUSH_NOTIF"),
    VOUCHER("VOUCHER_PUSH_NOTIF"),
    TRANSACTION("TRANSACTION_PUSH_NOTIF")
}

/*
 * Keeps a user's profile fields in a Realm object that Gson can also fill from snake_case JSON
 * keys.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Realm needs the class to be open and each property to have a default value.
 */
@RealmClass
open class Detail : RealmObject() {
    @SerializedName("user_id")
    var userId: Int = 0

    @SerializedName("phone_number")
    var phoneNumber: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("email")
    var email: String = ""

    /**
     * Filled from the email_validation key.
     */
    @SerializedName("email_validation")
    var isEmailValid: Boolean = false

    @SerializedName("referral_code")
    var referralCode: String = ""
}

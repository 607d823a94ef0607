/*
 * Gson shape for a referral code plus an optional message, which stays null when the JSON omits
 * it.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class Referral(
    @SerializedName("referral_code")
    var referralCode: String = String(),
    @SerializedName("message")
    var message: ReferralMessage? = null
)

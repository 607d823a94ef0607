/*
 * Gson maps the voucher JSON's snake_case keys onto these fields. Every field has a default, so a
 * voucher can be built with no arguments, and Serializable lets it go through Java serialization.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Voucher(

    @SerializedName("voucher_id")
    var voucherId: Int = 0,

    @SerializedName("voucher_name")
    var voucherName: String = "",

    @SerializedName("voucher_description")
    var voucherDescription: String = "",

    @SerializedName("voucher_code")
    var voucherCode: String = "",

    @SerializedName("voucher_expired")
    var voucherExpired: String = "",

    @SerializedName("voucher_rules")
    var voucherRules: Array<String> = emptyArray()
) : Serializable

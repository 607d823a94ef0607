/*
 * Gson-mapped response to submitting an order, with payment details, status, external id and a
 * redirect URL.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this without a constructor, and absent keys leave the
 * non-null fields null at runtime.
 */
data class SubmitOrder(
    val id : Int,
    @SerializedName("payment_type")
    val paymentType : String,
    @SerializedName("payment_date")
    val paymentDate : String,
    @SerializedName("reference_code")
    val referenceCode : String,
    @SerializedName("amount")
    val amount : Int,
    @SerializedName("account_id")
    val accountId : Int,
    @SerializedName("outlet_alias")
    val outletAlias : String,
    @SerializedName("status")
    val status : String,
    @SerializedName("external_id")
    val externalId : String,
    @SerializedName("redirect_url")
    val redirectURL : String,
    @SerializedName("expired_time")
    var expiredTime : Int
)

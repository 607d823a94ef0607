/*
 * Gson shape pairing one order-level rating with a list of per-menu ratings, plus a status flag
 * and message; missing fields keep empty defaults.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class RatingOrder(
    @SerializedName("order")
    val orderRating: OrderRating = OrderRating(),
    @SerializedName("menus")
    val menuRating: ArrayList<MenuRating> = arrayListOf(),
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)

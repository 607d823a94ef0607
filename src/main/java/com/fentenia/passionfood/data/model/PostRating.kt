/*
 * Rating payload: the created_by id, the order reference code, one OrderRating and a list of
 * MenuRating entries.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PostRating(
        @SerializedName("created_by")
        var createdBy: Int = 0,
        @SerializedName("refcode_order")
        var refCode: String = "",
        @SerializedName("order")
        var order: OrderRating = OrderRating(),
        @SerializedName("menus")
        var menu: ArrayList<MenuRating> = ArrayList()
)

/*
 * Gson shape for one rating tag: its numeric id and the name it displays.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class RatingTagOrder(
    @SerializedName("id")
    val tagOrderId: Int = 0,
    @SerializedName("display_name")
    val displayName: String = ""
)

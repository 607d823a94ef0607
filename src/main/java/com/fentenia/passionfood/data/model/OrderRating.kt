/*
 * Gson-mapped order rating: a score, free-text notes and integer tag ids, each defaulting to zero
 * or empty.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class OrderRating(
        @SerializedName("rating")
        var rating: Int = 0,
        @SerializedName("notes")
        var notes: String = "",
        @SerializedName("tags")
        var tags: List<Int> = emptyList()

)

/*
 * Holds paging counts for a list reply, with Gson mapping the snake_case JSON keys onto these
 * fields.
 */
package com.fentenia.passionfood.base

import com.google.gson.annotations.SerializedName

data class Meta(
        @SerializedName("total_page") var totalPage: Int,
        @SerializedName("total_record") var totalRecord: Int,
        @SerializedName("page_number") var pageNumber: Int,
        var limit: Int
)

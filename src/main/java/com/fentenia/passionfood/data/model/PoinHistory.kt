/*
 * One entry in a points history; Gson maps the JSON key points onto the Double field poin.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class PoinHistory(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("program_name")
        var programName: String = "",
        @SerializedName("points")
        var poin: Double = 0.0,
        @SerializedName("created_date")
        var createdDate: String = ""
)

/*
 * Wraps one description string from JSON, empty by default.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class LoyaltyMission(

        @field:SerializedName("description")
        var description: String = ""
)

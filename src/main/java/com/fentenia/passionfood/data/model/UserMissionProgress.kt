/*
 * Gson-mapped progress on one mission: current value against a goal value, a progress number,
 * status and reward description.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys missing from the JSON keep these values.
 */
data class UserMissionProgress(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("value")
    var value: Int = 0,
    @SerializedName("goal_value")
    var goalValue: Int = 0,
    @SerializedName("progress")
    var progress: Double = 0.0,
    @SerializedName("status")
    var status: String = "",
    @SerializedName("loyalty_reward_description")
    var description: String = ""
)

/*
 * Gson-mapped reward: an id, a list of per-user mission progress entries and an optional loyalty
 * mission.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("user_mission_progress")
    var userMissionProgress: List<UserMissionProgress>? = listOf(),
    @SerializedName("loyalty_mission")
    var loyaltyMission: LoyaltyMission? = null
)

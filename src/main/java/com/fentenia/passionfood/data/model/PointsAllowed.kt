/*
 * Gson result giving the points allowed, with the text of the key message held in messagePoints.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class PointsAllowed(
        @SerializedName("allowed_points")
        val allowedPoints: Float = 0f,
        @SerializedName("message")
        val messagePoints: String = ""
)

/*
 * Gson shape for a token and its refresh token; neither property has a default value.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class RefreshToken(
    @SerializedName("token")
    val token: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)

/*
 * Gson shape for shareable text, description and rules; rules is an Array, so the generated equals
 * compares it by identity.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class ReferralMessage(
    @SerializedName("shareable_text")
    var shareableText: String = String(),
    @SerializedName("description_text")
    val description: String = String(),
    @SerializedName("rules")
    val rules: Array<String> = emptyArray(),
)

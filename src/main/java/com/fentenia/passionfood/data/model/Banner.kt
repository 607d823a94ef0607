/*
 * Carries one promoted item read from JSON by Gson, with each property mapped from its snake_case
 * key. Every property has a default, so the data class has a no-argument constructor.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class Banner(
        @SerializedName("item_master_id")
        var itemMasterId: Int = 0,
        @SerializedName("item_id")
        var itemId: Int = 0,
        @SerializedName("name")
        var itemName: String = "",
        @SerializedName("default_price")
        var defaultPrice: String = "",
        @SerializedName("discount_percentage")
        var discountPercentage: Int = 0,
        @SerializedName("price")
        var price: Double = 0.0,
        @SerializedName("brand_id")
        var brandId: Int = 0,
        @SerializedName("description")
        var description: String = "",
        @SerializedName("is_recommendation")
        var isRecommendation: String = "",
        @SerializedName("image")
        var image: String = ""
)

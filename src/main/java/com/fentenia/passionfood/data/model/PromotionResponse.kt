/*
 * Gson-mapped shapes for a promotion entry. The outer class only groups them: Promotion holds an
 * id, type and name plus an optional Value payload with image, menu, brand, button and text
 * fields, and PromotionType lists known type strings.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

class PromotionResponse {
    /**
     * Every property has a default, so a field missing from the JSON stays 0 or an empty string,
     * and value stays null.
     */
    data class Promotion(
        @SerializedName("promotion_id")
        var promotionId: Int = 0,
        @SerializedName("promotion_type")
        var promotionType: String = String(),
        @SerializedName("promotion_name")
        var promotionName: String = String(),
        @SerializedName("value")
        var promotionValue: Value? = null
    )

    data class Value(
        @SerializedName("image_url")
        var image: String = String(),
        @SerializedName("menu_id")
        var menuId: Int = 0,
        @SerializedName("brand_id")
        var brandId: Int = 0,
        @SerializedName("button_name")
        var buttonName: String = String(),
        @SerializedName("title")
        var title: String = String(),
        @SerializedName("description")
        var description: String = String(),
        @SerializedName("type")
        var type: String = String(),
    )

    enum class PromotionType(val type: String) {
        MENU("PROMO_MENU"),
        PROFILE("PROMO_PROFILE"),
        PAGE("PROMO_PAGE"),
        VOUCHER("PROMO_VOUCHER")
    }
}

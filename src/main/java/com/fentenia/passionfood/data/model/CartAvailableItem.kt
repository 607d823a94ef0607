/*
 * Describes one cart item's state as parsed from JSON: whether it is out of stock, whether its
 * price differs, its item and default prices, its discount and a stock limit.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class CartAvailableItem(
        @SerializedName("item_master_id")
        var itemMasterId: Int = 0,
        @SerializedName("is_out_of_stock")
        var isOutOfStok: Boolean = false,
        @SerializedName("is_diffrence_price")
        var isDifferencePrice: Boolean = false,
        @SerializedName("item_price")
        var itemPrice: Float = 0F,
        @SerializedName("discount_percentage")
        var discountPercentage: Int = 0,
        @SerializedName("default_price")
        var defaultPrice: Float = 0F,
        @SerializedName("stock_limit")
        var stockLimit: Int = 0
)

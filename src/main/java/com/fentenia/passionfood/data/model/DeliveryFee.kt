/*
 * Holds three delivery fee amounts read by Gson from snake_case JSON keys, each zero by default.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class DeliveryFee(

		@field:SerializedName("base_cost")
		var baseCost: Float = 0F,

		@field:SerializedName("discount_fee")
		var discountFee: Float = 0F,

		@field:SerializedName("total_delivery_fee")
		var totalDeliveryFee: Float = 0F
)

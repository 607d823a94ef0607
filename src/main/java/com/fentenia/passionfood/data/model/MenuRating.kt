/*
 * Pairs a menu id with an integer rating, both zero by default.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

data class MenuRating(

		@field:SerializedName("menu_id")
		var menuId: Int = 0,

		@field:SerializedName("rating")
		var rating: Int = 0
)

/*
 * Describes one menu item stored in Realm and read by Gson. It holds price, discount, stock,
 * recommendation and size fields, and is Serializable so a whole item can be written out.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class MenuItems : RealmObject(), Serializable {
    @SerializedName("item_master_id")
    var itemMasterId: Int = 0

    @SerializedName("item_id")
    var itemId: Int = 0

    @SerializedName("brand_id")
    var brandId: Int = 0

    @SerializedName("name")
    var name: String = ""

    /**
     * default_price and price are stored separately beside discount_percentage, and nothing in
     * this class derives one from another.
     */
    @SerializedName("default_price")
    var defaultPrice: Float = 0F

    @SerializedName("price")
    var price: Float = 0F

    @SerializedName("discount_percentage")
    var discountPercentage: Int = 0

    @SerializedName("description")
    var description: String = ""

    @SerializedName("is_recommendation")
    var isRecommendatin: Boolean = false

    @SerializedName("image")
    var image: String = ""

    @SerializedName("stock_limit")
    var stockLimit: Int = 0

    /**
     * Has no SerializedName key, unlike the other fields.
     */
    var subCategoryId: Int = 0

    @SerializedName("weight")
    var weight: Float = 0F

    @SerializedName("dimension")
    var dimension: Float = 0F
}

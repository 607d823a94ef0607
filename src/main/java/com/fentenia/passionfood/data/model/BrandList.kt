/*
 * Stores one brand's name, alias and image fields as a Realm object, with Gson mapping each
 * snake_case JSON key onto its property.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class BrandList : RealmObject() {
    @SerializedName("brand_alias")
    var brandAlias: String = ""
    @SerializedName("brand_cover")
    var brandCover: String = ""
    @SerializedName("brand_header")
    var brandHeader: String = ""
    @SerializedName("brand_icon")
    var brandIcon: String = ""
    @SerializedName("brand_logo")
    var brandLogo: String = ""
    @SerializedName("brand_name")
    var brandName: String = ""
    /**
     * Zero until it is set from JSON.
     */
    @SerializedName("id")
    var id: Int = 0
}

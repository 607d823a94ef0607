/*
 * Holds one user address that Realm can persist and that Gson fills from snake_case JSON keys
 * through the SerializedName annotations. It is also Serializable, so it can be passed whole
 * through Java serialization.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

import java.io.Serializable

@RealmClass
open class Addresses : RealmObject(), Serializable{
    @SerializedName("address_detail")
    var addressDetail: String = ""
    @SerializedName("address_latitude")
    var addressLatitude: Double = 0.0
    @SerializedName("address_longitude")
    var addressLongitude: Double = 0.0
    /**
     * Starts as a dash rather than empty, unlike the other text fields.
     */
    @SerializedName("address_name")
    var addressName: String = "-"
    @SerializedName("address_city")
    var city: String = ""
    @SerializedName("address_district")
    var district: String = ""
    @SerializedName("notes")
    var notes: String = ""
    @SerializedName("address_province")
    var province: String = ""
    @SerializedName("address_sub_district")
    var subDistrict: String = ""
    @SerializedName("user_address_id")
    var userAddressId: Int = 0
    @SerializedName("address_zip_code")
    var zipCode: String = ""
}

/*
 * Outlet record that Gson fills from JSON and Realm persists, carrying its address, location,
 * brands and closed or unavailable flags with a message.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Realm needs the class to be open so that it can generate a proxy subclass for it.
 */
@RealmClass
open class OutletBrand : RealmObject() {
        @SerializedName("id")
        var id: Int = 0
        @SerializedName("code")
        var code: String = ""
        @SerializedName("name")
        var name: String = ""
        @SerializedName("full_name")
        var fullName: String = ""
        @SerializedName("address")
        var address: String = ""
        /**
         * Coordinates are strings, not numbers, so callers must parse them before any arithmetic.
         */
        @SerializedName("latitude")
        var latitude: String = ""
        @SerializedName("longitude")
        var longitude: String = ""
        @SerializedName("distance")
        var distance: String = ""
        /**
         * Defaults to an empty RealmList rather than null.
         */
        @SerializedName("brand_list")
        var brandList: RealmList<BrandList> = RealmList()
        @SerializedName("is_default")
        var isDefault: Boolean = false
        @SerializedName("outlet_is_closed")
        var outletIsClosed: Boolean = false
        @SerializedName("location_not_available")
        var locationNotAvailable: Boolean = false
        @SerializedName("message")
        var message: String = ""
}

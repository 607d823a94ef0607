/*
 * Groups a brand id with its order items as a Realm-stored object that Gson fills from JSON.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class OrderBrandItem(

): RealmObject() {


    @SerializedName("brand_id")
    var brandId: Int = 0


    /**
     * Starts as an empty unmanaged list rather than null.
     */
    @SerializedName("items")
    var orderItem: RealmList<OrderItem> = RealmList()

}

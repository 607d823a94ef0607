/*
 * One ordered item with its ids, price, count and note, stored by Realm and mapped from JSON keys
 * by Gson.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class OrderItem (

): RealmObject() {

    @SerializedName("item_master_id")
    var itemMasterId : Int = 0

    @SerializedName("item_id")
    var itemId : Int = 0


    /**
     * Holds plain strings directly, with no wrapper RealmObject around each value.
     */
    @SerializedName("item_child")
    var itemChild: RealmList<String> = RealmList()

    @SerializedName("item_price")
    var itemPrice: Int = 0

    @SerializedName("item_count")
    var itemCount: Int = 0

    @SerializedName("item_note")
    var noteItem: String = ""

}

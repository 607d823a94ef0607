/*
 * Payment option that Gson fills from JSON and Realm persists: an id, name, code, icon path and
 * info text.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class PaymentMethod : RealmObject() {
     @SerializedName("id")
    var id: Int = 0
     @SerializedName("name")
    var name: String = ""
     @SerializedName("code")
    var code: String = ""
     @SerializedName("icon_path")
    var iconPath: String = ""
     @SerializedName("info")
    var info: String = ""
}

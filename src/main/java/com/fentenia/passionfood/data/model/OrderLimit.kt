/*
 * Weight and dimension values paired with a success message and an error message, mapped by Gson
 * and stored through Realm.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class OrderLimit() : RealmObject() {

    /**
     * Both floats default to 0f when the JSON omits them.
     */
    @SerializedName("weight")
    var weight: Float = 0f


    @SerializedName("dimension")
    var dimension : Float = 0f


    @SerializedName("success_message")
    var successMessage : String = ""


    @SerializedName("error_message")
    var errorMessage : String = ""
}

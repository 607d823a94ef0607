/*
 * Gson-filled, Realm-stored user: account detail plus token and refresh token.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Realm needs the class open so that it can subclass it.
 */
@RealmClass
open class User : RealmObject() {
    @SerializedName("user")
    var detail: Detail? = null
    @SerializedName("refresh_token")
    var refreshToken: String = ""
    @SerializedName("token")
    var token: String = ""
}

/*
 * Gson maps one notification history entry onto Notification, and its nested "message" object onto
 * Message. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor, and keys absent from the JSON keep those defaults. Both classes implement
 * Serializable, so whole instances can go through Java serialization.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holds no state of its own and only groups the two nested classes.
 */
class NotificationResponse {

    /**
     * readAt and message are the only nullable fields, so callers must null-check them. The other
     * fields fall back to 0 or an empty string.
     */
    data class Notification(
        @SerializedName("notification_history_id")
        var notificationHistoryId: Int = 0,
        @SerializedName("notification_at")
        var notificationAt : String = "",
        @SerializedName("read_at")
        var readAt : String? = null,
        @SerializedName("message")
        var message: Message? = null

    ) : Serializable

    /**
     * Every field is non-null with a default, so a message object that lacks some keys still
     * yields usable empty values.
     */
    data class Message(
        @SerializedName("body")
        var body : String = "",
        @SerializedName("type")
        var type : String = "",
        @SerializedName("ref_code")
        var refCode : String = "",
        @SerializedName("brand_id")
        var brandId : String = "",
        @SerializedName("group_idx")
        var groupIdx : Int = 0,
        @SerializedName("menu_id")
        var menuId : Int = 0,
        @SerializedName("title")
        var title : String = "",
        @SerializedName("subtitle")
        var subTitle : String = "",
        @SerializedName("thumbnail")
        var thumbnail : String = "",
        @SerializedName("button_name")
        var buttonName : String = "",
        @SerializedName("category_code")
        var categoryCode : String = "",
        @SerializedName("category_name")
        var categoryName : String = "",
        @SerializedName("android_action")
        var androidAction : String = ""


        ) : Serializable

}

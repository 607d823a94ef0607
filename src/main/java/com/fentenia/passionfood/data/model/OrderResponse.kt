/*
 * Gson-mapped models for order responses, with enough defaults to survive missing keys. Order is a
 * summary row, while OrderDetail holds price totals, addresses and driver contact, plus Orders
 * groups that each list their Items. All classes are Serializable, so a whole detail tree can be
 * Java-serialized as one object.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * OrderResponse only groups the nested types and holds no state.
 */
class OrderResponse {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps
     * these defaults for absent keys. An explicit JSON null still overwrites them.
     */
    data class Order(
        @SerializedName("ref_code") val refCode: String = "",
        @SerializedName("outlet_id") val outletId: Int = 0,
        @SerializedName("created_date") val createDate: String = "",
        @SerializedName("total_price") val totalPrice: Double = 0.0,
        @SerializedName("from_address") val fromAddress: String = "",
        @SerializedName("to_address") val toAddress: String = "-",
        @SerializedName("order_status") val orderStatus: String = "",
        @SerializedName("count_item") val countItem: Int = 0,
        @SerializedName("status") val status: String = "",
        @SerializedName("menus") val menuIds: List<String> = emptyList()
    ) : Serializable

    /**
     * The orders list splits line items by brand. The driver fields read "-" when the server omits
     * them.
     */
    data class OrderDetail(
        @SerializedName("ref_code") val refCode: String = "",
        @SerializedName("payment_type") val paymentType: String = "",
        @SerializedName("shipment_tracking_url") val shipmentTrackingUrl: String = "",
        @SerializedName("order_status") val orderStatus: String = "",
        @SerializedName("created_date") val createDate: String = "",
        @SerializedName("sub_total") val subTotal: Double = 0.0,
        @SerializedName("total_tax") val totalTax: Double = 0.0,
        @SerializedName("total_discount") val totalDiscount: Double = 0.0,
        @SerializedName("total_price") val totalPrice: Double = 0.0,
        @SerializedName("total_service_charge") val totalServiceCharge: Double = 0.0,
        @SerializedName("orders") val orders: List<Orders> = emptyList(),
        @SerializedName("payment_redirect_url") val redirectUrl: String = "",
        @SerializedName("from_address") val fromAddress: String = "",
        @SerializedName("to_address") val toAddress: String = "",
        @SerializedName("to_special_notes") val toSpecialAddress: String = "",
        @SerializedName("redeem_poin") val redeemPoin: Double = 0.0,
        @SerializedName("delivery_fee") val deliveryFee: Double = 0.0,
        @SerializedName("driver_contact_name") val driverName: String = "-",
        @SerializedName("driver_contact_phone") val driverPhone: String = "-"
    ) : Serializable

    data class Orders(
        @SerializedName("brand_id") val brandId: Int = 0,
        @SerializedName("items") val items: List<Items> = emptyList()
    ) : Serializable

    /**
     * Because menuName has no default, there is no no-argument constructor. Gson then skips the
     * constructor, so absent keys end up null or zero rather than these defaults.
     */
    data class Items(
        @SerializedName("menu_name") val menuName: String,
        @SerializedName("menu_id") val menuid: Int = 0,
        @SerializedName("category_name") val categoryName: String = "",
        @SerializedName("item_price") val itemPrice: Float = 0.0f,
        @SerializedName("total_price") val totalPrice: Float = 0.0f,
        @SerializedName("total_item") val totalItem: Int = 0
    ) : Serializable

    /**
     * Each status is the server's string. For READYTOPICKUP and ONTHEWAY it differs from the
     * constant name, so matching must compare status rather than name.
     */
    enum class STATUSORDER(val status: String) {
        PENDING("PENDING"),
        COOKING("COOKING"),
        READYTOPICKUP("READY_TO_PICKUP"),
        ONTHEWAY("ON_THE_WAY"),
        DELIVERED("DELIVERED"),
        CANCEL("CANCEL")
    }
}

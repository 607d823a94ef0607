/*
 * Declares the Retrofit HTTP API the app calls. Each method maps one verb and relative URL to a
 * call, filling ids into {placeholders} through @Path and sending other values as @Query
 * parameters or an @Body. Calling a method sends nothing: the returned Call must be run with
 * execute() or enqueue(), and a Call can run only once, so a retry needs clone(). Every method
 * returns Call<JsonObject>, so callers read the response fields by name. The converter set on the
 * Retrofit instance decides how JsonObject, HashMap and PostRating bodies are written.
 */
package com.fentenia.passionfood.data.remote.services

import com.fentenia.passionfood.data.model.PostRating
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface Services {

    /**
     * The JsonObject body is sent as built by the caller, so its field names must match what the
     * endpoint expects.
     */
    @POST("v1/sign")
    fun postSign(@Body param: JsonObject): Call<JsonObject>

    @GET("v1/user/{user-id}")
    fun getProfile(@Path("user-id") userId: Int): Call<JsonObject>

    @POST("v1/user/{user-id}/address")
    fun createAddress(@Path("user-id") userId: Int, @Body param: JsonObject): Call<JsonObject>

    @PUT("v1/user/{user-id}/address/{address-id}")
    fun editAddress(@Path("user-id") userId: Int, @Path("address-id") addressId: Int, @Body param: JsonObject): Call<JsonObject>

    @DELETE("v1/user/{user-id}/address/{address-id}")
    fun deleteAddress(@Path("user-id") userId: Int, @Path("address-id") addressId: Int): Call<JsonObject>

    @GET("v1/user/{user-id}/address/{address-id}")
    fun getAddressDetail(@Path("user-id") userId: Int, @Path("address-id") addressId: Int): Call<JsonObject>

    @GET("v1/user/{user-id}/addresses")
    fun getAddresses(@Path("user-id") userId: Int): Call<JsonObject>

    /**
     * Example: getMenu(12, "A", 3) requests "v5/menu/allmenus/12?order-type=A&brand-id=3",
     * relative to the base URL.
     */
    @GET("v5/menu/allmenus/{outlet-id}")
    fun getMenu(
        @Path("outlet-id") outletId: Int,
        @Query("order-type") orderType: String,
        @Query("brand-id") brandId: Int
    ): Call<JsonObject>

    @GET("v5/menu/sold-out/{outlet-id}")
    fun getSoldOutMenu(@Path("outlet-id") outletId: Int, @Query("order-type") orderType: String): Call<JsonObject>

    @GET("v5/menu/recommendation/{outlet-id}")
    fun getRecommendationMenu(
        @Path("outlet-id") outletId: Int,
        @Query("order-type") orderType: String
    ): Call<JsonObject>

    /**
     * Nothing checks the map's keys or value types here, and each value is written as the
     * converter renders its runtime type.
     */
    @POST("v3/order/submit")
    fun submitOrder(@Body param: HashMap<String, Any>): Call<JsonObject>

    @POST("v1/calculate-fee")
    fun postDeliveryFee(@Body param: JsonObject): Call<JsonObject>

    /**
     * The trailing slash is part of the requested URL.
     */
    @POST("v1/points/customer/calculate-allowed/")
    fun calculatePoint(@Body param: HashMap<String, Any>): Call<JsonObject>

    @GET("v3/voucher/list-by-user/{user-id}")
    fun getVoucher(@Path("user-id") userId: Int): Call<JsonObject>

    /**
     * The fixed query string act=true is part of the relative URL, so every request carries it and
     * it cannot be changed per call.
     */
    @GET("v1/payment/method?act=true")
    fun getPaymentMethod(): Call<JsonObject>

    /**
     * The coordinates are written with Double.toString, so -6.2 becomes "latitude=-6.2".
     */
    @GET("v3/outlet/get-by-loc")
    fun getOutletBrand(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Call<JsonObject>

    @GET("v1/referral/user/{user-id}")
    fun getReferralCode(@Path("user-id") userId: Int): Call<JsonObject>

    /**
     * The server's query name is account_id, even though the Kotlin parameter is called userId.
     */
    @GET("v1/points")
    fun getPoint(@Query("account_id") userId: Int): Call<JsonObject>

    /**
     * The query name is points_id, so the caller must pass a points id here, not a user id.
     */
    @GET("v1/points-history")
    fun getHistoryPoin(@Query("points_id") poinId: Int): Call<JsonObject>

    @GET("v3/voucher/list-by-user/{user-id}/detail/{voucher-id}")
    fun getVoucherDetail(@Path("user-id") userId: Int, @Path("voucher-id") voucherId: Int): Call<JsonObject>

    @GET("v1/user-mission")
    fun getUserMission(@Query("loyalty_name") loyaltyName: String, @Query("created_by") createdBy: Int): Call<JsonObject>

    @GET("v7/menu/order-limit")
    fun getOrderLimit(): Call<JsonObject>

    @GET("app-version")
    fun getAppVersion(): Call<JsonObject>

    @GET("v1/notification-history/{user-id}")
    fun getNotification(
        @Path("user-id") userId: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Call<JsonObject>

    /**
     * The Boolean is sent as the text "true" or "false".
     */
    @GET("v2/order/history/{user-id}")
    fun getOrder(@Path("user-id") userId: Int, @Query("ongoing") isOnGoing: Boolean): Call<JsonObject>

    /**
     * The reference code is URL-encoded as one path segment, so a "/" inside it is sent as %2F
     * rather than starting a new segment.
     */
    @GET("v2/order/detail/{refcode}")
    fun getDetailOrder(@Path("refcode") refCode: String): Call<JsonObject>

    @PUT("v1/user/{user-id}/update-phone")
    fun postSignUpdateProfile(@Path("user-id") userId: Int, @Body param: JsonObject): Call<JsonObject>

    @PUT("v1/user/{user-id}")
    fun updateUser(@Path("user-id") userId: Int, @Body param: JsonObject): Call<JsonObject>

    @PUT("v1/user/{user-id}/email-verification")
    fun verificationEmail(@Path("user-id") userId: Int): Call<JsonObject>

    @GET("v1/badge/{user-id}")
    fun getBadgeNotification(@Path("user-id") userId: Int): Call<JsonObject>

    @GET("v2/order/badge/{user-id}")
    fun getBadgeOrder(@Path("user-id") userId: Int): Call<JsonObject>

    /**
     * No parameters and no body, so the request carries only what the client adds to every call.
     */
    @POST("v1/logout")
    fun postLogout(): Call<JsonObject>

    @POST("v1/send-otp")
    fun sendOTP(@Body param: JsonObject): Call<JsonObject>

    @POST("v2/order/qr-redeem")
    fun qrRedeem(@Body param: JsonObject): Call<JsonObject>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * part of the base URL. checkHasRating behaves the same way.
     */
    @GET("/v1/tag-rating")
    fun getRatingTagOrder(): Call<JsonObject>

    @POST("v3/order-rating/")
    fun postOrderRating(@Body param: PostRating): Call<JsonObject>

    @GET("/v3/order-rating/")
    fun checkHasRating(@Query("refcode") refCode: String): Call<JsonObject>

    @GET("v1/notification-history/{user-id}/message/{notification-id}")
    fun getDetailNotification(
        @Path("user-id") userId: Int,
        @Path("notification-id") notificationId: Int
    ): Call<JsonObject>

    @POST("v3/voucher/search")
    fun searchVoucher(@Body param: JsonObject): Call<JsonObject>

    @GET("v1/promotion-banner")
    fun getPromotionMenu(@Query("outlet_id") outletId: Int): Call<JsonObject>

    @GET("v5/menu/signature/{outlet-id}")
    fun getSignatureMenu(
        @Path("outlet-id") outletId: Int,
        @Query("order-type") orderType: String
    ): Call<JsonObject>

    @POST("v1/refresh-token")
    fun refreshToken(): Call<JsonObject>

    /**
     * Sends order-type as a query parameter and the order map as the JSON body in the same
     * request.
     */
    @POST("v3/order/check")
    fun checkOrder(@Query("order-type") orderType: String, @Body param: HashMap<String, Any>): Call<JsonObject>

    @POST("v4/voucher/validation")
    fun voucherValidation(@Body param: HashMap<String, Any>): Call<JsonObject>
}

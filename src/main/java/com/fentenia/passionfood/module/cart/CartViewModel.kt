/*
 * Runs the checkout screen's network calls and keeps the Realm data behind them. Each request
 * method builds its body from its arguments, the stored cart or the signed-in user from
 * AuthManager, and sends it through BaseNetwork to one of seven Retrofit services. Replies come
 * back as a BaseFormViewModel.WithKind posted to cartFormResult, tagged with a CartRequest kind so
 * that one observer can tell them apart. The orderBrand property turns stored OrderBrandItem and
 * MenuItems records into the orders list in the shape that the order, voucher and point bodies
 * take. Payment methods and the order limit are written to Realm, and failed order checks or
 * submissions leave the server's item list in AppHelper.cartAvailableItem.
 */
package com.fentenia.passionfood.module.cart

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.data.model.BrandList
import com.fentenia.passionfood.data.model.CartAvailableItem
import com.fentenia.passionfood.data.model.DeliveryFee
import com.fentenia.passionfood.data.model.Detail
import com.fentenia.passionfood.data.model.MenuItems
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.data.model.OrderLimit
import com.fentenia.passionfood.data.model.OutletBrand
import com.fentenia.passionfood.data.model.PaymentMethod
import com.fentenia.passionfood.data.model.PointsAllowed
import com.fentenia.passionfood.data.model.SubmitOrder
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.fentenia.passionfood.utils.tracking.analytic.Event
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.transaction
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONArray
import org.json.JSONObject

class CartViewModel : ViewModel() {

    /**
     * Each service is built once per view model from its own base URL, and each request goes
     * through the service for its endpoint group, e.g. checkOrder and submitOrder through
     * servicesOrder.
     */
    private val serviceBase = RetrofitConfig.createService(UrlConfig.URL_BASE.url)
    private val servicePayment = RetrofitConfig.createService(UrlConfig.URL_PAYMENT.url)
    private val servicesShipment = RetrofitConfig.createService(UrlConfig.URL_SHIPMENT.url)
    private val servicesOrder = RetrofitConfig.createService(UrlConfig.URL_ORDER.url)
    private val serviceVoucher = RetrofitConfig.createService(UrlConfig.URL_VOUCHER.url)
    private val servicePoin = RetrofitConfig.createService(UrlConfig.URL_POIN.url)
    private val serviceMenu = RetrofitConfig.createService(UrlConfig.URL_MENU.url)

    /**
     * Every request shares this one stream, so readers must check the kind. getOutletBrand,
     * calculatePoint, getPoints and getDeliveryFee post failures with a null kind and only a
     * message. getPaymentMethod never posts here.
     */
    var cartFormResult = MutableLiveData<BaseFormViewModel.WithKind<CartRequest>>()

    /**
     * On success, CHECK_ORDER and ORDER_LIMIT results carry no data, and every other kind carries
     * the parsed reply.
     */
    enum class CartRequest {
        OUTLETBRAND,
        DELIVERYFEE,
        SUBMIT,
        VOUCHERVALIDATION,
        POIN,
        ALLOWED_POINTS,
        CHECK_ORDER,
        ORDER_LIMIT
    }

    /**
     * deleteAll clears every stored OutletBrand and BrandList record before the save, so only the
     * newest response remains. getOutletBrand does not call this, so an OUTLETBRAND reply is
     * stored only when a caller passes it here.
     */
    fun saveOutlet(newBrandResponse: OutletBrand) {
        newBrandResponse.deleteAll()
        BrandList().deleteAll()
        newBrandResponse.save()
    }

    // Order Brand fun untuk map semua item ke dalam format yang dibutuhkan server
    val orderBrand: ArrayList<OrderBrandItem> get() {

        // A fresh OrderBrandItem and OrderItem are built for each stored record instead of reusing
        // it, so the returned objects are unmanaged copies and changing them leaves the stored
        // cart as it is.
        val orderBrand = OrderBrandItem().queryAll()
        val order = arrayListOf<OrderBrandItem>()
        //mapping
        orderBrand.forEach { item ->
            val orderDetailBrand = OrderBrandItem()
            val orderItems = RealmList<OrderItem>()
            item.orderItem?.forEach { items ->
                val itemMaster = MenuItems().queryFirst { equalTo("itemMasterId", items.itemMasterId) }
                // A cart line whose itemMasterId has no MenuItems record is dropped without
                // notice, so a brand can still be sent with an empty item list.
                if (itemMaster != null) {
                    val orderItem = OrderItem()
                    // The itemId comes from the menu record, not from the cart line.
                    orderItem.itemId = itemMaster.itemId
                    orderItem.itemMasterId = items.itemMasterId
                    orderItem.itemCount = items.itemCount
                    // The price also comes from the menu record and is truncated, so a menu price
                    // of 15000.9 is sent as 15000.
                    orderItem.itemPrice = itemMaster.price.toInt()
                    orderItems.add(orderItem)
                }
            }
            // cek dulu order, kalau ternyata brand id nya 0
            if (item.brandId > 0) {
                orderDetailBrand.brandId = item.brandId
                orderDetailBrand.orderItem = orderItems
                order.add(orderDetailBrand)
            } else {
                // A group whose brandId is zero or below is left out of the result and is only
                // reported as an analytics event.
                Log.i("OrderItem", "brand id is 0")
                AnalyticHelper.log(Event("cart_page_activity")
                        .with("brand_id_is_null_submit", item.brandId)
                )
            }
        }
        Log.i("brandordercart", Gson().toJson(order))

        // The list is empty when no brand groups are stored or when none of them has a positive
        // brandId.
        return order
    }

    // format param yang dibutuhkan api order
    fun getParamOrder(
        outletId: Int,
        outletAlias: String,
        user: Detail,
        usePoint: Boolean,
        paymentType: String,
        order: ArrayList<OrderBrandItem>,
        redirectUrl: String,
        voucher: List<String>,
        shipment: JsonObject,
        poinRedeem: Float,
        deliveryFee: Float
    ): HashMap<String, Any> {
        // Builds the same body that postSubmitOrder and voucherValidation send, with order_type
        // fixed to "APPS". This method only returns the map and sends nothing. The keys are the
        // server's field names and must stay in step with the copies in those two methods.
        val param = HashMap<String, Any>()
        param["outlet_id"] = outletId
        param["use_poin"] = usePoint
        param["outlet_alias"] = outletAlias
        param["account_id"] = user.userId
        param["phone_number"] = user.phoneNumber
        param["customer_name"] = user.name
        param["payment_type"] = paymentType
        param["redirect_url"] = redirectUrl
        // orders and shipment go in as objects, so the OrderBrandItem list and the Gson JsonObject
        // are serialized by whatever converter sends the map.
        param["orders"] = order
        param["shipment"] = shipment
        param["vouchers"] = voucher
        param["poin_redeem"] = poinRedeem
        param["delivery_fee"] = deliveryFee
        param["order_type"] = "APPS"
        return param
    }

    // format param yang dibutuhkan untuk ongkir dan order ongkir
    fun getShipment(address: Addresses, notesDriver: String): JsonObject {

        // Uses the same destination fields that getDeliveryFee sends, without the contact and
        // order fields. The result goes under the shipment key of the order body.
        val shipment = JsonObject()
        shipment.addProperty("to_address_detail", address.addressDetail)
        shipment.addProperty("to_zip_code", address.zipCode)
        shipment.addProperty("to_district", address.district)
        shipment.addProperty("to_city", address.city)
        // The driver notes come from the argument and not from the address, so one saved address
        // can carry different notes on each order.
        shipment.addProperty("to_special_notes", notesDriver)
        shipment.addProperty("to_sub_district", address.subDistrict)
        shipment.addProperty("to_latitude", address.addressLatitude)
        shipment.addProperty("to_province", address.province)
        shipment.addProperty("to_longitude", address.addressLongitude)

        return shipment
    }

    /**
     * "APPS" is passed as the order type next to the body. A success posts true under CHECK_ORDER
     * with no data.
     */
    fun checkOrder(param: HashMap<String, Any>) {
        BaseNetwork.instance.networkService(servicesOrder.checkOrder("APPS",param),
            object : NetworkCallback {
                // This only forwards to the NetworkCallback default, and no request in this class
                // uses the meta part.
                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onSuccess(data: String) {
                    Log.i("order same", "true")
                    cartFormResult.value = BaseFormViewModel.WithKind(true, CartRequest.CHECK_ORDER)
                }

                // data is expected to be an array of CartAvailableItem. It is written to JSON and
                // read back so that AppHelper.cartAvailableItem holds typed items. If data has
                // another shape, the earlier list is kept. Either way the reply is false with an
                // empty message, so the server's message is not passed on.
                override fun onError(message: String?, data: Any?) {
                    try {
                        val listCart = Gson().toJson(data)
                        val cartAvailable = Gson().fromJson(listCart, Array<CartAvailableItem>::class.java).toList()
                        AppHelper.cartAvailableItem = cartAvailable
                        cartFormResult.value = BaseFormViewModel.WithKind(false, CartRequest.CHECK_ORDER, null, null, "")
                    } catch (ex: Exception) {
                        cartFormResult.value = BaseFormViewModel.WithKind(false, CartRequest.CHECK_ORDER, null, null, "")
                    }
                }
            })
    }

    /**
     * Holds at most one code, the one in AppHelper.saveVoucherSelected, and is empty when that is
     * null. A new list is built on each read.
     */
    val voucherSelected: ArrayList<String> get() {
        val voucherSaved = arrayListOf<String>()
        AppHelper.saveVoucherSelected?.let { voucherSaved.add(it.voucherCode) }
        return voucherSaved
    }

    /**
     * A success posts the parsed OutletBrand under OUTLETBRAND without saving it. A failure posts
     * false with a null kind and the server message.
     */
    fun getOutletBrand(latitude: Double, longitude: Double) {
        BaseNetwork.instance.networkService(serviceBase.getOutletBrand(latitude, longitude),
            object : NetworkCallback {
                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onSuccess(data: String) {
                    val newBrandResponse = Gson().fromJson(data, OutletBrand::class.java)

                    cartFormResult.value = BaseFormViewModel.WithKind(true, CartRequest.OUTLETBRAND, newBrandResponse)
                }

                override fun onError(message: String?, data: Any?) {
                    cartFormResult.value = BaseFormViewModel.WithKind(false, null, null, null, message)
                }
            })
    }

    /**
     * The body nests the totals: account_id at the top and price holding sub_total, delivery_fee,
     * grand_total and detail_total. The reply is parsed as PointsAllowed and posted under
     * ALLOWED_POINTS.
     */
    fun calculatePoint(subTotal: Float, deliveryFee: Float, total: Float, order: ArrayList<OrderBrandItem>) {
        // With no signed-in user the method returns without sending or posting, so an observer
        // waiting for ALLOWED_POINTS gets no reply.
        val userData = AuthManager.instance.authData
        if (userData != null) {
            val userId = userData.userId
            val detailTotal = HashMap<String, Any>()
            detailTotal["sub_total"] = subTotal
            detailTotal["delivery_fee"] = deliveryFee
            detailTotal["grand_total"] = total
            detailTotal["detail_total"] = order

            val params = HashMap<String, Any>()
            params["account_id"] = userId
            params["price"] = detailTotal

            BaseNetwork.instance.networkService(servicePoin.calculatePoint(params),
                object : NetworkCallback {
                    override fun onSuccessWithMeta(data: String, meta: String) {
                        super.onSuccessWithMeta(data, meta)
                    }

                    override fun onSuccess(data: String) {
                        val allowedPoint = Gson().fromJson(data, PointsAllowed::class.java)

                        cartFormResult.value = BaseFormViewModel.WithKind(true, CartRequest.ALLOWED_POINTS, allowedPoint)
                    }

                    override fun onError(message: String?, data: Any?) {
                        cartFormResult.value = BaseFormViewModel.WithKind(false, null, null, null, message)
                    }
                })
        }
    }

    /**
     * Replaces the stored payment methods with the server's list and never posts a result. A
     * failure is only logged and leaves the earlier rows in Realm.
     */
    fun getPaymentMethod() {
        BaseNetwork.instance.networkService(servicePayment.getPaymentMethod(),
            object : NetworkCallback {
                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onSuccess(data: String) {
                    val payment = Gson().fromJson(data, Array<PaymentMethod>::class.java).toList()
                    // Parsing runs before this delete, so a reply that cannot be parsed throws
                    // before the stored rows are touched.
                    PaymentMethod().deleteAll()
                    // store each method, updating records that already have a primary key
                    payment.forEach { payments ->
                        listOf(payments).let { collection ->
                            if (collection.isNotEmpty()) {
                                // Each method gets its own single-item list and transaction. The
                                // transaction uses the Realm configuration registered for
                                // PaymentMethod if there is one, and the default Realm otherwise.
                                val config =
                                    RealmConfigStore.fetchConfiguration(PaymentMethod::class.java)
                                val realm = config?.let { realm(it) } ?: Realm.getDefaultInstance()
                                realm.transaction { transactionRealm ->
                                    if (collection.first().isAutoIncrementPK()) {
                                        collection.initPk(transactionRealm)
                                    }
                                    collection.forEach {
                                        if (it.hasPrimaryKey(transactionRealm)) {
                                            // return@forEach skips the plain copy, so a keyed
                                            // record is written once, through copyToRealmOrUpdate,
                                            // which replaces a row with the same key.
                                            transactionRealm.copyToRealmOrUpdate(it); return@forEach
                                        }
                                        transactionRealm.copyToRealm(it)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(message: String?, data: Any?) {
                    Log.i("payment", message ?: "")
                }
            })
    }

    /**
     * Does nothing at all when no user is signed in.
     */
    fun getPoints() {
        val userData = AuthManager.instance.authData
        if (userData != null) {
            val userId = userData.userId
            BaseNetwork.instance.networkService(servicePoin.getPoint(userId),
                object : NetworkCallback {
                    override fun onSuccessWithMeta(data: String, meta: String) {
                        super.onSuccessWithMeta(data, meta)
                    }

                    override fun onSuccess(data: String) {
                        try {
                            // The reply must be a JSON array whose first object holds
                            // total_points. An empty array, a first entry that is not an object,
                            // or a missing key throws, and the catch then posts false with a null
                            // kind and an empty message. The value is posted as read, with no
                            // conversion to a number type.
                            val res = JSONArray(data).get(0) as JSONObject
                            val points = res.get("total_points")
                            cartFormResult.value = BaseFormViewModel.WithKind(true, CartRequest.POIN, points)
                        } catch (ex: Exception) {
                            cartFormResult.value = BaseFormViewModel.WithKind(false,  null, null, null, "")
                        }
                    }

                    override fun onError(message: String?, data: Any?) {
                        cartFormResult.value = BaseFormViewModel.WithKind(false, null, null, null, message)
                    }
                })
        }
    }

    /**
     * totalItem counts units across every stored OrderItem, not only the lines that orderBrand
     * would send. For example, records with counts 2 and 3 give order_count 5.
     */
    fun getDeliveryFee(addresses: Addresses, subTotal: Float, outletID: Int, notes: String) {
        var totalItem = 0

        OrderItem().queryAll().forEach {
            totalItem += it.itemCount
        }

        // With no signed-in user, nothing is sent or posted, even though the items were already
        // counted.
        val userData = AuthManager.instance.authData
        if (userData != null) {

            val params = JsonObject()
            params.addProperty("from_outlet_id", outletID)
            params.addProperty("to_latitude", addresses.addressLatitude)
            params.addProperty("to_longitude", addresses.addressLongitude)
            params.addProperty("to_address_detail", addresses.addressDetail)
            params.addProperty("to_province", addresses.province)
            params.addProperty("to_city", addresses.city)
            params.addProperty("to_district", addresses.district)
            params.addProperty("to_sub_district", addresses.subDistrict)
            params.addProperty("to_zip_code", addresses.zipCode)
            params.addProperty("to_contact_name", userData.name)
            params.addProperty("to_contact_phone", userData.phoneNumber)
            params.addProperty("account_id", userData.userId)
            params.addProperty("to_special_notes", notes)
            // The subtotal is truncated before sending, so 25000.75 becomes 25000.
            params.addProperty("order_sub_total", subTotal.toInt())
            params.addProperty("order_count", totalItem)

            BaseNetwork.instance.networkService(servicesShipment.postDeliveryFee(params),
                object : NetworkCallback {
                    override fun onSuccessWithMeta(data: String, meta: String) {
                        super.onSuccessWithMeta(data, meta)
                    }

                    // A success posts the parsed DeliveryFee under DELIVERYFEE. A failure posts a
                    // null kind with the server message.
                    override fun onSuccess(data: String) {
                        val deliveryFee = Gson().fromJson(data, DeliveryFee::class.java)
                        cartFormResult.value = BaseFormViewModel.WithKind(true, CartRequest.DELIVERYFEE, deliveryFee)
                    }

                    override fun onError(message: String?, data: Any?) {
                        cartFormResult.value = BaseFormViewModel.WithKind(false, null, null, null, message)
                    }
                })
        }
    }

    fun postSubmitOrder(
        outletId: Int,
        outletAlias: String,
        user: Detail,
        usePoint: Boolean,
        paymentType: String,
        order: ArrayList<OrderBrandItem>,
        redirectUrl: String,
        voucher: List<String>,
        shipment: JsonObject,
        poinRedeem: Float,
        deliveryFee: Float
    ) {
        // The body matches the one that getParamOrder builds and goes to the order service's
        // submit call.
        val params = HashMap<String, Any>()
        params["outlet_id"] = outletId
        params["use_poin"] = usePoint
        params["outlet_alias"] = outletAlias
        params["account_id"] = user.userId
        params["phone_number"] = user.phoneNumber
        params["customer_name"] = user.name
        params["payment_type"] = paymentType
        params["redirect_url"] = redirectUrl
        params["orders"] = order
        params["shipment"] = shipment
        params["vouchers"] = voucher
        params["poin_redeem"] = poinRedeem
        params["delivery_fee"] = deliveryFee
        params["order_type"] = "APPS"

        BaseNetwork.instance.networkService(
            servicesOrder.submitOrder(params),
            object : NetworkCallback {
                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onSuccess(data: String) {
                    val newOrder = Gson().fromJson(data, SubmitOrder::class.java)
                    // deleteAfterOrder runs before the result is posted, so whatever it removes is
                    // already gone when observers see SUBMIT.
                    AppHelper.deleteAfterOrder()
                    cartFormResult.value = BaseFormViewModel.WithKind(true, CartRequest.SUBMIT, newOrder)
                }

                // As in checkOrder, the failure data is tried as a CartAvailableItem array for
                // AppHelper.cartAvailableItem, and a parse failure is ignored. Unlike checkOrder,
                // the server message is passed on, under SUBMIT.
                override fun onError(message: String?, data: Any?) {
                    try {
                        val listCart = Gson().toJson(data)
                        val cartAvailable = Gson().fromJson(listCart, Array<CartAvailableItem>::class.java).toList()
                        AppHelper.cartAvailableItem = cartAvailable
                    } catch (ex: Exception) { /*do notihng*/ }
                    cartFormResult.value = BaseFormViewModel.WithKind(false, CartRequest.SUBMIT, null, null, message)
                }
            })
    }

    fun voucherValidation(
        outletId: Int,
        outletAlias: String,
        user: Detail,
        usePoint: Boolean,
        paymentType: String,
        order: ArrayList<OrderBrandItem>,
        redirectUrl: String,
        voucher: List<String>,
        shipment: JsonObject,
        poinRedeem: Float,
        deliveryFee: Float
    ) {
        // Sends the full order body to the voucher service, so the discount is worked out against
        // the same items, fees and points as the submission.
        val params = HashMap<String, Any>()
        params["outlet_id"] = outletId
        params["use_poin"] = usePoint
        params["outlet_alias"] = outletAlias
        params["account_id"] = user.userId
        params["phone_number"] = user.phoneNumber
        params["customer_name"] = user.name
        params["payment_type"] = paymentType
        params["redirect_url"] = redirectUrl
        params["orders"] = order
        params["shipment"] = shipment
        params["vouchers"] = voucher
        params["poin_redeem"] = poinRedeem
        params["delivery_fee"] = deliveryFee
        params["order_type"] = "APPS"

        BaseNetwork.instance.networkService(serviceVoucher.voucherValidation(params),
            object : NetworkCallback {
                override fun onSuccessWithMeta(data: String, meta: String) {
                    super.onSuccessWithMeta(data, meta)
                }

                override fun onSuccess(data: String) {
                    // The reply must be an object, and its total_discount is posted as read under
                    // VOUCHERVALIDATION.
                    val res = JSONObject(data)
                    val totalDiscount = res.get("total_discount")

                    cartFormResult.value = BaseFormViewModel.WithKind(true, CartRequest.VOUCHERVALIDATION, totalDiscount)
                }

                override fun onError(message: String?, data: Any?) {
                    // A failure keeps the VOUCHERVALIDATION kind and the server message, unlike
                    // the null-kind failures of the lookup calls.
                    cartFormResult.value = BaseFormViewModel.WithKind(false, CartRequest.VOUCHERVALIDATION, null, null, message)
                }
            })
    }

    fun getOrderLimit() {
        BaseNetwork.instance.networkService(serviceMenu.getOrderLimit(), object : NetworkCallback {
            override fun onSuccessWithMeta(data: String, meta: String) {
                super.onSuccessWithMeta(data, meta)
            }

            override fun onSuccess(data: String) {
                // The old row is removed before the save, so one OrderLimit remains. The posted
                // result carries no data, so readers take the limit from Realm.
                OrderLimit().deleteAll()
                val orderLimit = Gson().fromJson(data, OrderLimit::class.java)
                orderLimit.save()
                cartFormResult.value = BaseFormViewModel.WithKind(true, CartRequest.ORDER_LIMIT)
            }

            override fun onError(message: String?, data: Any?) {
                // On failure the stored limit is left unchanged, and false is posted under
                // ORDER_LIMIT with no message.
                cartFormResult.value = BaseFormViewModel.WithKind(false, CartRequest.ORDER_LIMIT)
            }
        })

    }
}

/*
 * Holds app-wide session state in one singleton: the address, voucher, cart and navigation flags
 * that screens set and read, plus two private SharedPreferences files for the payment method id
 * and the rating ref code. clearAllData resets that state and deletes the stored order and address
 * records; deleteAfterOrder clears only the order records and the applied voucher. It also
 * validates email, phone and name input, formats date strings and the device name, and writes
 * price, discount and voucher labels into TextViews.
 */
package com.fentenia.passionfood.utils.helper

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentenia.passionfood.R
import com.fentenia.passionfood.app.AppController
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.AddressType
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.data.model.CartAvailableItem
import com.fentenia.passionfood.data.model.ChooseApp
import com.fentenia.passionfood.data.model.OrderBrandItem
import com.fentenia.passionfood.data.model.OrderItem
import com.fentenia.passionfood.data.model.Voucher
import com.fentenia.passionfood.module.address.AddEditAddressActivity
import com.fentenia.passionfood.module.main.menu.home.HomeFragment
import com.fentenia.passionfood.module.voucher.VoucherView
import com.fentenia.passionfood.utils.toIDR
import com.vicpin.krealmextensions.deleteAll
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.regex.Pattern

object AppHelper {

    /**
     * Entries pair an id with a drawable and are returned unchanged by getChooseApp; the last two
     * entries share id 3.
     */
    private val chooseApp = listOf(
        ChooseApp(
            1,
            R.drawable.wct_1
        ),
        ChooseApp(
            2,
            R.drawable.wct_2
        ),
        ChooseApp(
            3,
            R.drawable.wct_3
        ),
        ChooseApp(
            3,
            R.drawable.wct_4
        )
    )

    /**
     * One editor is created per preferences file and reused for every put, apply, clear and commit
     * below.
     */
    private val sharedPreferences = AppController.instance.getSharedPreferences("PaymentIdPref", Context.MODE_PRIVATE)
    private val pref: SharedPreferences.Editor = sharedPreferences.edit()
    private val sharedPreferencesRating = AppController.instance.getSharedPreferences("RefcodePref", Context.MODE_PRIVATE)
    private val prefRating: SharedPreferences.Editor = sharedPreferencesRating.edit()

    var timerBannerPromotion: Timer = Timer()
    var isLoadingShow = false

    var cartAvailableItem: List<CartAvailableItem> = emptyList()

    var addOrEditAddressSelectedMaps = Addresses()
    var addOrEditAddress : AddEditAddressActivity.AddOrEditAddress? = null
    var isAddOrEditAddress = false

    var isDirectToRatingPage = false
    var isDirectToPointHistory = false

    var addressSelected: Addresses = Addresses()
    var addressType: AddressType = AddressType.CURRENT_LOCATION
    var isChangeAddress = false

    var soldOutMenu = emptyList<Int>()

    var voucherByCode: Voucher? = null
    var isDirectToVoucherList = false

    /**
     * Resets the voucher, payment and address state, removes auth data, then deletes every stored
     * OrderBrandItem, OrderItem and Addresses record through the krealmextensions deleteAll
     * extension.
     */
    fun clearAllData(){
        saveVoucherSelected = null
        voucherByCode = null
        voucherList = ArrayList()

        removePaymentMethod()
        addressType  = AddressType.CURRENT_LOCATION
        addressSelected = Addresses()
        AuthManager.getInstance().removeAllAuth()

        OrderBrandItem().deleteAll()
        OrderItem().deleteAll()

        Addresses().deleteAll()
    }

    var saveBrandSelected: Int = 0

    var voucherList: MutableList<Voucher> = ArrayList()

    var saveVoucherSelected: Voucher? = null

    fun isValidEmail(email: String): Boolean {
        return Pattern.compile(
            "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}" + "[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$"
        ).matcher(email).matches()
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Accepts a number starting with 0 or 62, then 8, then a two-digit prefix from the listed
        // set, then 6 to 9 more digits; a leading plus sign or spaces make it fail.
        val regexPattern = "^(0|62)8(1[1-9]|2[1238]|3[18]|5[12356789]|7[78]|8[1-9]|9[5-9])[0-9]{6,9}$"
        return Pattern.compile(regexPattern).matcher(phoneNumber).matches()
    }

    fun isValidName(name: String): Boolean {
        // Starts with letters; later words may follow a single apostrophe, comma, space or hyphen,
        // so doubled separators fail.
        val regexPattern = "^[a-zA-Z]+(([\', -][a-zA-Z ])?[a-zA-Z]*)*$"
        return Pattern.compile(regexPattern).matcher(name).matches()
    }

    fun deleteAfterOrder() {
        OrderBrandItem().deleteAll()
        OrderItem().deleteAll()
        saveVoucherSelected = null
        voucherByCode = null
    }

    fun goToPlayStore(context: Context) {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=com.fentenia.passionfood"
            )
        )
        context.startActivity(intent)
    }

    /**
     * A null or empty input gives "-"; withTime is checked first, so it wins when both flags are
     * true.
     */
    fun parseDate(dateString: String?, withTime: Boolean = false, onlyTime: Boolean = false): String {
        return if (dateString.isNullOrEmpty()) "-" else {
            // An input containing Z is read as an ISO timestamp with milliseconds; anything else
            // must be "yyyy-MM-dd HH:mm:ss".
            val inputFormat = if (dateString.contains("Z")) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            } else {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            }

            val outputFormat = if (withTime){
                SimpleDateFormat("dd MMM yyyy, HH:mm")
            }else {
                if (onlyTime) SimpleDateFormat("HH:mm") else SimpleDateFormat("dd MMM yyyy")
            }

            outputFormat.format(inputFormat.parse(dateString) ?: "-")
        }
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // When the model name already begins with the manufacturer name, compared
        // case-insensitively, only the model is returned, so the manufacturer is not shown twice.
        return if (model.toLowerCase(Locale.getDefault()).startsWith(manufacturer.toLowerCase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Upper-cases only the first character; null or empty input gives an empty string.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }

    fun getChooseApp(): List<ChooseApp> {
        return chooseApp
    }

    var switchTypeHome: HomeFragment.HomeViewType = HomeFragment.HomeViewType.PROMO

    fun savePaymentMethod(paymentId: Int) {
        pref.putInt("PaymentIdVal", paymentId)
        pref.apply()
    }

    /**
     * Gives 0 when no payment id has been saved or after removePaymentMethod.
     */
    val paymentMethod: Int get() {
        return sharedPreferences.getInt("PaymentIdVal", 0)
    }

    /**
     * clear() empties the whole PaymentIdPref file, and commit writes it synchronously.
     */
    private fun removePaymentMethod() {
        pref.clear()
        pref.commit()
    }

    fun saveRefCodeRating(refCode: String) {
        prefRating.putString("RefCode", refCode)
        prefRating.apply()
    }

    /**
     * Gives an empty string when no ref code is stored.
     */
    val refCodeRating: String? get() {
        return sharedPreferencesRating.getString("RefCode", "")
    }

    /**
     * Empties the whole RefcodePref file, writing it synchronously.
     */
    fun removeRefCodeRating() {
        prefRating.clear()
        prefRating.commit()
    }

    /**
     * Always writes the price; only a price below defaultPrice shows the strike-through view and
     * turns the price bold and red.
     */
    fun priceStrikeOut(
        context: Context,
        defaultPrice: Float,
        price: Float,
        textViewStrikeOut: TextView,
        textViewPrice: TextView
    ) {
        textViewPrice.text = price.toIDR()

        // For example, defaultPrice 20000 and price 15000 show 15000 in red and 20000 struck
        // through; equal prices leave both views as they were.
        if (price < defaultPrice){
            val priceStrikeOut = defaultPrice.toIDR()

            // The span covers the whole formatted string, from index 0 to its length.
            val spany = SpannableStringBuilder(priceStrikeOut)
            spany.setSpan(StrikethroughSpan(), 0, priceStrikeOut.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textViewStrikeOut.visibility = View.VISIBLE
            textViewStrikeOut.text = spany
            textViewPrice.typeface = Typeface.DEFAULT_BOLD
            textViewPrice.setTextColor(ContextCompat.getColor(context, R.color.colorRed))
        }
    }

    fun discountPercentage(percentage: Int, textDiscount: TextView) {
        // A zero or negative percentage leaves the label untouched; 15 shows "15%".
        if (percentage > 0) {
            textDiscount.visibility = View.VISIBLE
            textDiscount.text = StringBuilder("$percentage%")
        }
    }

    /**
     * Builds the voucher row text: the empty-voucher message when count is 0, the saved voucher's
     * name with the change label when its code is still in voucherList, otherwise the voucher
     * count with the see-all label.
     */
    fun voucherSelected(context: Context, count: Int): VoucherView {
        val data = VoucherView()

        if (count == 0) {
            data.title = context.getString(R.string.subtitle_empty_voucher)
            data.button = context.getString(R.string.blank)
            return data
        }

        // Copied into a local val so the smart cast inside let uses one consistent value.
        val voucherSelected = saveVoucherSelected

        var check = false

        // The saved voucher is shown only while it is still in the voucher list
        voucherSelected?.let { v ->
            val arrVoucher = voucherList.filter { voucher ->
                voucher.voucherCode == v.voucherCode
            }
            if (arrVoucher.isNotEmpty()){
                check = true
            }
        }

        // If the saved voucher's code is no longer in voucherList, it is treated as not selected
        // and the count message is shown instead.
        val voucher = if (check) voucherSelected else null

        voucher?.let {
            data.title = it.voucherName
            data.button = context.getString(R.string.change)
        } ?: kotlin.run {
            // With count 3 the title reads "ADA 3" followed by the you_have_voucher string.
            data.title = "ADA $count ${context.getString(R.string.you_have_voucher)}"
            data.button = context.getString(R.string.see_all)
        }

        return data
    }

    var isPopupConnectionHasShow = false
}

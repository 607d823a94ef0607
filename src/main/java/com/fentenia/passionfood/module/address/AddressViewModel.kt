/*
 * Loads, creates, edits and deletes a user's saved addresses through the remote service and
 * reports each outcome to the screen through LiveData. Every call goes through BaseNetwork with a
 * NetworkCallback, and every result except the address detail lands in addressFormResult, tagged
 * with an AddressEnum kind so one observer can tell the operations apart. Add/edit and list also
 * write to the local Realm store, and add/edit updates the shared AppHelper selection state. All
 * requests use a userId read once when the ViewModel is built.
 */
package com.fentenia.passionfood.module.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.base.BaseNetwork
import com.fentenia.passionfood.base.NetworkCallback
import com.fentenia.passionfood.data.local.AuthManager
import com.fentenia.passionfood.data.model.AddressType
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.data.remote.RetrofitConfig
import com.fentenia.passionfood.data.remote.UrlConfig
import com.fentenia.passionfood.data.remote.services.Services
import com.fentenia.passionfood.utils.helper.AppHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vicpin.krealmextensions.*

class AddressViewModel: ViewModel(){

    private val services: Services = RetrofitConfig.createService(UrlConfig.URL_AUTH.url)
    val addressDetail = MutableLiveData<Addresses>()
    val isDataValid = MutableLiveData<Boolean>()
    val addressFormResult = MutableLiveData<BaseFormViewModel.WithKind<AddressEnum>>()
    // Read once at construction and falls back to 0 when there is no auth data, so a later login
    // is not seen by this instance.
    val userId = AuthManager.instance.authData?.userId ?: 0

    // Tags successful results only; failures carry no kind.
    enum class AddressEnum{ADDEDIT, LIST, DELETE}

    // isNewAddress chooses between create and edit, and addressId is only sent on the edit path.
    fun addOrEditAddress(address: com.fentenia.passionfood.data.model.Addresses, isNewAddress: Boolean, addressId: Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("address_name", address.addressName)
            jsonObject.addProperty("address_detail", address.addressDetail)
            jsonObject.addProperty("address_province", address.province)
            jsonObject.addProperty("address_city", address.city)
            jsonObject.addProperty("address_district", address.district)
            jsonObject.addProperty("address_sub_district", address.subDistrict)
            jsonObject.addProperty("address_zip_code", address.zipCode)
            jsonObject.addProperty("notes", address.notes)
            // Coordinates are sent as string text built by templates rather than as JSON numbers.
            jsonObject.addProperty("address_longitude", "${address.addressLongitude}")
            jsonObject.addProperty("address_latitude", "${address.addressLatitude}")
            BaseNetwork.getInstance().networkService(
                    if (isNewAddress) services.createAddress(userId, jsonObject)
                    else services.editAddress(userId, addressId, jsonObject), object : NetworkCallback{
                override fun onSuccess(data: String) {
                    val dt = Gson().fromJson(data, Addresses::class.java)
                    dt.save()
                    // These globals let other screens see that an address changed and make the
                    // saved address the current selection.
                    AppHelper.isChangeAddress = true
                    AppHelper.isAddOrEditAddress = true
                    AppHelper.addressType = AddressType.SAVED
                    AppHelper.addressSelected = dt
                    addressFormResult.value = BaseFormViewModel.WithKind(true, AddressEnum.ADDEDIT)
                }

                override fun onError(message: String?, data: Any?) {
                    // Failures carry only the message and no kind, so observers must check the
                    // success flag before reading the kind.
                    addressFormResult.value = BaseFormViewModel.WithKind(false, error = message)
                }
            })
    }

    fun getAddresses(){
        BaseNetwork.getInstance().networkService(services.getAddresses(userId) , object : NetworkCallback{
            override fun onSuccess(data: String) {
                // The body is parsed as a JSON array, then copied into a mutable list that is both
                // cached and sent to observers.
                val dt = Gson().fromJson(data, Array<Addresses>::class.java)
                val result = dt.toMutableList()
                // Replace the locally cached addresses with the fetched ones
                Addresses().deleteAll()
                // Each address is saved on its own by wrapping it in a one-element list.
                result.forEach { listOf(it).saveAll() }
                // The fetched list rides along as the third argument so the screen can render it
                // directly.
                addressFormResult.value = BaseFormViewModel.WithKind(true, AddressEnum.LIST, result)
            }

            override fun onError(message: String?, data: Any?) {
                addressFormResult.value = BaseFormViewModel.WithKind(false, error = message)
            }
        })
    }

    fun getAddressDetail(addressId: Int){
        BaseNetwork.getInstance().networkService(services.getAddressDetail(userId, addressId), object : NetworkCallback{
            override fun onSuccess(data: String) {
                val dt = Gson().fromJson(data, Addresses::class.java)
                // Detail goes to its own LiveData, while its errors still go to addressFormResult.
                addressDetail.value = dt
            }

            override fun onError(message: String?, data: Any?) {
                addressFormResult.value = BaseFormViewModel.WithKind(false, error = message)
            }
        })
    }

    fun deleteAddress(addressId: Int){
        BaseNetwork.getInstance().networkService(services.deleteAddress(userId, addressId), object: NetworkCallback{
            override fun onSuccess(data: String) {
                // Only the server is changed here, and the local Realm cache is left as it was.
                addressFormResult.value = BaseFormViewModel.WithKind(true, AddressEnum.DELETE)
            }

            override fun onError(message: String?, data: Any?) {
                addressFormResult.value = BaseFormViewModel.WithKind(false, error = message)
            }
        })
    }

    fun addressFilledDataChange(addressName: String, addressMaps: String, addressDetail: String){
        // The form is valid only when all three fields are non-empty, so "Home", "", "Street 1"
        // gives false; whitespace-only text still counts as filled.
        isDataValid.value = addressName.isNotEmpty() && addressMaps.isNotEmpty() && addressDetail.isNotEmpty()
    }
}

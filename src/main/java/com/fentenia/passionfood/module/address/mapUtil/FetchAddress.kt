/*
 * Reverse-geocodes the latitude and longitude held by an Addresses into a new Addresses, using the
 * platform Geocoder with the default locale. getAddress calls the callback once on every path:
 * with the filled result, or with a blank Addresses when nothing is found or the lookup throws. A
 * caller can only tell a failure by the blank fields.
 */
package com.fentenia.passionfood.module.address.mapUtil

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import com.fentenia.passionfood.data.model.Addresses
import java.util.Locale

class FetchAddress {
    fun getAddress(
        context: Context,
        addressData: Addresses,
        callback: FetchAddressCallback? = null
    ) {
        val geocoder = Geocoder(context, Locale.getDefault())
        // On the empty and exception paths this object is passed on as created, so even the input
        // coordinates are not copied into it.
        val addresses = Addresses()

        try {
            Log.i("fetchingaddress", "true")
            // getFromLocation blocks the calling thread until results arrive, and only the single
            // best match is asked for.
            val listAddresses =
                geocoder.getFromLocation(
                    addressData.addressLatitude,
                    addressData.addressLongitude,
                    1
                )
            if (!listAddresses.isNullOrEmpty()) {
                addresses.addressDetail = listAddresses[0].getAddressLine(0)
                addresses.addressLatitude = addressData.addressLatitude
                addresses.addressLongitude = addressData.addressLongitude

                val addressName = listAddresses[0].thoroughfare
                // When the geocoder gives no street name, the text before the first comma of the
                // full address line is used, trimmed.
                addresses.addressName =
                    if (addressName.isNullOrEmpty()) generateFinalAddress(addresses.addressDetail).trim() else addressName

                // Each area field falls back to an empty string, so the result never holds null
                // for these.
                addresses.city = listAddresses[0].subAdminArea ?: ""
                addresses.district = listAddresses[0].locality ?: ""
                addresses.subDistrict = listAddresses[0].subLocality ?: ""
                addresses.province = listAddresses[0].adminArea ?: ""
                addresses.zipCode = listAddresses[0].postalCode ?: ""
                callback?.onResponse(addresses)
            } else {
                Log.i("fetchadd", "else")
                callback?.onResponse(addresses)
            }
        } catch (e: Exception) {
            Log.i("fetchadd", e.localizedMessage ?: "")
            callback?.onResponse(addresses)
        }
    }

    /**
     * Takes the text before the first comma, e.g. "12 Main St, Springfield" gives "12 Main St"; an
     * empty input gives an empty string.
     */
    fun generateFinalAddress(address: String): String {
        val splitAddress = address.split(",")
        return if (splitAddress.isNotEmpty()) splitAddress[0] else "-"
    }
}

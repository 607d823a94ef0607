/*
 * Receives the geocoded address from FetchAddress, filled or left blank.
 */
package com.fentenia.passionfood.module.address.mapUtil

import com.fentenia.passionfood.data.model.Addresses

interface FetchAddressCallback {
    fun onResponse(addresses: Addresses)
}

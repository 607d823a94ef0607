/*
 * Lets the user pick a delivery address: a place found through Places Autocomplete, the cached GPS
 * address, or a saved address from a list loaded through AddressViewModel. Each choice is written
 * into shared AppHelper fields (isChangeAddress, addressSelected, addressType). The activity then
 * finishes with a result intent carrying CartRefreshAddress for the caller. Search and map picking
 * run through startActivityForResult, and onActivityResult routes them by request code. List and
 * delete responses arrive on addressFormResult, which is observed once in onCreate. Launch extras
 * switch the screen between profile place management and delivery picking.
 */
package com.fentenia.passionfood.module.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.base.BaseFormViewModel
import com.fentenia.passionfood.data.local.PreferencesManager
import com.fentenia.passionfood.data.model.AddressType
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.databinding.ActivityAddressBinding
import com.fentenia.passionfood.module.address.adapter.AddressListAdapter
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.Constants
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.activity_address.*
import kotlinx.android.synthetic.main.bottom_option_address.view.*
import org.jetbrains.anko.startActivity
import java.io.Serializable

/**
 * The action bar configured in getIntentData calls back into onTapBack and onTapOptionMenu through
 * ActionBarCallback.
 */
class AddressActivity : BaseActivity(), ActionBarCallback {

    private var viewBinding: ActivityAddressBinding? = null
    /**
     * Created again on every showDialogOption call, and read only by that dialog's own button
     * listeners, so it is always initialized when used.
     */
    private lateinit var dialog: BottomSheetDialog
    private var viewModel: AddressViewModel? = null
    private var isFromCart: Boolean = false
    /**
     * Must differ from Constants.ADDRESS_LIST_REQ_CODE, because onActivityResult tests this code
     * first and returns early for it.
     */
    private val AUTOCOMPLETE_REQUEST_CODE = 1
    private var isFromProfile: Boolean = false
    /**
     * Set when delete is tapped and never cleared, so any later empty list also resets the
     * selection to the current location.
     */
    private var isTapDelete: Boolean = false
    /**
     * Holds the id of the address whose delete was tapped; the DELETE response compares it with
     * the selected address id.
     */
    private var addressIdTapOption: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before the synthetic view references below are touched.
        viewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_address)
        viewModel = ViewModelProviders.of(this).get(AddressViewModel::class.java)

        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

        this.view_search.setOnClickListener {
            sendTrackingClick("search_location")

            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields
            )
                .setCountry("ID")
                .setHint("Search an Address")
                .build(this)
            // The chosen place comes back in onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
        }

        setupCurrentLocation()

        this.view_current_location.setOnClickListener {
            sendTrackingClick("use_current_location")
            AppHelper.isChangeAddress = true
            val addresses = PreferencesManager.getInstance().addressGPSAccurate
            // If no GPS address is cached, the previous selection stays in place, yet the type
            // below still becomes CURRENT_LOCATION.
            if (addresses != null) {
                AppHelper.addressSelected = addresses
            }
            AppHelper.addressType = AddressType.CURRENT_LOCATION
            goBackWithData()
        }

        this.swipe_refresh.setOnRefreshListener {
            getListAddresses()
            // The spinner is cleared at once rather than when data arrives; showLoading covers the
            // wait instead.
            this.swipe_refresh.isRefreshing = false
        }

        getListAddresses()
        // The observer is registered right after the first request is sent. getIntentData runs
        // last, so without extras no custom action bar is set up.
        responseAddress()
        getIntentData()
    }

    private fun setupCurrentLocation(){
        val addressGPSAccurate = PreferencesManager.getInstance().addressGPSAccurate
        if (addressGPSAccurate != null) {
            viewBinding?.currentAddress = addressGPSAccurate
        }
    }

    private fun getIntentData() {
        // With no extras, both flags stay false and the default action bar stays in place.
        if (this.intent.extras != null) {
            isFromCart = this.intent.getBooleanExtra("IsFromCart", false)
            isFromProfile = this.intent.getBooleanExtra("IsFromProfile", false)

            if (isFromProfile) {
                this.view_current_location.visibility = View.GONE
                this.view_search.visibility = View.GONE
                this.isFromProfile = true
                this.customActionBar(
                    this.getString(R.string.save_places),
                    true,
                    this,
                    R.color.colorPrimary
                )
            } else {
                this.customActionBar("Deliver to", true, this, R.color.colorPrimary, R.drawable.icon_maps)
            }
        }
    }

    private fun sendTrackingClick(value: String) {
        AnalyticHelper.eventClicked("location_page_activity", value = value)
    }

    override fun onRestart() {
        super.onRestart()

        // The list is reloaded only when AppHelper.isAddOrEditAddress is set, which is the flag
        // onBackPressed later checks and clears.
        if (AppHelper.isAddOrEditAddress) {
            getListAddresses()
        }
    }

    override fun onPause() {
        super.onPause()
        // Logs the time spent on this page each time it goes to the background.
        AnalyticHelper.durationOnPage("location_page_activity", duration = durationPage().toInt())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    Log.i("TAG", "Place: " + place.name + ", " + place.latLng)

                    val addresses = Addresses()
                    // A place without coordinates is passed on as 0.0, 0.0.
                    addresses.addressLatitude = place.latLng?.latitude ?: 0.0
                    addresses.addressLongitude = place.latLng?.longitude ?: 0.0

                    val intent = Intent(this, MapsActivity::class.java)
                    // MapsActivity receives the coordinates as a serialized Addresses. Its result
                    // comes back under ADDRESS_LIST_REQ_CODE.
                    intent.putExtra("GeoAddress", addresses as Serializable)
                    intent.putExtra("IsFromListAddress", true)
                    startActivityForResult(intent, Constants.ADDRESS_LIST_REQ_CODE)
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                data?.let {
                    val status = Autocomplete.getStatusFromIntent(data)
                    Log.i("TAG", status.statusMessage ?: "")
                }
            }
            // Returns early, so super.onActivityResult never sees autocomplete results.
            return
        } else if (requestCode == Constants.ADDRESS_LIST_REQ_CODE) {
            // Re-reads the cached GPS address for the header after every return from MapsActivity,
            // whatever the result.
            this.setupCurrentLocation()
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed map pick also closes this screen with the cart refresh result.
                goBackWithData()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getListAddresses() {
        // Matched by hideLoading in the observer, which runs for every non-null result, success or
        // error.
        showLoading()
        viewModel?.getAddresses()
    }

    private fun responseAddress() {
        viewModel?.addressFormResult?.observe(
            this,
            androidx.lifecycle.Observer<BaseFormViewModel.WithKind<AddressViewModel.AddressEnum>> {
                if (null != it) {
                    hideLoading()
                    if (it.isSuccess) {
                        when (it.kind) {
                            AddressViewModel.AddressEnum.LIST -> {
                                refreshList(it.data as List<Addresses>)
                            }
                            AddressViewModel.AddressEnum.DELETE -> {
                                // If the deleted address was the selected one, the selection falls
                                // back to GPS. For example, with selected id 5, deleting 5 calls
                                // updateToCurrent, while deleting 7 only reloads the list.
                                val idSelected = AppHelper.addressSelected.userAddressId
                                if (addressIdTapOption != null &&
                                    idSelected == addressIdTapOption
                                ) {
                                    updateToCurrent()
                                }
                                getListAddresses()
                            }
                            else -> {
                            }
                        }
                    } else {
                        showError(it.error)
                    }
                }
            })
    }

    /**
     * Marks the address as changed and points the selection at the cached GPS address, keeping the
     * old selection when none is cached.
     */
    private fun updateToCurrent() {
        // update to current address dan to cart
        AppHelper.isChangeAddress = true
        val addressGPSAccurate = PreferencesManager.getInstance().addressGPSAccurate
        if (addressGPSAccurate != null) {
            AppHelper.addressSelected = addressGPSAccurate
        }
        AppHelper.addressType = AddressType.CURRENT_LOCATION
    }

    private fun refreshList(data: List<Addresses>) {
        // An empty list hides the saved-places header and shows the empty-state view.
        if (data.isNullOrEmpty()) {
            this.view_header_list_location.visibility = View.GONE
            viewBinding?.viewAddress?.let {
                addEmptyList(it, R.drawable.icon_ghost,
                    this.getString(R.string.title_empty_address),
                    this.getString(R.string.subtitle_empty_address))
            }

            // Deleting the last saved address resets to current location even when a different
            // address was selected.
            if (isTapDelete) {
                updateToCurrent()
            }
        } else {
            // In profile mode the header is never shown, so it keeps whatever visibility the
            // layout gives it.
            if (!isFromProfile) {
                this.view_header_list_location.visibility = View.VISIBLE
            }
            viewBinding?.viewAddress?.let {
                removeEmptyList(it)
            }
        }

        // A new adapter is built on each refresh rather than updating the existing one.
        viewBinding?.recyclerviewAddress?.adapter =
            AddressListAdapter(data, object : AddressListAdapter.AddressItemCallback {
                override fun onClickItemOptionAddress(address: Addresses) {
                    showDialogOption(address)
                }

                override fun onClickItemItemAddress(address: Addresses) {
                    // In profile mode a tap leaves the selection unchanged but still finishes the
                    // screen with the refresh result.
                    if (!isFromProfile) {
                        sendTrackingClick("saved_place_click")
                        AppHelper.isChangeAddress = true
                        AppHelper.addressSelected = address
                        AppHelper.addressType = AddressType.SAVED
                    }
                    goBackWithData()
                }

            })
    }

    private fun showDialogOption(addresses: Addresses) {
        dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_option_address, null)
        view.label_address_kind.text = addresses.addressName
        view.button_close.setOnClickListener {
            dialog.dismiss()
        }

        view.button_delete.setOnClickListener {
            sendTrackingClick("delete_location")
            // The delete request is sent first; the flags below are read when the DELETE response
            // reaches responseAddress.
            viewModel?.deleteAddress(addresses.userAddressId)
            this.isTapDelete = true
            this.addressIdTapOption = addresses.userAddressId
            dialog.dismiss()
        }

        view.button_edit.setOnClickListener {
            sendTrackingClick("edit_location")
            // The edit mode travels through a shared AppHelper field. The screen is not started
            // for a result, so the return path is onRestart.
            AppHelper.addOrEditAddress = AddEditAddressActivity.AddOrEditAddress.EDIT
            this.startActivity<AddEditAddressActivity>(
                "addressId" to addresses.userAddressId
            )
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.setDismissWithAnimation(true)
        dialog.show()
    }

    private fun goBackWithData() {
        val intent = Intent()
        intent.putExtra("CartRefreshAddress", true)
        // The result code is Constants.ADDRESS_CART_REQ_CODE rather than RESULT_OK, so callers
        // must check for that value.
        this.setResult(Constants.ADDRESS_CART_REQ_CODE, intent)
        finish()
    }

    override fun onTapBack() {
        onBackPressed()
    }

    override fun onTapOptionMenu() {
        sendTrackingClick("maps_click")
        val intent = Intent(this, MapsActivity::class.java)
        intent.putExtra("IsFromListAddress", true)
        // Opens the map without a GeoAddress extra, unlike the search path; the result is handled
        // under the same request code.
        startActivityForResult(intent, Constants.ADDRESS_LIST_REQ_CODE)
    }

    override fun onBackPressed() {
        // After an add or edit, back finishes with the refresh result. The flag is cleared so that
        // the next back press behaves normally.
        if (AppHelper.isAddOrEditAddress) {
            AppHelper.isAddOrEditAddress = false
            goBackWithData()
        } else {
            super.onBackPressed()
        }
    }
}

/*
 * Shows a form that creates or edits a saved address. The mode is read from
 * AppHelper.addOrEditAddress each time the screen resumes, and the working Addresses object is
 * exchanged with other screens through AppHelper.addOrEditAddressSelectedMaps. When the intent has
 * extras, the addressId extra is used to fetch details from AddressViewModel. The addressDetail
 * LiveData then fills the form and wires the save button to update that id, while add mode wires
 * it to create a new entry. Each text change re-runs validation, which enables the save button
 * through isDataValid, and addressFormResult either finishes the screen or shows the error.
 */
package com.fentenia.passionfood.module.address

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.databinding.ActivityAddEditAddressBinding
import com.fentenia.passionfood.module.address.mapUtil.FetchAddress
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.afterTextChanged
import com.fentenia.passionfood.utils.customActionBar
import com.fentenia.passionfood.utils.helper.AppHelper
import kotlinx.android.synthetic.main.activity_add_edit_address.*
import org.jetbrains.anko.startActivity

class AddEditAddressActivity : BaseActivity() {

    internal var viewBinding: ActivityAddEditAddressBinding? = null
    private var viewModel: AddressViewModel? = null
    /**
     * Stays 0 when the intent has no extras, or when the extras lack "addressId".
     */
    private var addressId: Int = 0
    /**
     * Working copy bound to the layout and filled from the form just before saving.
     */
    internal var address: Addresses = Addresses()

    private var TAG = AddEditAddressActivity::class.java.simpleName

    /**
     * Stored in AppHelper.addOrEditAddress by the opening screen. A null value makes onResume
     * close this screen.
     */
    enum class AddOrEditAddress {
        ADD, EDIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_address)
        viewModel = ViewModelProviders.of(this).get(AddressViewModel::class.java)
        uiInteractions()
        // The addressDetail observer must be registered before the detail request below, so that
        // the response is handled.
        setResponseEditAddress()

        // Any extras at all select the fetch path, even when "addressId" is absent and the id
        // defaults to 0.
        if (intent.extras != null) {
            addressId = intent.getIntExtra("addressId",0)
            showLoading()
            viewModel?.getAddressDetail(addressId)
        }

        viewModel?.addressFormResult?.observe(this, Observer {
            if (it != null) {
                hideLoading()
                // Any non-null result hides the loader. Success closes the screen, and failure
                // keeps the form open with the error.
                if (it.isSuccess) finish()
                else  showError(it.error)
            }
        })

        viewModel?.isDataValid?.observe(this, Observer {
            if (it!= null){
                // Keeps the save button disabled until the view model reports the three required
                // fields as valid.
                button_save_address.isEnabled = it
            }
        })
    }

    override fun onResume() {
        super.onResume()
         // Runs on every resume, including the return from MapsActivity. In add mode this reloads
         // the shared address and re-registers both click listeners, replacing the previous ones.
         val viewState = AppHelper.addOrEditAddress
        if (viewState != null){
            when(viewState) {
                AddOrEditAddress.ADD -> addAddress()
                AddOrEditAddress.EDIT -> editAddress()
            }
        }else{
            onBackPressed()
        }
    }

    /**
     * Runs before onResume when returning to a stopped activity. It rebinds whatever
     * AppHelper.addOrEditAddressSelectedMaps now holds, which in edit mode is the only refresh
     * after map selection.
     */
    override fun onRestart() {
        super.onRestart()
        address = AppHelper.addOrEditAddressSelectedMaps
        viewBinding?.address = address
    }

    private fun uiInteractions() {
        button_address_detail_clear.setOnClickListener {
            editext_address_detail.text.clear()
        }

        button_note_address_clear.setOnClickListener {
            editext_note_address.text.clear()
        }

        // The initial check sets the button state before the user types anything.
        isValidForm()

        editext_name_kind.afterTextChanged {
            isValidForm()
        }
        editext_name_address.afterTextChanged {
            isValidForm()
        }
        editext_address_detail.afterTextChanged {
            isValidForm()
        }
        editext_note_address.afterTextChanged {
            isValidForm()
        }

    }

    /**
     * editext_note_address is not passed, so the note never affects whether the form can be saved.
     */
    private fun isValidForm(){
        val nameKind = editext_name_kind.text.toString()
        val nameAddress = editext_name_address.text.toString()
        val detailAddress = editext_address_detail.text.toString()

        viewModel?.addressFilledDataChange(nameKind, nameAddress, detailAddress)
    }

    private fun addAddress(){
        customActionBar("Add to Saved Places", true, object :
            ActionBarCallback {
            override fun onTapOptionMenu() {

            }

            override fun onTapBack() {
                onBackPressed()
            }
        })

        address = AppHelper.addOrEditAddressSelectedMaps
        viewBinding?.address = address

        button_to_maps.setOnClickListener {
            // Passes the current address to MapsActivity. The "IsFromAddPlace" flag tells it the
            // caller is in add mode.
            startActivity<MapsActivity>("GeoAddress" to address, "IsFromAddPlace" to true)
        }

        button_save_address.setOnClickListener {
            // Uses the defaults isNewAddress = true and addressId = 0, so a new address is
            // created.
            sendAddress()
        }
    }

    /**
     * Only sets the title. The map and save buttons get their listeners once addressDetail
     * arrives.
     */
    private fun editAddress(){
        customActionBar("Edit Saved Places", true, object :
            ActionBarCallback {
            override fun onTapOptionMenu() {

            }

            override fun onTapBack() {
                onBackPressed()
            }
        })
    }

    private fun setResponseEditAddress(){
        viewModel?.addressDetail?.observe(this, Observer {
            if (it != null){
               hideLoading()
                // address now refers to the emitted object, so the assignments below also change
                // the value held in the LiveData.
                address = it
                AppHelper.addOrEditAddressSelectedMaps = address
                editext_name_kind.setText(it.addressName)
                editext_note_address.setText(it.notes)
                // The name shown in the editable field is set from the text first. addressName is
                // then overwritten with the text produced from addressDetail, which is what the
                // binding displays.
                address.addressName = FetchAddress().generateFinalAddress(address.addressDetail)
                viewBinding?.address = address

                val addressDetail = it
                button_to_maps.setOnClickListener {
                    startActivity<MapsActivity>("GeoAddress" to address, "IsEditPlace" to true)
                }

                button_save_address.setOnClickListener {
                    // Captures the fetched userAddressId, so the update targets the address that
                    // was loaded rather than the intent's value.
                    sendAddress(false, addressDetail.userAddressId)
                }
            }
        })
    }

    /**
     * Copies the name, detail and note fields into the address, and ignores editext_name_address.
     * It then asks the view model to create the address when isNewAddress is true, or otherwise to
     * update addressId. The loader stays up until addressFormResult reports back.
     */
    fun sendAddress(isNewAddress: Boolean = true, addressId : Int = 0){
        showLoading()
        address.addressName = editext_name_kind.text.toString()
        address.addressDetail = editext_address_detail.text.toString()
        address.notes = editext_note_address.text.toString()

        viewModel?.addOrEditAddress(address, isNewAddress, addressId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view hierarchy it holds.
        viewBinding = null
    }


}

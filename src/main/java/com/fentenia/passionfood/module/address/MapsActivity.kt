package com.fentenia.passionfood.module.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.faltenreich.skeletonlayout.SkeletonLayout
import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity
import com.fentenia.passionfood.data.local.PreferencesManager
import com.fentenia.passionfood.data.model.AddressType
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.module.address.mapUtil.FetchAddress
import com.fentenia.passionfood.module.address.mapUtil.FetchAddressCallback
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.helper.Constants
import org.jetbrains.anko.startActivity

import java.util.Locale

/**
 * Picks a point under a fixed pin. The screen stands in for a map: dragging it moves the point
 * the pin marks, the way panning a map would. The first point is the "GeoAddress" extra, else the
 * device's last known location, else the stored GPS address.
 *
 * From the address list ("IsFromListAddress") confirm delivers to the point and returns RESULT_OK,
 * and add place opens AddEditAddressActivity in ADD mode with it. From that screen
 * ("IsFromAddPlace" / "IsEditPlace") confirm hands the point back through
 * AppHelper.addOrEditAddressSelectedMaps.
 */
class MapsActivity : BaseActivity() {

    private var geoAddress: Addresses? = null
    private var selectedAddress = Addresses()
    private var isFromListAddress = false
    private var isFromAddPlace = false
    private var isEditPlace = false

    private lateinit var skeletonLocation: SkeletonLayout
    private var downX = 0f
    private var downY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        // The layout has its own bar with a back button.
        supportActionBar?.hide()

        intent?.apply {
            geoAddress = getSerializableExtra(Constants.GEO_ADDRESS) as? Addresses
            isFromListAddress = getBooleanExtra(Constants.IS_FROM_LIST_ADDRESS, false)
            isFromAddPlace = getBooleanExtra(Constants.IS_FROM_ADD_PLACE, false)
            isEditPlace = getBooleanExtra(Constants.IS_FROM_EDIT_PLACES, false)
        }

        skeletonLocation = findViewById(R.id.view_loc_maps)
        findViewById<ImageButton>(R.id.button_back).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.button_confirm_location).setOnClickListener { confirmLocation() }
        findViewById<Button>(R.id.button_add_place).apply {
            visibility = if (isFromListAddress) View.VISIBLE else View.GONE
            setOnClickListener { addPlace() }
        }
        setupPanning()

        val geo = geoAddress
        if (geo != null && (geo.addressLatitude != 0.0 || geo.addressLongitude != 0.0)) {
            fetchAddress(geo.addressLatitude, geo.addressLongitude)
        } else {
            val location = lastKnownLocation()
            if (location != null) {
                fetchAddress(location.latitude, location.longitude, true)
            } else {
                val stored = PreferencesManager.getInstance().addressGPSAccurate
                fetchAddress(stored?.addressLatitude ?: 0.0, stored?.addressLongitude ?: 0.0)
            }
        }
    }

    /**
     * One pixel of drag moves the point about a metre; a drag down moves it north, a drag right
     * moves it west, as a map moves under a finger. A touch that barely moves changes nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupPanning() {
        findViewById<View>(R.id.container).setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        fetchAddress(
                            selectedAddress.addressLatitude + dy * DEGREE_PER_PIXEL,
                            selectedAddress.addressLongitude - dx * DEGREE_PER_PIXEL
                        )
                    } else {
                        view.performClick()
                    }
                }
            }
            true
        }
    }

    /**
     * The most recent fix of any enabled provider, or null without permission or a fix.
     */
    private fun lastKnownLocation(): Location? {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * The geocoder blocks, so it runs off the main thread. A point it cannot name keeps its
     * coordinates as its text. A fix from the device is also stored as the current GPS address.
     */
    private fun fetchAddress(latitude: Double, longitude: Double, isDeviceLocation: Boolean = false) {
        selectedAddress.addressLatitude = latitude
        selectedAddress.addressLongitude = longitude
        skeletonLocation.showSkeleton()
        val point = Addresses().apply {
            addressLatitude = latitude
            addressLongitude = longitude
        }
        Thread {
            FetchAddress().getAddress(this, point, object : FetchAddressCallback {
                override fun onResponse(addresses: Addresses) {
                    runOnUiThread { setAddress(addresses, latitude, longitude, isDeviceLocation) }
                }
            })
        }.start()
    }

    private fun setAddress(addresses: Addresses, latitude: Double, longitude: Double, isDeviceLocation: Boolean) {
        if (isFinishing) return
        // An answer for a point the user has since dragged away from is dropped.
        if (selectedAddress.addressLatitude != latitude || selectedAddress.addressLongitude != longitude) return

        addresses.addressLatitude = latitude
        addresses.addressLongitude = longitude
        if (addresses.addressDetail.isEmpty()) {
            addresses.addressName = "Pinned location"
            addresses.addressDetail = String.format(Locale.US, "%.6f, %.6f", latitude, longitude)
        } else if (isDeviceLocation) {
            PreferencesManager.getInstance().saveAddressGPSAccurate(addresses)
        }
        // An edited place keeps its id and notes.
        geoAddress?.let {
            addresses.userAddressId = it.userAddressId
            addresses.notes = it.notes
        }
        selectedAddress = addresses

        skeletonLocation.showOriginal()
        findViewById<TextView>(R.id.label_location_short).text = addresses.addressName
        findViewById<TextView>(R.id.label_location_full).text = addresses.addressDetail
    }

    private fun confirmLocation() {
        if (isFromAddPlace || isEditPlace) {
            AppHelper.addOrEditAddressSelectedMaps = selectedAddress
        } else {
            AppHelper.addressSelected = selectedAddress
            AppHelper.addressType = AddressType.WITHOUT_SAVE
            AppHelper.isChangeAddress = true
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private fun addPlace() {
        AppHelper.addOrEditAddressSelectedMaps = selectedAddress
        AppHelper.addOrEditAddress = AddEditAddressActivity.AddOrEditAddress.ADD
        startActivity<AddEditAddressActivity>()
        finish()
    }

    companion object {
        private const val DEGREE_PER_PIXEL = 0.00001
    }
}

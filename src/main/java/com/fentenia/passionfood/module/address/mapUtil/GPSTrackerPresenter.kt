/*
 * Wraps the fused location provider for one Activity and reports fixes to a LocationListener. The
 * constructor builds the client, the location request and the update callback, then asks once for
 * the last known location. onStart and onPause start and stop periodic updates, and
 * checkGpsSetting asks the user to turn on location settings. Each later call relies on those
 * fields having been set in init; the client is dereferenced with `!!`. onStart should be called
 * again after the listener has obtained permission, because a refused permission check does not
 * retry.
 */
package com.fentenia.passionfood.module.address.mapUtil

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class GPSTrackerPresenter(private val mActivity: Activity, private val mListener: LocationListener) {
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationCallback: LocationCallback? = null


    init {
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity)
            // The request and callback are set up before the last location is read, so a
            // SecurityException there (no permission yet) leaves them ready for onStart.
            createLocationRequest()

            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    // Each location in a batch is forwarded in order, so the listener may be
                    // called several times per result.
                    for (location in locationResult!!.locations) {
                        saveCurrentLocation(location)
                    }
                }
            }

            // The listener is bound to the Activity, so it is dropped if the Activity stops before
            // the task completes.
            mFusedLocationClient!!.lastLocation
                .addOnSuccessListener(
                    mActivity
                ) { location: Location? ->// Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        saveCurrentLocation(location)
                    } else {
                        // A null last location is reported as an error, but updates started later
                        // by onStart can still deliver fixes.
                        mListener.locationError("Can't get location")
                    }
                }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            mListener.locationError("Can't get location")
            e.printStackTrace()
        }
    }

    /**
     * Method to create a LocationRequest.
     */
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest.create().apply {
            // Converts the companion constants, in milliseconds, to Long: 10 000 ms between
            // updates and 60 000 ms as the fastest rate.
            interval = UPDATE_INTERVAL.toLong()
            fastestInterval = FASTEST_INTERVAL.toLong()
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }


    fun onStart() {
        // Without permission the listener is asked to obtain it and no updates start.
        if (checkRequiredLocationPermission()) {
            startLocationUpdates()
        }
    }

    fun stopLocationUpdates() {
        // Removes the same callback instance that startLocationUpdates registered.
        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
    }

    fun onPause() {
        stopLocationUpdates()
    }

    private fun checkRequiredLocationPermission(): Boolean {
        var hasGetLocationPermission = false
        // Either fine or coarse location permission is enough.
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            hasGetLocationPermission = true
        } else {
            mListener.checkRequiredLocationPermission()
        }
        return hasGetLocationPermission
    }


    /**
     * Checks the device location settings against mLocationRequest. On success nothing is done.
     * Only RESOLUTION_REQUIRED shows the system dialog, whose result comes back to the Activity's
     * onActivityResult with request code 999. Other status codes are ignored.
     */
    fun checkGpsSetting() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest!!)
        val client = LocationServices.getSettingsClient(mActivity)
        val task = client.checkLocationSettings(builder.build())
        task.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
            override fun onComplete(task: Task<LocationSettingsResponse>) {
                try {
                    task.getResult(ApiException::class.java)
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            // Location settings are not satisfied. But could be fixed by showing the user
                            // a dialog.
                            // Cast to a resolvable exception.
                            val resolvable = exception as ResolvableApiException
                            // Show the dialog by calling startResolutionForResult().
                            resolvable.startResolutionForResult(
                                mActivity,
                                999
                            )
                        }
                    }
                }
            }
        })
    }

    private fun saveCurrentLocation(location: Location) {
        mListener.onLocationFound(location)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Checked again here so the call below never runs without permission, even when it is
        // reached through another path.
        if (ActivityCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A null Looper delivers callbacks on the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest, mLocationCallback!!, null /* Looper */
        )
    }

    companion object {
        private const val UPDATE_INTERVAL = 10 * 1000
        private const val FASTEST_INTERVAL: Int = 60 * 1000
        private const val DISPLACEMENT: Int = 10
    }

    /**
     * Implemented by the caller to receive fixes and errors and to request permission.
     */
    interface LocationListener {
        fun onLocationFound(location: Location)
        fun locationError(msg: String)
        fun checkRequiredLocationPermission(): Boolean
    }
}

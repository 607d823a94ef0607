// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location).
// Without Google Play services it hands on to the platform LocationManager: the last location is
// the newest last-known fix over the enabled providers; updates are the platform providers' fixes,
// delivered on the given looper (the caller's when null). Results come as play-services-tasks Tasks.
package com.google.android.gms.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.IdentityHashMap

class FusedLocationProviderClient internal constructor(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val locationManager: LocationManager? =
        appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private val listeners = IdentityHashMap<LocationCallback, List<LocationListener>>()

    private fun hasPermission(): Boolean =
        appContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            appContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The newest last-known location of the enabled providers, or null when there is none. */
    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() {
            if (!hasPermission()) {
                return Tasks.forException(SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"))
            }
            val lm = locationManager ?: return Tasks.forResult(null)
            val best = lm.getProviders(true)
                .mapNotNull { provider -> runCatching { lm.getLastKnownLocation(provider) }.getOrNull() }
                .maxByOrNull { it.time }
            return Tasks.forResult(best)
        }

    @SuppressLint("MissingPermission")
    @Suppress("UNUSED_PARAMETER")
    fun requestLocationUpdates(
        request: LocationRequest?,
        callback: LocationCallback,
        looper: Looper?
    ): Task<Void> {
        if (!hasPermission()) {
            return Tasks.forException(SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"))
        }
        val lm = locationManager ?: return Tasks.forResult(null)
        val target = looper ?: Looper.myLooper()
            ?: throw IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()")
        removeListeners(callback)
        // The request is ignored: every provider but the passive one, enabled or not, is asked for
        // every fix with no minimum time or distance, and each fix comes as a one-location
        // LocationResult, while the real client follows the request's interval, fastest interval
        // and priority.
        val providers = lm.allProviders.filter { it != LocationManager.PASSIVE_PROVIDER }
        val registered = providers.map { provider ->
            val listener = LocationListener { location ->
                callback.onLocationResult(LocationResult(listOf(location)))
            }
            lm.requestLocationUpdates(provider, 0L, 0f, listener, target)
            listener
        }
        synchronized(listeners) { listeners[callback] = registered }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        removeListeners(callback)
        return Tasks.forResult(null)
    }

    private fun removeListeners(callback: LocationCallback) {
        val old = synchronized(listeners) { listeners.remove(callback) } ?: return
        old.forEach { locationManager?.removeUpdates(it) }
    }
}

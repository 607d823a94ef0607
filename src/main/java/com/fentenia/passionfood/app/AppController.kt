/*
 * Sets up the process-wide application object. On startup it records itself as a static singleton,
 * configures the default Realm database, then starts push-token retrieval, the crash-reporting
 * user id, MoEngage, AppsFlyer, Google Places and default analytics parameters, in that order.
 * Other code reaches the application through the companion's instance, which is set only once
 * onCreate runs. The device token arrives asynchronously and is stored in the TOKEN_PREF file
 * under device_token.
 */
package com.fentenia.passionfood.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import at.favre.lib.armadillo.Armadillo

import com.fentenia.passionfood.R
import com.fentenia.passionfood.data.local.PreferencesManager
import com.fentenia.passionfood.utils.helper.AppHelper
import com.fentenia.passionfood.utils.tracking.analytic.AnalyticHelper
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.MoEngage

import io.realm.Realm
import io.realm.RealmConfiguration

open class AppController : Application(){
    private val TAG: String = this.javaClass.name

    override fun onCreate(){
        super.onCreate()
        // This is assigned first so that everything called later in onCreate, and any component
        // calling getInstance, sees it. Reading it before onCreate throws
        // UninitializedPropertyAccessException.
        instance = this

        Realm.init(this)
        val realmConfig = RealmConfiguration.Builder()
        realmConfig.name("passionfood.realm")
        // When the stored schema no longer matches the models, the whole database file is deleted
        // instead of migrated, so cached local data is lost on such upgrades.
        realmConfig.deleteRealmIfMigrationNeeded()
        Realm.setDefaultConfiguration(realmConfig.build())

        initDeviceToken()
        initCrashlyticsDevice()
        initMoEngage()
        initAppsFlyer()
        initGooglePlaces()
        AnalyticHelper.defaultParameter()

    }

    // Encrypted shared preferences stored under the given key
    fun preferences(keyPref: String): SharedPreferences {
        // Each call builds a new preferences instance for keyPref, with its encryption fingerprint
        // derived from this context.
        return Armadillo.create(this, keyPref)
            .encryptionFingerprint(this)
            .build()
    }


    private fun initGooglePlaces(){
        val preferencesManager = PreferencesManager.getInstance()
        // The resource key is written on every launch before being read back below for Places.
        preferencesManager.saveMapsKey(getString(R.string.google_maps_key))

        // This guard avoids initialising Places twice in one process. A null stored key skips
        // initialisation entirely.
        if (!Places.isInitialized()){
            preferencesManager.getMapsKey()?.let {
                Places.initialize(applicationContext, it)
            }
        }

    }

    private fun initCrashlyticsDevice() {
        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
                // A null device name becomes an empty user id.
                crashlytics.setUserId(AppHelper.getDeviceName() ?: "")
    }

    private fun initMoEngage() {
        MoEngage.Builder(this,
            "YOUR_MOENGAGE_APP_ID")
            .enableSegmentIntegration()
            .build().run {
                MoEngage.initialise(this)
            }
    }

    private fun initAppsFlyer() {
        val appsFlyerConversionListener = object : AppsFlyerConversionListener {

            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                // map serves only to iterate, and its result list is discarded. Each attribution
                // pair is logged.
                conversionData?.map {
                    Log.i(TAG, "conversion_attribute:  ${it.key} = ${it.value}")
                }
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                data?.map {
                    Log.d(TAG, "onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onConversionDataFail(errMessage: String?) {
                Log.e(TAG, "error onAttributionFailure :  $errMessage")
            }

            override fun onAttributionFailure(errMessage: String?) {
                Log.e(TAG, "error onAttributionFailure :  $errMessage")
            }

        }

        // init registers the conversion listener before startTracking begins the session.
        AppsFlyerLib.getInstance().init(
            "YOUR_APPSFLYER_DEV_KEY",
            appsFlyerConversionListener,
            this
        )
        AppsFlyerLib.getInstance().startTracking(this)
    }

    fun initDeviceToken() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        // The result arrives after onCreate has returned. On failure the listener only logs, so
        // any previously stored device_token stays in place.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (!task.isSuccessful) {
                        Log.w("TAG", "getInstanceId failed", task.exception)
                        return
                    }
                    val newToken: String = task.result?.token.toString()
                    Log.i("tokennya", newToken)
                    // The new token overwrites any earlier value, and apply writes it to disk
                    // asynchronously.
                    getSharedPreferences("TOKEN_PREF", Context.MODE_PRIVATE)
                        .edit()
                        .putString("device_token", newToken).apply()
                }
            })
    }

    companion object {
        /**
         * Only this class can assign it.
         */
        lateinit var instance : AppController
            private set
        /**
         * Java callers see this as getAppInstance, which avoids a clash with the getInstance
         * getter generated for the property.
         */
        @JvmName("getAppInstance") fun getInstance() = instance
    }

}

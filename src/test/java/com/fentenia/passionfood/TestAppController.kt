package com.fentenia.passionfood

import android.content.pm.Signature
import com.fentenia.passionfood.app.AppController
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/**
 * The installed app's start under Robolectric: only the host's part that Robolectric leaves out is
 * done here, then AppController.onCreate runs as on a device.
 * - Retrofit posts callbacks to the main thread only when java.vm.name is "Dalvik";
 * - the API stand-in answers for the backend (passionfood.api.url, read by RetrofitConfig);
 * - manifest providers do not run before Application.onCreate: FirebaseInitProvider's work first;
 * - an installed app has a signing certificate, which armadillo (encrypted preferences) reads;
 * - each test is a new process: the app's singletons start empty, as after a process start.
 */
class TestAppController : AppController() {
    override fun onCreate() {
        System.setProperty("java.vm.name", "Dalvik")
        System.setProperty("passionfood.api.url", TestHost.server.baseUrl())
        FirebaseApp.initializeApp(this)
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures =
            arrayOf(Signature("0102030405060708"))
        val app = "com.fentenia.passionfood"
        listOf("$app.data.local.AuthManager" to "authManager", "$app.data.local.PreferencesManager" to "prefManager",
            "$app.data.local.RealmManager" to "realmManager", "$app.base.BaseNetwork" to "baseNetwork",
            "androidx.localbroadcastmanager.content.LocalBroadcastManager" to "mInstance",
            "com.karumi.dexter.Dexter" to "instance").forEach { (type, field) ->
            Class.forName(type).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        super.onCreate()
        com.fentenia.passionfood.utils.helper.AppHelper.isPopupConnectionHasShow = false
    }
}

package com.fentenia.passionfood.jobs

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.model.OutletBrand
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.module.menu.DetailMenuFragment
import com.fentenia.passionfood.module.menu.MenuActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vicpin.krealmextensions.queryFirst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import java.util.Locale

/** The host's geocoder: every point resolves to a street in Kemang (a device's Geocoder would answer). */
@Implements(Geocoder::class)
class HostGeocoder {
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = listOf(Address(Locale.US).apply {
        latitude = lat; longitude = lng; thoroughfare = "Jl. Kemang Selatan"
        setAddressLine(0, "Jl. Kemang Selatan 5, Jakarta Selatan"); subAdminArea = "Jakarta Selatan"
        locality = "Mampang"; subLocality = "Bangka"; adminArea = "DKI Jakarta"; postalCode = "12730"
    })
}

/** Views of type [T] under [root] (depth first). */
internal fun <T : View> viewsOf(root: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
    if (type.isInstance(root)) out.add(type.cast(root))
    if (root is ViewGroup) for (i in 0 until root.childCount) viewsOf(root.getChildAt(i), type, out)
    return out
}

/**
 * [phone] signed in (each test its own user: the stand-in lives on across tests), location granted
 * and fixed near the Kemang outlet: MainActivity's home tab loaded.
 */
internal fun openHome(phone: String, lat: Double = -6.2650, lng: Double = 106.8100): ActivityController<MainActivity> {
    TestHost.signIn(phone)
    val app: Application = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    })
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    TestHost.idleUntil(what = "brands on home") {
        brandRows(main.get()).isNotEmpty()
    }
    return main
}

/** The brand rows of the home list; the loading skeleton's rows take no taps and are left out. */
internal fun brandRows(main: MainActivity): List<View> =
    viewsOf(main.window.decorView, RecyclerView::class.java).filter { it.id == R.id.recyclerview_pick_brand }
        .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.filter { it.hasOnClickListeners() }

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class HomeTest {

    @Test
    fun locationFixLoadsTheNearestOutletAndItsSections() {
        val main = openHome("081200090101").get()
        val outlet = OutletBrand().queryFirst()!!
        assertEquals("Kitchen Kemang", outlet.fullName)
        assertEquals("Jl. Kemang Selatan", AppHelper.addressSelected.addressName)
        assertEquals(3, brandRows(main).size)
        TestHost.idleUntil(what = "sections") {
            val t = TestHost.texts(main.window.decorView)
            t.any { it.contains("Beef Blackpepper Bowl", true) } && AppHelper.soldOutMenu == listOf(104)
        }
        val texts = TestHost.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.contains("Jl. Kemang Selatan"))
        assertTrue(texts.toString(), texts.any { it.startsWith("(from Kitchen Kemang") })
        // signature 102 is 10% off: the default price is struck out beside the price
        assertTrue(texts.toString(), texts.contains("10%"))
        // three public vouchers are open to a new user
        assertTrue(texts.toString(), texts.any { it.startsWith("ADA 3") })
        // the new user has no on-going order: the order badge stays hidden
        val nav = main.findViewById<BottomNavigationView>(R.id.navigation)
        assertTrue(nav.getBadge(R.id.navigation_order)?.isVisible != true)

        // tapping a brand opens its menu
        brandRows(main)[1].performClick()
        TestHost.follow(main, MenuActivity::class.java)
        assertEquals(outlet.brandList[1]!!.id, AppHelper.saveBrandSelected)
    }

    @Test
    fun signatureOpensTheMenuWithThatItemsDetail() {
        val main = openHome("081200090102").get()
        TestHost.idleUntil(what = "signature") { TestHost.texts(main.window.decorView).any { it.equals("Beef Blackpepper Bowl", true) } }
        rowOf(main.window.decorView, "Beef Blackpepper Bowl").performClick()
        assertEquals(1, AppHelper.saveBrandSelected)
        val menu = TestHost.follow(main, MenuActivity::class.java).get()
        TestHost.idleUntil(what = "detail of the signature item") {
            (menu.supportFragmentManager.findFragmentByTag("TAG") as? DetailMenuFragment)?.dialog?.isShowing == true
        }
        val dialog = (menu.supportFragmentManager.findFragmentByTag("TAG") as DetailMenuFragment).dialog!!
        assertEquals("Beef Blackpepper Bowl", dialog.findViewById<android.widget.TextView>(R.id.label_item_name).text.toString())
    }

    @Test
    fun withoutLocationPermissionTheAppAsksForIt() {
        TestHost.signIn("081200090103")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestHost.idleUntil(what = "permission ask") {
            shadowOf(main.application).peekNextStartedActivity()?.component?.className?.contains("Dexter") == true
        }
        assertEquals(null, OutletBrand().queryFirst())
    }
}

/** The list row (a RecyclerView child) showing the item named [name] under [root]. */
internal fun rowOf(root: View, name: String): View {
    var v: View = viewsOf(root, android.widget.TextView::class.java)
        .first { it.id == R.id.label_item_name && it.text.toString().equals(name, true) }
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/** Lets the main looper run what the last tap posted. */
internal fun settle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))

/*
 * Drives the address screens end to end under Robolectric: listing saved places, searching a
 * place, picking a point on the map, adding, editing and deleting places, and the results handed
 * back to the list, cart and home screens. AreaGeocoder replaces the platform Geocoder, so reverse
 * lookups and name searches answer only from the places setUp loads into its shared list. Each
 * test signs in with a fresh phone number and resets the AppHelper selection flags. It then builds
 * activities with controllers and passes results between them by hand, either with receiveResult
 * or by restarting the caller. Helpers wait on view text rather than on fixed delays, except
 * settle, which closes a screen and waits a fixed time so late answers land before the next test.
 */
package com.fentenia.passionfood.jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentenia.passionfood.R
import com.fentenia.passionfood.TestHost
import com.fentenia.passionfood.data.local.PreferencesManager
import com.fentenia.passionfood.data.model.AddressType
import com.fentenia.passionfood.data.model.Addresses
import com.fentenia.passionfood.module.address.AddEditAddressActivity
import com.fentenia.passionfood.module.address.AddressActivity
import com.fentenia.passionfood.module.address.AddressViewModel
import com.fentenia.passionfood.module.address.MapsActivity
import com.fentenia.passionfood.module.cart.CartActivity
import com.fentenia.passionfood.module.main.MainActivity
import com.fentenia.passionfood.utils.helper.AppHelper
import com.google.android.libraries.places.widget.AutocompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import kotlin.math.abs

/** Host duty: the device's geocoder, answering from the places a test puts on its map. */
@Implements(Geocoder::class)
class AreaGeocoder {
    /**
     * Kept in the companion so every shadowed Geocoder reads the same list, which tests fill
     * before any screen geocodes.
     */
    companion object {
        val places = mutableListOf<Address>()
        /**
         * The feature name and thoroughfare are both the given name, and the first address line
         * adds ", Jakarta", so Jl. Kemang Raya reads "Jl. Kemang Raya, Jakarta".
         */
        fun place(name: String, lat: Double, lng: Double) = Address(Locale.US).apply {
            featureName = name; thoroughfare = name; latitude = lat; longitude = lng; countryCode = "ID"
            setAddressLine(0, "$name, Jakarta")
        }
        /**
         * Reports a geocoder as present, so a Geocoder.isPresent check passes under the test
         * runner.
         */
        @JvmStatic @Implementation fun isPresent() = true
    }
    /**
     * Matches places within 0.0005 degrees on both axes. A point at -6.1754, 106.8272 finds Jl.
     * Medan Merdeka but not its northern neighbour 0.001 degrees away. When nothing is that close
     * the list is empty, and at most max matches come back in list order.
     */
    @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        places.filter { abs(it.latitude - lat) < 0.0005 && abs(it.longitude - lng) < 0.0005 }.take(max)
    /**
     * A case-insensitive substring match on the feature name, answered at once through the
     * listener: "merdeka" finds both Jl. Medan Merdeka and Jl. Medan Merdeka Utara, hence the wait
     * for two search results.
     */
    @Implementation fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(places.filter { it.featureName.contains(name, true) }.take(max))
}

/** Job 8: the address list, place search, map point, add and edit, delete, and the callers' returns. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AreaGeocoder::class])
class AddressTest {
    /**
     * Kept in the companion because JUnit makes a new instance for each test; setUp appends it to
     * the phone, so the first test signs in as 081234567800 and the next as 081234567801.
     */
    companion object { var users = 0 } // each test is a user of its own on the one API stand-in
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The three base places are far enough apart that no two fall inside the geocoder's
     * 0.0005-degree window.
     */
    private val merdeka = AreaGeocoder.place("Jl. Medan Merdeka", -6.1754, 106.8272)
    private val kemang = AreaGeocoder.place("Jl. Kemang Raya", -6.2610, 106.8140)
    private val dago = AreaGeocoder.place("Jl. Ir. H. Juanda", -6.8900, 107.6100)
    // 100 px of drag north of those two (about a metre a pixel)
    private val merdekaNorth = AreaGeocoder.place("Jl. Medan Merdeka Utara", -6.1744, 106.8272)
    /**
     * Like merdekaNorth, it is exactly 0.001 degrees of latitude north of its base place, so a
     * drag lands on a different match than the start.
     */
    private val dagoNorth = AreaGeocoder.place("Jl. Dipati Ukur", -6.8890, 107.6100)

    @Before
    fun setUp() {
        // Cleared first, since the companion still holds the previous test's places.
        AreaGeocoder.places.apply { clear(); addAll(listOf(merdeka, kemang, dago, merdekaNorth, dagoNorth)) }
        // A new process starts at the current location with no pending address change.
        AppHelper.addressType = AddressType.CURRENT_LOCATION
        AppHelper.isChangeAddress = false
        AppHelper.isAddOrEditAddress = false
        // Signing in as a new user means no saved addresses, which the empty-list waits rely on.
        TestHost.signIn(phone = "08123456780${users++}")
    }

    private fun texts(a: Activity) = TestHost.texts(a.window.decorView)
    /**
     * performClick returns true only when a click listener ran, so a tap on an unwired view fails
     * here instead of passing silently.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun waitFinish(a: Activity) = TestHost.idleUntil(what = "${a.javaClass.simpleName} to finish") { a.isFinishing }

    /** Closes a screen whose requests run on, and lets their answers land in this test, not the next. */
    private fun settle(screen: ActivityController<*>) {
        // Pause, stop and destroy in that order, as on a real close.
        screen.pause().stop().destroy()
        // The wait is on wall-clock time, 1500 ms past now, whatever state the requests are in.
        val end = System.currentTimeMillis() + 1500
        TestHost.idleUntil(what = "answers to land") { System.currentTimeMillis() > end }
    }

    /** Drags the map under the pin, as a finger would. */
    private fun drag(maps: Activity, dy: Float) {
        val map = maps.findViewById<View>(R.id.container)
        val t = SystemClock.uptimeMillis()
        // Down at y 250, then up at 250 plus dy a tenth of a second later, with no move events
        // between. The tests expect dy 100 to bring a point 0.001 degrees north under the pin.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 250f, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200f, 250f + dy, 0))
    }

    /**
     * The short label must equal the name exactly, so a geocoder miss keeps this waiting.
     */
    private fun named(maps: Activity, name: String) =
        TestHost.idleUntil(what = "point named $name") { maps.text(R.id.label_location_short) == name }

    /**
     * Only children currently attached to the RecyclerView count, not every adapter item.
     */
    private fun rows(list: Activity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerview_address)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Looked up again after the wait, so the returned view is the one attached once the row
     * appeared.
     */
    private fun row(list: Activity, name: String): View {
        TestHost.idleUntil(what = "row $name") { rows(list).any { name in TestHost.texts(it) } }
        return rows(list).first { name in TestHost.texts(it) }
    }

    /** Opens the row's bottom sheet and taps one of its buttons. */
    private fun option(list: Activity, name: String, button: Int) {
        assertTrue(row(list, name).findViewById<View>(R.id.image_option_item).performClick())
        // The button is looked up in whichever dialog was shown last, which is the sheet the
        // option icon just opened.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(button).performClick())
    }

    private fun savePlace(name: String, place: Address) {
        // Saves through the view model with no screen, giving a test saved places before it opens
        // the list or cart.
        val model = AddressViewModel()
        val address = Addresses().apply {
            addressName = name; addressDetail = place.getAddressLine(0)
            addressLatitude = place.latitude; addressLongitude = place.longitude
        }
        // savePlace("Home", merdeka) stores the detail "Jl. Medan Merdeka, Jakarta" at -6.1754,
        // 106.8272.
        model.addOrEditAddress(address, true, 0)
        // The LiveData value is read without an observer; any posted result ends the wait, and the
        // next line requires it to be a success.
        TestHost.idleUntil(what = "saved $name") { model.addressFormResult.value != null }
        assertTrue(model.addressFormResult.value!!.isSuccess)
    }

    /** MapsActivity opened as the list opens it after a place search, then "add place". */
    private fun addFromMaps(intent: Intent): ActivityController<AddEditAddressActivity> {
        val maps = Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
        // Every caller passes a point at Jl. Medan Merdeka.
        named(maps, "Jl. Medan Merdeka")
        maps.click(R.id.button_add_place)
        return TestHost.follow(maps, AddEditAddressActivity::class.java)
    }

    @Test
    fun searchPlaceAddItEditItAndDeliverToIt() {
        // Opened with IsFromProfile false; the final row tap is expected to close the list with a
        // result.
        val list = Robolectric.buildActivity(AddressActivity::class.java,
            Intent(app, AddressActivity::class.java).putExtra("IsFromProfile", false)).setup()
        TestHost.idleUntil(what = "empty list") { app.getString(R.string.title_empty_address) in texts(list.get()) }

        list.get().click(R.id.view_search)
        val search = shadowOf(list.get()).nextStartedActivityForResult
        list.pause().stop()
        // Built from the exact intent the list started, so its result can be returned against that
        // request.
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, search.intent).setup().get()
        val root = places.window.decorView as ViewGroup
        // Walks the tree level by level: each element lists the children of the previous level,
        // and the sequence ends at an empty level. Each use walks the tree again, so the ListView
        // looked up after the click sees rows the search added.
        val input = generateSequence(listOf<View>(root)) { it.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten()
        input.filterIsInstance<EditText>().first().setText("merdeka")
        input.filterIsInstance<Button>().first().performClick()
        val results = input.filterIsInstance<ListView>().first()
        TestHost.idleUntil(what = "search results") { results.adapter.count == 2 } // the street and its north end
        results.performItemClick(null, 0, 0)
        // Delivers the autocomplete result to the list against the original intent, after which
        // the list is expected to open the map.
        shadowOf(list.get()).receiveResult(search.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)

        val mapsRequest = shadowOf(list.get()).nextStartedActivityForResult
        assertEquals(314, mapsRequest.requestCode)
        val add = addFromMaps(mapsRequest.intent).get()
        // Prefilled from the geocoder match: the name is the feature name and the detail is the
        // first address line.
        assertEquals("Jl. Medan Merdeka", add.text(R.id.editext_name_address))
        assertEquals("Jl. Medan Merdeka, Jakarta", add.text(R.id.editext_address_detail))
        add.type(R.id.editext_name_kind, "Home")
        add.type(R.id.editext_note_address, "Blue gate")
        add.click(R.id.button_save_address)
        waitFinish(add)
        list.restart().resume()
        row(list.get(), "Home")

        option(list.get(), "Home", R.id.button_edit)
        list.pause().stop()
        val editing = TestHost.follow(list.get(), AddEditAddressActivity::class.java)
        val edit = editing.get()
        // The form loads the saved place, so its fields fill only after the wait.
        TestHost.idleUntil(what = "detail loaded") { edit.text(R.id.editext_name_kind) == "Home" }
        assertEquals("Blue gate", edit.text(R.id.editext_note_address))
        assertEquals("Jl. Medan Merdeka, Jakarta", edit.text(R.id.editext_address_detail))
        edit.click(R.id.button_to_maps)
        editing.pause().stop()
        val maps = TestHost.follow(edit, MapsActivity::class.java).get()
        // The map must start at the saved point, not the device's location.
        named(maps, "Jl. Medan Merdeka")
        drag(maps, 100f)
        named(maps, "Jl. Medan Merdeka Utara")
        maps.click(R.id.button_confirm_location)
        // Confirming must finish the map at once, before the form is resumed.
        assertTrue(maps.isFinishing)
        editing.restart().resume()
        // The detail changes to the new match's line, while the "Blue gate" note from the first
        // save is kept, as the final asserts show.
        TestHost.idleUntil(what = "the new point") { edit.text(R.id.editext_address_detail) == "Jl. Medan Merdeka Utara, Jakarta" }
        edit.type(R.id.editext_name_kind, "Office")
        edit.click(R.id.button_save_address)
        waitFinish(edit)
        list.restart().resume()
        row(list.get(), "Office").performClick()

        assertTrue(list.get().isFinishing)
        // The list must finish with result code 313 and the CartRefreshAddress flag set.
        assertEquals(313, shadowOf(list.get()).resultCode)
        assertTrue(shadowOf(list.get()).resultIntent.getBooleanExtra("CartRefreshAddress", false))
        assertEquals(AddressType.SAVED, AppHelper.addressType)
        assertEquals("Office", AppHelper.addressSelected.addressName)
        assertEquals("Blue gate", AppHelper.addressSelected.notes)
        // The saved point is merdekaNorth's -6.1744, not the original -6.1754, compared within
        // 1e-6.
        assertEquals(merdekaNorth.latitude, AppHelper.addressSelected.addressLatitude, 1e-6)
        // A single row means the edit replaced the place rather than adding a second one.
        assertEquals(1, rows(list.get()).size)
    }

    @Test
    fun mapFromTheDevicesFixDeliversToThePointUnsaved() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix at Jl. Ir. H. Juanda is set before the list opens, so the map starts there.
        locate(app.getSystemService(LocationManager::class.java), dago)
        val list = Robolectric.buildActivity(AddressActivity::class.java,
            Intent(app, AddressActivity::class.java).putExtra("IsFromProfile", false)).setup().get()
        TestHost.idleUntil(what = "empty list") { app.getString(R.string.title_empty_address) in texts(list) }
        list.click(R.id.button_option)
        val request = shadowOf(list).nextStartedActivityForResult
        val maps = Robolectric.buildActivity(MapsActivity::class.java, request.intent).setup().get()
        named(maps, "Jl. Ir. H. Juanda")
        drag(maps, 100f)
        named(maps, "Jl. Dipati Ukur")
        maps.click(R.id.button_confirm_location)
        // The map's result goes back to the list against the request it started.
        shadowOf(list).receiveResult(request.intent, shadowOf(maps).resultCode, shadowOf(maps).resultIntent)

        assertEquals(313, shadowOf(list).resultCode)
        assertEquals(AddressType.WITHOUT_SAVE, AppHelper.addressType)
        assertEquals("Jl. Dipati Ukur", AppHelper.addressSelected.addressName)
        // setUp cleared this flag, so true here comes from picking the unsaved point.
        assertTrue(AppHelper.isChangeAddress)
        // The device's fix is kept as the GPS address the list offers as the current location.
        assertEquals("Jl. Ir. H. Juanda", PreferencesManager.getInstance().addressGPSAccurate?.addressName)
    }

    @Test
    fun emptyRequiredFieldIsRefusedWithItsMessage() {
        // Only coordinates are set; the map names the point through the geocoder.
        val point = Addresses().apply { addressLatitude = merdeka.latitude; addressLongitude = merdeka.longitude }
        val add = addFromMaps(Intent(app, MapsActivity::class.java)
            .putExtra("GeoAddress", point).putExtra("IsFromListAddress", true)).get()
        val save = add.findViewById<Button>(R.id.button_save_address)
        // Save stays disabled while the kind field is empty, even though the name and detail came
        // prefilled.
        assertFalse("save needs a place name", save.isEnabled)
        add.type(R.id.editext_name_kind, "Home")
        // Clearing the detail disables save again, even with a kind typed.
        add.click(R.id.button_address_detail_clear)
        assertFalse("save needs the address detail", save.isEnabled)
        add.type(R.id.editext_address_detail, "Gate 3")
        // A kind of only spaces must still be refused at save with a toast, and the form must stay
        // open.
        add.type(R.id.editext_name_kind, "   ")
        add.click(R.id.button_save_address)
        TestHost.idleUntil(what = "refusal") { ShadowToast.getLatestToast() != null }
        // The toast has a custom view, so its text is read from label_toast.
        assertEquals("Address name is required",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.label_toast).text.toString())
        assertFalse(add.isFinishing)
    }

    @Test
    fun deleteFromTheSheetThenReturnToCart() {
        savePlace("Home", merdeka)
        savePlace("Office", kemang)
        val cart = Robolectric.buildActivity(CartActivity::class.java,
            Intent(app, CartActivity::class.java).putExtra("IsFromHome", true)).setup()
        cart.get().click(R.id.view_location)
        val request = shadowOf(cart.get()).nextStartedActivityForResult
        assertEquals(313, request.requestCode)
        // Only paused while the list is in front; it is resumed after receiving the result.
        cart.pause()
        val list = Robolectric.buildActivity(AddressActivity::class.java, request.intent).setup().get()
        row(list, "Home")

        // The selected place (the last saved) is deleted: the selection falls back to the current location.
        option(list, "Office", R.id.button_delete)
        TestHost.idleUntil(what = "Office gone") { rows(list).size == 1 }
        assertEquals(AddressType.CURRENT_LOCATION, AppHelper.addressType)

        row(list, "Home").performClick()
        assertEquals(313, shadowOf(list).resultCode)
        // The list's result is delivered to the cart for the original request; the cart's label
        // must then read Home.
        shadowOf(cart.get()).receiveResult(request.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        cart.resume()
        assertEquals("Home", cart.get().text(R.id.label_location))
        // The cart's requests may still be running, so settle closes it and waits.
        settle(cart)
    }

    private fun locate(lm: LocationManager, place: Address) = shadowOf(lm).run {
        setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Stamped with the current wall-clock time.
        simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = place.latitude; longitude = place.longitude; time = System.currentTimeMillis()
        })
    }

    @Test
    fun homeOffersTheGpsAddressAndReloadsForThePick() {
        savePlace("Office", kemang)
        // The saved place is from an earlier session; this process starts at the current location.
        AppHelper.addressType = AddressType.CURRENT_LOCATION
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val lm: LocationManager = app.getSystemService(LocationManager::class.java)
        locate(lm, dago)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Home must show the GPS match's street and its outlet before any list is opened.
        TestHost.idleUntil(what = "home at the GPS address") {
            main.get().text(R.id.label_location) == "Jl. Ir. H. Juanda" && "Kitchen Dago" in main.get().text(R.id.label_outlet_name_distance)
        }

        // Both helpers share the main controller: openList stops home and follows to the list, and
        // backHome checks the result code and restarts home.
        fun openList(): Activity {
            main.get().click(R.id.view_go_location)
            main.pause().stop()
            return TestHost.follow(main.get(), AddressActivity::class.java).get()
        }
        fun backHome(list: Activity) {
            assertEquals(313, shadowOf(list).resultCode)
            main.restart().resume()
        }

        var list = openList()
        // The list offers the GPS address as its current-location entry.
        assertEquals("Jl. Ir. H. Juanda", list.text(R.id.label_current_address_name))
        row(list, "Office").performClick()
        backHome(list)
        TestHost.idleUntil(what = "home at Office") {
            main.get().text(R.id.label_location) == "Office" && "Kitchen Kemang" in main.get().text(R.id.label_outlet_name_distance)
        }

        list = openList()
        // The type switches back at once, before home is restarted.
        list.click(R.id.view_current_location)
        assertEquals(AddressType.CURRENT_LOCATION, AppHelper.addressType)
        backHome(list)
        locate(lm, dago) // the next fix of the restarted GPS
        TestHost.idleUntil(what = "home back at the GPS address") {
            main.get().text(R.id.label_location) == "Jl. Ir. H. Juanda" && "Kitchen Dago" in main.get().text(R.id.label_outlet_name_distance)
        }
        // Home's reload requests may still be running, so settle closes it and waits.
        settle(main)
    }
}

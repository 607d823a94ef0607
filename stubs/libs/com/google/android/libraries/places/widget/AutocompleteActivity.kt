// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity (Places SDK): a
// plain search screen built in code. The user types a place, taps Search (or the keyboard's search
// action), and the platform Geocoder's matches are listed (limited to the requested country when
// the match names one). Picking a match finishes with RESULT_OK and the place in the result
// intent (read with Autocomplete.getPlaceFromIntent); a Geocoder failure finishes with
// RESULT_ERROR and a Status (Autocomplete.getStatusFromIntent); Back finishes with RESULT_CANCELED.
// Declare it in the app's manifest. One Geocoder per screen, made in onCreate (private field
// "geocoder"), so a Robolectric test can give it results with shadowOf(thatGeocoder).setFromLocation.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.libraries.places.api.model.Place
import java.io.IOException
import java.util.Locale

class AutocompleteActivity : Activity() {

    companion object {
        const val RESULT_ERROR = RESULT_FIRST_USER + 1
        private const val MAX_RESULTS = 10
    }

    private lateinit var input: EditText
    private lateinit var statusText: TextView
    private lateinit var adapter: ArrayAdapter<String>
    private val results = ArrayList<Address>()
    private var fields: Set<Place.Field> = Place.Field.values().toSet()
    private var country: String? = null
    private var searchGeneration = 0
    private lateinit var geocoder: Geocoder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringArrayExtra(Autocomplete.EXTRA_FIELDS)?.let { names ->
            fields = names.mapNotNull { n -> Place.Field.values().firstOrNull { it.name == n } }.toSet()
        }
        country = intent.getStringExtra(Autocomplete.EXTRA_COUNTRY)
        geocoder = Geocoder(this, Locale.getDefault())

        val pad = dp(16)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val searchRow = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        input = EditText(this).apply {
            hint = intent.getStringExtra(Autocomplete.EXTRA_HINT) ?: "Search"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, actionId, event ->
                val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
                    event.action == KeyEvent.ACTION_DOWN
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    search(text.toString())
                    true
                } else false
            }
        }
        val searchButton = Button(this).apply {
            text = "Search"
            setOnClickListener { search(input.text.toString()) }
        }
        searchRow.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        searchRow.addView(searchButton, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        statusText = TextView(this).apply { setPadding(0, dp(8), 0, dp(8)) }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<String>())
        val list = ListView(this).apply {
            adapter = this@AutocompleteActivity.adapter
            setOnItemClickListener { _, _, position, _ -> pick(results[position]) }
        }
        root.addView(searchRow, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(statusText, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        input.requestFocus()
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun search(query: String) {
        val q = query.trim()
        if (q.isEmpty()) return
        // Without a platform Geocoder the screen ends at once with API_NOT_CONNECTED, since this
        // stub has no other source of places, while the SDK queries the Places service.
        if (!Geocoder.isPresent()) {
            finishWithError(CommonStatusCodes.API_NOT_CONNECTED, "No geocoder is available on this device")
            return
        }
        val generation = ++searchGeneration
        statusText.text = "Searching…"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(q, MAX_RESULTS, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    runOnUiThread { if (generation == searchGeneration) show(addresses) }
                }

                override fun onError(errorMessage: String?) {
                    runOnUiThread {
                        finishWithError(CommonStatusCodes.NETWORK_ERROR, errorMessage ?: "Geocoder error")
                    }
                }
            })
        } else {
            Thread {
                try {
                    @Suppress("DEPRECATION")
                    val found = geocoder.getFromLocationName(q, MAX_RESULTS) ?: emptyList()
                    runOnUiThread { if (generation == searchGeneration) show(found) }
                } catch (e: IOException) {
                    runOnUiThread { finishWithError(CommonStatusCodes.NETWORK_ERROR, e.message ?: "Geocoder error") }
                }
            }.start()
        }
    }

    private fun show(addresses: List<Address>) {
        if (isFinishing) return
        val wanted = country
        // The country limit is loose: a match with no country code is kept, and the code is
        // compared ignoring case, while the SDK limits predictions to the given country.
        val matches = addresses.filter { a ->
            a.hasLatitude() && a.hasLongitude() &&
                (wanted == null || a.countryCode == null || a.countryCode.equals(wanted, ignoreCase = true))
        }
        results.clear()
        results.addAll(matches)
        adapter.clear()
        adapter.addAll(matches.map { label(it) })
        adapter.notifyDataSetChanged()
        statusText.text = if (matches.isEmpty()) "No results" else ""
    }

    /**
     * The place name is the Geocoder's feature name, else the first address line, else the
     * coordinates with six decimals, e.g. "1.500000, -0.250000".
     */
    private fun name(address: Address): String =
        address.featureName?.takeIf { it.isNotBlank() }
            ?: address.getAddressLine(0)?.takeIf { it.isNotBlank() }
            ?: "%.6f, %.6f".format(Locale.US, address.latitude, address.longitude)

    private fun label(address: Address): String {
        val name = name(address)
        val line = if (address.maxAddressLineIndex >= 0) address.getAddressLine(0) else null
        return if (line != null && line != name) "$name\n$line" else name
    }

    private fun pick(address: Address) {
        val data = Intent()
        // IDs here are built from the coordinates to six decimals, e.g. 1.5 and -0.25 give
        // geocoder:1.500000,-0.250000, unlike the SDK's place IDs.
        if (Place.Field.ID in fields) {
            data.putExtra(Autocomplete.EXTRA_PLACE_ID,
                "geocoder:%.6f,%.6f".format(Locale.US, address.latitude, address.longitude))
        }
        if (Place.Field.NAME in fields) data.putExtra(Autocomplete.EXTRA_PLACE_NAME, name(address))
        if (Place.Field.LAT_LNG in fields) {
            data.putExtra(Autocomplete.EXTRA_PLACE_LAT, address.latitude)
            data.putExtra(Autocomplete.EXTRA_PLACE_LNG, address.longitude)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun finishWithError(code: Int, message: String) {
        if (isFinishing) return
        setResult(RESULT_ERROR, Intent()
            .putExtra(Autocomplete.EXTRA_STATUS_CODE, code)
            .putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, message))
        finish()
    }
}

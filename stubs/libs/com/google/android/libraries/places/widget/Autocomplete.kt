// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Places SDK): builds the
// intent of the place search screen (AutocompleteActivity) and reads its result.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_MODE = "places.autocomplete.mode"
    internal const val EXTRA_FIELDS = "places.autocomplete.fields"
    internal const val EXTRA_COUNTRY = "places.autocomplete.country"
    internal const val EXTRA_HINT = "places.autocomplete.hint"
    internal const val EXTRA_PLACE_ID = "places.autocomplete.place_id"
    internal const val EXTRA_PLACE_NAME = "places.autocomplete.place_name"
    internal const val EXTRA_PLACE_LAT = "places.autocomplete.place_lat"
    internal const val EXTRA_PLACE_LNG = "places.autocomplete.place_lng"
    internal const val EXTRA_STATUS_CODE = "places.autocomplete.status_code"
    internal const val EXTRA_STATUS_MESSAGE = "places.autocomplete.status_message"

    class IntentBuilder(
        private val mode: AutocompleteActivityMode,
        private val fields: List<Place.Field>
    ) {
        private var country: String? = null
        private var hint: String? = null

        fun setCountry(country: String?): IntentBuilder {
            this.country = country
            return this
        }

        fun setHint(hint: String?): IntentBuilder {
            this.hint = hint
            return this
        }

        /**
         * The mode is only passed along: the stub's search screen never reads it, so OVERLAY and
         * FULLSCREEN look the same, unlike the SDK.
         */
        fun build(context: Context): Intent =
            Intent(context, AutocompleteActivity::class.java)
                .putExtra(EXTRA_MODE, mode.name)
                .putExtra(EXTRA_FIELDS, fields.map { it.name }.toTypedArray())
                .putExtra(EXTRA_COUNTRY, country)
                .putExtra(EXTRA_HINT, hint)
    }

    /** The place picked on the search screen (RESULT_OK). */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place {
        val latLng = if (intent.hasExtra(EXTRA_PLACE_LAT) && intent.hasExtra(EXTRA_PLACE_LNG)) {
            LatLng(intent.getDoubleExtra(EXTRA_PLACE_LAT, 0.0), intent.getDoubleExtra(EXTRA_PLACE_LNG, 0.0))
        } else null
        return Place(
            intent.getStringExtra(EXTRA_PLACE_ID),
            intent.getStringExtra(EXTRA_PLACE_NAME),
            latLng
        )
    }

    /** Why the search screen failed (AutocompleteActivity.RESULT_ERROR). */
    @JvmStatic
    fun getStatusFromIntent(intent: Intent): Status = Status(
        intent.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.INTERNAL_ERROR),
        intent.getStringExtra(EXTRA_STATUS_MESSAGE)
    )
}

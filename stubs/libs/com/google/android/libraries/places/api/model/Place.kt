// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK): a picked place
// with the fields that were asked for (others are null).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place internal constructor(
    val id: String?,
    val name: String?,
    val latLng: LatLng?
) {
    enum class Field {
        ID,
        NAME,
        LAT_LNG
    }

    override fun toString(): String = "Place{id=$id, name=$name, latLng=$latLng}"
}

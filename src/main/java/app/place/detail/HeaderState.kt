package app.place.detail

import com.sytazo.app.models.place.Place

/**
 * Header state of the place detail screen for a [Place].
 */
data class HeaderState(
        var place: Place? = null
)

/*
 * Keeps only places whose photos list is neither null nor empty, returned as a new list.
 */
package com.sytazo.app.ui.map

import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.functions.Function

internal object PlacesWithoutPhotosFilter : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val places = t as List<Place>
        return places.filter { !it.photos.isNullOrEmpty() }
    }
}

/*
 * Returns the emitted places as a new list ordered by a PlaceComparator that wraps
 * PromotedPlaceComparator; the input list keeps its order.
 */
package com.sytazo.app.ui.map

import app.map2.PlaceComparator
import app.map2.PromotedPlaceComparator
import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.functions.Function

internal object PlacesToObservable : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val places = t as MutableList<Place>
        return places.sortedWith(PlaceComparator(PromotedPlaceComparator()))
    }
}

/*
 * Filter for map positions that passes every position while the activity is in event mode,
 * whatever its value.
 */
package com.sytazo.app

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Predicate

class LatLngPredicate<T>(private val activity: MainActivity) : Predicate<LatLng> {
    override fun test(t: LatLng): Boolean = activity.isEventMode
}

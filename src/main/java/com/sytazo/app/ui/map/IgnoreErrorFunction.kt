/*
 * Error fallback that replaces any error with an empty Maybe and drops it silently.
 */
package com.sytazo.app.ui.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class IgnoreErrorFunction :
    Function<Throwable, MaybeSource<Nothing>> {
    override fun apply(throwable: Throwable): MaybeSource<Nothing> {
        return Maybe.empty()
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val instance = IgnoreErrorFunction()
    }
}

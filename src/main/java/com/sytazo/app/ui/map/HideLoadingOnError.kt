/*
 * Error fallback for a Maybe: turns the loading flag off and completes empty, so the error never
 * reaches subscribers.
 */
package com.sytazo.app.ui.map

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class HideLoadingOnError(private val viewModel: MapViewModel) : Function<Throwable, MaybeSource<Nothing>> {
    override fun apply(throwable: Throwable): MaybeSource<Nothing> {
        // postValue lets this run off the main thread.
        viewModel.loading.postValue(false)
        return Maybe.empty()
    }
}

/*
 * Turns a failed payment-intent request into an empty result: it hides the loader and shows an
 * error toast, so the checkout stream goes on without emitting anything.
 */
package com.sytazo.app.ui.meltelin

import com.sytazo.app.models.pay.StripePayIntent
import com.sytazo.app.ui.meltelin.ViewModelMelteLin.ViewModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class ErrorFallbackFunction (
    private val model: ViewModel
): Function<Throwable, MaybeSource<StripePayIntent>> {
    override fun apply(error: Throwable): MaybeSource<StripePayIntent> {
        model.loaderState.postValue(false)
        model.handleErrorToast(error)
        return Maybe.empty()
    }
}

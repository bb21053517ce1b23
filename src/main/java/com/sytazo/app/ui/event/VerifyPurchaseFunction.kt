/*
 * Verifies the purchase for the given event's id through the report repository and, on error,
 * switches to the source PaymentErrorFunction builds from the view model.
 */
package com.sytazo.app.ui.event

import app.di.AppComponentAccessors
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

internal class VerifyPurchaseFunction(private val components: AppComponentAccessors,
                                      private val viewModel: PreviewViewModel) :
        Function<Event, Any> {
    override fun apply(t: Event): Any =
            components
                    .reportRepository
                    .verifyPurchase(t.getid())
                    .onErrorResumeNext(PaymentErrorFunction(viewModel))
}

/*
 * Reacts to a payment sheet result: on completion it posts the paid event and dispatches a join
 * message, and otherwise it only logs.
 */
package com.sytazo.app.ui.event

import logging.Logger
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlin.Pair
import messages.EventJoinMessage

internal fun checkOutStatus(
        paymentResult: PaymentSheetResult,
        model: PreviewViewModel,
) {
    when (paymentResult) {
        is PaymentSheetResult.Completed -> {
            // postValue delivers asynchronously and runs before the dispatch below, which throws
            // if the event or the current user is null.
            model.sytazoPaiementSuccess.postValue(Pair(true, model.nestedData.value!!.event))
            model.environment
                    .storeRepository
                    .dispatch(
                            EventJoinMessage(
                                    event = model.nestedData.value!!.event!!,
                                    user = model.environment.currentUser.user!!,
                            )
                    )
        }
        is PaymentSheetResult.Canceled -> {
            Logger.log("Canceled $paymentResult")
        }
        is PaymentSheetResult.Failed -> {
            Logger.logError(paymentResult.error)
        }
    }
}

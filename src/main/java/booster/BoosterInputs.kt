/*
 * Names the inputs that sheet.viewModel.inputs exposes: credit loading and use, the event, and the
 * booster id.
 */
package booster

import com.sytazo.app.models.Event

interface BoosterInputs {
    fun loadCredit(): Unit

    fun consumeCredit(): Unit

    fun setEvent(event: Event): Unit

    fun setSelectedBoosterId(boosterId: String): Unit
}

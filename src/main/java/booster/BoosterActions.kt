/*
 * Declares the booster commands: load or consume credit, set the event, and choose a booster.
 */
package booster

import com.sytazo.app.models.Event

interface BoosterActions {
    fun loadCredit(): Unit

    fun consumeCredit(): Unit

    fun setEvent(event: Event): Unit

    fun setSelectedBoosterId(boosterId: String): Unit
}

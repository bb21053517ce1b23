/*
 * Ignores its Boolean input and lets an item pass only while isNewcomerOfferActive() returns true.
 */
package com.sytazo.app.ui.map

import offers.isNewcomerOfferActive
import io.reactivex.rxjava3.functions.Predicate

internal object IsLocationEnabled : Predicate<Any> {
    override fun test(t: Any): Boolean {
        @Suppress("UNUSED_VARIABLE")
        val tUnwrap = t as Boolean
        return isNewcomerOfferActive()
    }
}

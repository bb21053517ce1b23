/*
 * combineLatest combiner that keeps the nextPage value and ignores the refresh counter, which only
 * serves as a trigger.
 */
package com.sytazo.app.ui.share

import io.reactivex.rxjava3.functions.BiFunction

internal class SelectBooleanCombiner : BiFunction<Boolean, Int, Boolean> {
    override fun apply(t1: Boolean, t2: Int): Boolean {
        val bool = t1
        return bool
    }

    companion object {
        val Instance = SelectBooleanCombiner()
    }
}

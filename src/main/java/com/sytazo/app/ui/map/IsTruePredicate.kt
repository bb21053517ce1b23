/*
 * Lets through only Boolean true; a non-Boolean item throws ClassCastException.
 */
package com.sytazo.app.ui.map

import io.reactivex.rxjava3.functions.Predicate

internal object IsTruePredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t as Boolean
    }
}

/*
 * Passes an item only when it is Boolean true; other types throw.
 */
package com.sytazo.app.ui.map

import io.reactivex.rxjava3.functions.Predicate

internal object IsTrueCast : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t as Boolean
    }
}

/*
 * Passes only lists with at least one element; any non-List throws.
 */
package com.sytazo.app.ui.map

import io.reactivex.rxjava3.functions.Predicate

internal object NonEmptyListFilter : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as List<*>).isNotEmpty()
    }
}

/*
 * Rx predicate that passes only non-empty terms, used before the local name filter.
 */
package com.sytazo.app.ui.share

import io.reactivex.rxjava3.functions.Predicate

internal class NonEmptyFilter : Predicate<String> {
    override fun test(it: String): Boolean {
        val s = it
        return s.isNotEmpty()
    }

    companion object {
        val Instance = NonEmptyFilter()
    }
}

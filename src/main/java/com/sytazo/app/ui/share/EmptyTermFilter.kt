/*
 * Rx predicate that passes only empty search terms, which the view model routes to
 * EmptySearchAction.
 */
package com.sytazo.app.ui.share

import io.reactivex.rxjava3.functions.Predicate

internal class EmptyTermFilter : Predicate<String> {
    override fun test(it: String): Boolean {
        val s = it
        return !s.isNotEmpty()
    }

    companion object {
        val Instance = EmptyTermFilter()
    }
}

/*
 * Hands each error to the view model's handleError and answers true for every throwable.
 */
package com.sytazo.app.ui.map

import io.reactivex.rxjava3.functions.Predicate

class HandleErrorPredicate(private val viewModel: MapViewModel) : Predicate<Throwable> {
    override fun test(t: Throwable): Boolean {
        viewModel.handleError(t)
        return true
    }
}

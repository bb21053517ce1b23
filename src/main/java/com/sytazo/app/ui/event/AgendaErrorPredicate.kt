/*
 * Passes every throwable to the agenda view model's handleError and answers true for each one.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Predicate

class AgendaErrorPredicate(private val viewModel: AgendaViewModel.ViewModel): Predicate<Throwable> {

    override fun test(error: Throwable): Boolean {
        viewModel.handleError(error)

        return true
    }
}

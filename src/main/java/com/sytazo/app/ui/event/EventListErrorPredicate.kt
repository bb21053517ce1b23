/*
 * Forwards every throwable to the event list view model's handleError and answers true for each
 * one.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Predicate

class EventListErrorPredicate(
    private val viewModel: EventListViewModel
) : Predicate<Throwable> {
    override fun test(throwable: Throwable): Boolean {
        viewModel.handleError(throwable)

        return true
    }
}

/*
 * Reports each throwable to the view model's handleError, then accepts it by always returning
 * true.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Predicate

class HandleErrorPredicate(val viewModel: PreviewViewModel) : Predicate<Throwable> {

    override fun test(e: Throwable): Boolean {
        viewModel.handleError(e)
        return true

    }
}

/*
 * Sends each item, cast to Throwable, to the view model's error toast handler; a non-Throwable
 * item fails the cast.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Consumer

class ErrorToastConsumerC<T : Any>(private val viewModel: ParticipantListViewModel.ViewModel) : Consumer<T> {
    override fun accept(p1: T): Unit = viewModel.handleErrorToast(p1 as Throwable)
}

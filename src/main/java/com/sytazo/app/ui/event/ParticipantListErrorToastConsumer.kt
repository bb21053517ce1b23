/*
 * Hands each error to the participant list view model's handleErrorToast and neither rethrows nor
 * returns it.
 */
package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.Consumer

class ParticipantListErrorToastConsumer(private val viewModel: ParticipantListViewModel.ViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.handleErrorToast(error)
    }
}

/*
 * RxJava completion Action for the participant list. Type 0 delegates to postSuccessTwo, and any
 * other type posts 2 to mShowSuccess. Because it uses postValue, it can run off the main thread.
 */
package app.event.participants

import com.sytazo.app.ui.event.ParticipantListViewModel
import io.reactivex.rxjava3.functions.Action

class ParticipantListAction(val viewModel: ParticipantListViewModel.ViewModel, val type: Int) : Action {
    override fun run() {
        if (type == 0) {
            ParticipantListViewModel.ViewModel.postSuccessTwo(viewModel)
        } else {
            viewModel.mShowSuccess.postValue(2)
        }
    }
}

package app.event.participants

import com.sytazo.app.ui.event.ParticipantListViewModel

/** Posts success code 2 (the host-set toast) on the participant list (ParticipantListAction, type 0). */
fun ParticipantListViewModel.ViewModel.Companion.postSuccessTwo(viewModel: ParticipantListViewModel.ViewModel) =
    viewModel.mShowSuccess.postValue(2)

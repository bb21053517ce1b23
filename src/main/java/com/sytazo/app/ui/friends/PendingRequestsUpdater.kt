/*
 * Puts the held selection state into loading and sets its count to the follow-request count.
 * Missing statistics or a null title throws at the !! assertions.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import state.UserSelectionState

class PendingRequestsUpdater(
  private val viewModel: FriendsViewModel,
  private val title: String?
) : (MutableLiveData<UserSelectionState>) -> Unit {
  override fun invoke(data: MutableLiveData<UserSelectionState>) {
    data.value?.isLoading = true
    data.value?.count = viewModel.currentUser?.statistics?.followRequestCount!!
    data.value?.status = title!!
  }
}

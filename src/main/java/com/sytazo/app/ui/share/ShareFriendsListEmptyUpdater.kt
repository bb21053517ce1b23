/*
 * Builds invitedUsers from the user map through the view model and sets isLoading from whether
 * that map is empty.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.InviteUsersState
import com.sytazo.app.models.User

class ShareFriendsListEmptyUpdater(private val viewModel: BottomSheetShareToFriendsViewModel.ViewModel, private val userMap:HashMap<String, User>) : Function1<LiveData<InviteUsersState>, Unit> {
    override fun invoke(p1: LiveData<InviteUsersState>) {
        p1.value?.invitedUsers = viewModel.buildUserDisplayList(userMap)
        // An empty map sets isLoading true; a map with three users sets it false.
        p1.value?.isLoading = userMap.isEmpty()
    }
}

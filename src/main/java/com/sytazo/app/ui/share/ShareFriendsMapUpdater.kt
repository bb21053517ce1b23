/*
 * Works like ShareFriendsListEmptyUpdater but takes any read-only Map: it builds invitedUsers
 * through the view model and sets the loading flag.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.InviteUsersState
import com.sytazo.app.models.User

class ShareFriendsMapUpdater(private val viewModel: BottomSheetShareToFriendsViewModel.ViewModel, private val userMap:Map<String, User>) : Function1<LiveData<InviteUsersState>, Unit> {
    override fun invoke(p1: LiveData<InviteUsersState>) {
        p1.value?.invitedUsers = viewModel.buildUserDisplayList(userMap)
        // Zero entries leave isLoading true, and one or more set it false.
        p1.value?.isLoading = userMap.isEmpty()
    }
}

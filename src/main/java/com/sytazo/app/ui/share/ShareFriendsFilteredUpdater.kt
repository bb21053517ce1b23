/*
 * Turns the user map into a list through the view model's buildUserDisplayList and stores it as
 * selectedUsers on the held invite state.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.InviteUsersState
import com.sytazo.app.models.User

class ShareFriendsFilteredUpdater(private val viewModel: BottomSheetShareToFriendsViewModel.ViewModel, private val userMap:HashMap<String, User>) : Function1<LiveData<InviteUsersState>, Unit> {
    override fun invoke(p1: LiveData<InviteUsersState>) {
        p1.value?.selectedUsers = viewModel.buildUserDisplayList(userMap)
    }
}

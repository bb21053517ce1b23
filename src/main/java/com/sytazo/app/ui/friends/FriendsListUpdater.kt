/*
 * Puts a copy of the friends list into the held selection state and sets the error flag only when
 * that list is empty.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.User
import state.UserSelectionState

class FriendsListUpdater(private val friends: List<User>) : (MutableLiveData<UserSelectionState>) -> Unit {
    override fun invoke(liveData: MutableLiveData<UserSelectionState>) {
        liveData.value?.selectedUsers = friends.toMutableList()
        liveData.value?.hasError = friends.isEmpty()
    }
}

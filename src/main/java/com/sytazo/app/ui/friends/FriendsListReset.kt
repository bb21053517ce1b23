/*
 * Empties the held selection state's selected users and marks it as errored; a null state is left
 * alone.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import state.UserSelectionState

object FriendsListReset : (MutableLiveData<UserSelectionState>) -> Unit {
    override fun invoke(liveData: MutableLiveData<UserSelectionState>) {
        liveData.value?.selectedUsers = mutableListOf()
        liveData.value?.hasError = true
    }
}

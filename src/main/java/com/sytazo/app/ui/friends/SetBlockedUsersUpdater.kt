/*
 * Stores a mutable copy of the given blocked users in the held friends UI state and clears its
 * loading flag.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.BlockedUser
import app.friends.FriendsUiState

class SetBlockedUsersUpdater(private val users: List<BlockedUser>) :
  (MutableLiveData<FriendsUiState>) -> Unit {
  override fun invoke(it: MutableLiveData<FriendsUiState>) {
    it.value?.blockedUsers = users.toMutableList()
    it.value?.loading = false
  }
}

/*
 * Sets the held selection state's pending users to a new ArrayList copy of the given users, so
 * later edits to the caller's list don't reach it.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.User
import state.UserSelectionState

class CopyUsersUpdater(private val users: List<User>) :
  (MutableLiveData<UserSelectionState>) -> Unit {
  override fun invoke(data: MutableLiveData<UserSelectionState>) {
    data.value?.pendingUsers = ArrayList(this.users)
    data.value
  }
}

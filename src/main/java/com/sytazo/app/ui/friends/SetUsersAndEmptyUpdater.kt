/*
 * Stores a mutable copy of the users as the selection and sets hasError exactly when the list is
 * empty.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.User
import state.UserSelectionState

class SetUsersAndEmptyUpdater(private val users: List<User>) :
  (MutableLiveData<UserSelectionState>) -> Unit {

  override fun invoke(data: MutableLiveData<UserSelectionState>) {
    data.value?.selectedUsers = users.toMutableList()
    data.value?.hasError = users.isEmpty()
  }
}

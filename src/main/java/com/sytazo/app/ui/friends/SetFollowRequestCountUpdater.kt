/*
 * Copies the given user's follow-request count into the held selection state's count, and skips a
 * null value.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.User
import state.UserSelectionState

class SetFollowRequestCountUpdater(private val user: User) :
  (MutableLiveData<UserSelectionState>) -> Unit {
  override fun invoke(data: MutableLiveData<UserSelectionState>) {
    data.value?.count = user.statistics.followRequestCount
  }
}

/*
 * Marks the held selection state as refreshing in place, and skips a null value.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import state.UserSelectionState

object EnableFlagUpdater : (MutableLiveData<UserSelectionState>) -> Unit {
  override fun invoke(data: MutableLiveData<UserSelectionState>) {
    data.value?.isRefreshing = true
  }
}

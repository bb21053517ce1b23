/*
 * Clears the loading flag on the held friends UI state in place, and skips a null value.
 */
package com.sytazo.app.ui.friends

import androidx.lifecycle.MutableLiveData
import app.friends.FriendsUiState

object ClearLoadingUpdater : (MutableLiveData<FriendsUiState>) -> Unit {
  override fun invoke(value: MutableLiveData<FriendsUiState>) {
    value.value?.loading = false
  }
}

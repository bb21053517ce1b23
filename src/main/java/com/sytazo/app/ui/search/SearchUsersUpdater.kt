/*
 * Fills in the user search results and clears the loading flag that SearchSetBusy and
 * SearchSetLoading set true.
 */
package com.sytazo.app.ui.search

import androidx.lifecycle.LiveData
import com.sytazo.app.models.User

class SearchUsersUpdater(private val users: List<User>) : Function1<LiveData<SearchViewModel.ViewModel.ViewState>, Unit> {
    override fun invoke(p1: LiveData<SearchViewModel.ViewModel.ViewState>) {
        p1.value?.usersResult = users
        // Runs after the results are stored, so the state never shows loading finished while still
        // holding the old results.
        p1.value?.isLoading = false
    }
}

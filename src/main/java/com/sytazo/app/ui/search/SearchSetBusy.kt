/*
 * Sets isLoading true on the current search view state in place; nothing happens when the LiveData
 * holds null.
 */
package com.sytazo.app.ui.search

import androidx.lifecycle.LiveData

class SearchSetBusy : Function1<LiveData<SearchViewModel.ViewModel.ViewState>, Unit> {
    override fun invoke(p1: LiveData<SearchViewModel.ViewModel.ViewState>) {
        p1.value?.isLoading = true
    }
}

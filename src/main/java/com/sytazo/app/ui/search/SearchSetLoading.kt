/*
 * Sets isLoading true on the held search view state without calling setValue, so observers are not
 * notified by this alone.
 */
package com.sytazo.app.ui.search

import androidx.lifecycle.LiveData

class SearchSetLoading : Function1<LiveData<SearchViewModel.ViewModel.ViewState>, Unit> {
    override fun invoke(p1: LiveData<SearchViewModel.ViewModel.ViewState>) {
        p1.value?.isLoading = true
    }
}

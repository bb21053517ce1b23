/*
 * Copies the given campaigns into the search view state held by the LiveData, changing that object
 * in place; a null value is skipped.
 */
package com.sytazo.app.ui.search

import androidx.lifecycle.LiveData
import com.sytazo.app.models.campaign.Campaign

class SearchCampaignsUpdater(private val campaigns:List<Campaign>) : Function1<LiveData<SearchViewModel.ViewModel.ViewState>, Unit> {
    override fun invoke(p1: LiveData<SearchViewModel.ViewModel.ViewState>) {
        p1.value?.campaigns = campaigns
    }
}

/*
 * Splits the search view model's surface into what the sheet sends and what it observes; the
 * adapter's delegate is folded into Inputs, so one object serves both the sheet and the list rows.
 */
package com.sytazo.app.ui.search

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.campaign.Campaign
import search.ItemType

/**
 * What the search sheet tells its view model: every row callback of the results list (it is the
 * list's delegate) plus the typed term, the chosen tab, the sheet's display and its dismissal.
 */
interface Inputs : SearchAdapter.SearchAdapterDelegate {
    fun searchTerm(searchTerm: String)
    fun searchTypeSelected(searchType: ItemType)
    fun triggerScreenView()
    fun onDismiss()
}

/** What the search sheet observes. */
interface Outputs {
    /**
     * Typed as MutableLiveData, so any holder could post to these, though the sheet only observes
     * them.
     */
    fun viewState(): MutableLiveData<SearchViewModel.ViewModel.ViewState>
    fun eventClicked(): MutableLiveData<Event>
    fun userClicked(): MutableLiveData<User>
    fun dismiss(): MutableLiveData<Boolean>
    fun openCampaignLink(): MutableLiveData<Campaign>
}

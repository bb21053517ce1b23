/*
 * Builds the search screen's Epoxy list from one stored view state, with different rows for each
 * search type. setDate stores the state and asks Epoxy for a rebuild, which then runs buildModels.
 * buildModels reads only that stored state, so setDate must run before any build. Every row gets
 * the same delegate, which bundles the callbacks of all row kinds. With an empty search term, the
 * activity and person tabs show a header and promoted items; otherwise they show results, plus an
 * empty view once loading ends with nothing found.
 */
package com.sytazo.app.ui.search

import com.airbnb.epoxy.EpoxyController
import app.search.EmptySearchViewHolder
import search.ItemType
import app.campaign.viewholder.CampaignLeaderboardViewHolder
import app.feed.models.LoaderModel
import app.feed.models.SectionHeaderModel
class SearchAdapter(private val delegate: SearchAdapterDelegate): EpoxyController(){

    /**
     * Set only by setDate; reading it before the first setDate throws, since lateinit has no
     * default.
     */
    private lateinit var viewState: SearchViewModel.ViewModel.ViewState

    interface SearchAdapterDelegate: EventItemModel.EventItemCallbacks, SearchFilterView.SearchFilterCallbacks, PlaceViewHolder.PlaceCallbacks, DefaultLocationViewHolder.LocationCallbacks, UserItemModel.UserItemCallbacks, SectionHeaderModel.ForYouHeaderListener, CampaignLeaderboardViewHolder.LeaderboardAddListener

    override fun buildModels() {
        // Epoxy shows models in the order they are added, so the filter row stays at the top, and
        // only on the activity tab.
        SearchFilterView(delegate).apply {
            id("around me")
        }.addIf(viewState.searchType == ItemType.ACTIVITY, this@SearchAdapter)
        // The loader is added on every tab while loading, above the rows, instead of replacing
        // them.
        LoaderModel(true).apply {
            id("loader")
        }.addIf(viewState.isLoading, this@SearchAdapter)
        when(viewState.searchType) {
            ItemType.ACTIVITY -> {
                if(viewState.searchTerm.isEmpty()) {
                    // Only the first campaign is shown, and an empty campaign list just leaves out
                    // the leaderboard.
                    val partner = viewState.campaigns.firstOrNull()
                    if(partner!=null){
                        CampaignLeaderboardViewHolder(partner,delegate).apply {
                            id("partner")
                            addTo(this@SearchAdapter)
                        }
                    }
                    // The header is skipped when there are no promoted events, so no header stands
                    // alone over an empty list.
                    SectionHeaderModel(SectionHeaderModel.SectionType.FOR_YOU, delegate).apply {
                        id("for you ")
                    }.addIf(viewState.promotedEvents.isNotEmpty(), this@SearchAdapter)
                    viewState.promotedEvents.forEach {
                        // Promoted rows pass true as the second argument and result rows pass
                        // false; each id comes from the event, so Epoxy can match rows across
                        // rebuilds.
                        EventItemModel(it,true, delegate!!).apply {
                            id(it.getid())
                            addTo(this@SearchAdapter)
                        }
                    }
                } else {
                    viewState.eventsResult.forEach {
                        EventItemModel(it,false,delegate!!).apply {
                            id(it.getid())
                            addTo(this@SearchAdapter)
                        }
                    }
                    // This is added only after loading ends, so a search still in progress doesn't
                    // flash the empty view.
                    EmptySearchViewHolder().apply {
                        id("empty")
                    }.addIf(viewState.eventsResult.isEmpty() && !viewState.isLoading, this@SearchAdapter)
                }
            }

            ItemType.PLACE -> {
                // Places switch on results, not the search term, so with null or empty results the
                // promoted locations show even while a term is typed.
                if(viewState.placeResult.isNullOrEmpty()) {
                    viewState.promotedLocation.forEach{
                        DefaultLocationViewHolder(delegate,it).apply {
                            id(it.getPlaceId())
                            addTo(this@SearchAdapter)
                        }
                    }
                } else {
                    viewState.placeResult.forEach {
                        PlaceViewHolder(delegate,it).apply {
                            id(it.getPlaceId())
                            addTo(this@SearchAdapter)
                        }
                    }
                }

            }

            ItemType.PERSON -> {
                if(viewState.searchTerm.isEmpty()){
                    SectionHeaderModel(SectionHeaderModel.SectionType.FOR_YOU, delegate).apply {
                        id("for you ")
                    }.addIf(viewState.promotedUsers.isNotEmpty(), this@SearchAdapter)
                    viewState.promotedUsers.forEach {
                        UserItemModel(it, true,delegate).apply {
                            id(it.id)
                            addTo(this@SearchAdapter)
                        }
                    }
                } else {
                    viewState.usersResult.forEach {
                        UserItemModel(it, false,delegate).apply {
                            id(it.id)
                            addTo(this@SearchAdapter)
                        }
                    }
                    EmptySearchViewHolder().apply {
                        id("empty")
                    }.addIf(viewState.usersResult.isEmpty() && !viewState.isLoading, this@SearchAdapter)
                }
            }
            // The other kinds are analytics kinds only: the sheet has no tab for them.
            else -> Unit
        }
    }

    /**
     * Replaces the whole state and schedules a rebuild; Epoxy compares the new models with the old
     * ones by id.
     */
    fun setDate(viewState: SearchViewModel.ViewModel.ViewState) {
        this.viewState = viewState
        requestModelBuild()
    }


}

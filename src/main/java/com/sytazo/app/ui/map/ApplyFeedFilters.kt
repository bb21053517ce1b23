/*
 * Fills the map state held by the given LiveData from one batch of events and a feed. The main
 * list depends on the selected tab, while the booster, promoted, friend, new-count and newcomer
 * fields are written the same way each time. Each list keeps only events whose id is in the
 * matching feed id list.
 */
package com.sytazo.app.ui.map

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.R
import app.di.AppComponentAccessors
import app.map2.EventCreatedTimeComparator
import app.map2.EventDateStartComparator
import app.map2.EventDistanceComparator
import app.map2.EventStartDateComparator
import app.map2.EventStartTimeComparator
import com.sytazo.app.models.Event
import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.ui.map.MapViewModel.ViewMapState

internal class ApplyFeedFilters(
    private val events: List<Event>,
    private val environment: AppComponentAccessors,
    private val viewModel: MapViewModel,
    private val feed: FeedDTO,
) : (MutableLiveData<ViewMapState>) -> Unit {
    /**
     * Each write changes the held state in place and is skipped, right-hand side included, when
     * the LiveData holds no value; observers learn of it only through a later setValue or
     * postValue.
     */
    override fun invoke(data: MutableLiveData<ViewMapState>) {
        val selectedTab = data.value?.selectedTab
        // The main list is sorted according to the selected chip
        when (selectedTab) {
            R.id.chipNews ->
                data.value?.events =
                    ((events.filter { event -> feed.otherActivityIds.contains(event.getid()) }).sortedWith(EventCreatedTimeComparator())).toList()
            // This tab also drops events whose type is not "default", so a feed event of another
            // type shows in the other tabs but not here.
            R.id.chipDistance ->
                data.value?.events =
                    (events.filter { event -> feed.otherActivityIds.contains(event.getid()) }
                            .filter { event -> event.type == "default" }).sortedWith(EventDistanceComparator())
            else ->
                data.value?.events =
                    (events.filter { event -> feed.otherActivityIds.contains(event.getid()) }).sortedWith(EventDateStartComparator())
        }
        data.value?.boosterEvents = (events.filter { event -> feed.otherActivityIds.contains(event.getid()) }
                .filter { event -> event.isBoosted }).sortedWith(EventStartDateComparator())
        data.value?.promotedEvents = events.filter { feed.promotedActivityIds.contains(it.getid()) }
        data.value?.friendEvents = (events.filter { feed.friendActivityIds.contains(it.getid()) }).sortedWith(EventStartTimeComparator())
        // This comes from the store, not from the feed used for filtering above, so the two can
        // differ.
        data.value?.feedDTO = environment.storeRepository.state.feedDto
        // Counts across all events, whether they are in the feed or not.
        data.value?.newCount = events.filter { event -> event.isNew }.size
        if (viewModel.currentUser?.isNewcomer == true) {
            data.value?.newComerLimitedActivity =
                events.filter { event -> event.isNewcomerOnly == true }
        }
    }
}

/*
 * Switches the map state to the all tab and refills its main, promoted and friend lists from the
 * given events, each kept only when its id is in the feed's matching list.
 */
package com.sytazo.app.ui.map

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.R
import app.map2.EventDateStartAltComparator
import app.map2.EventDateStartOrderComparator
import com.sytazo.app.models.Event
import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.ui.map.MapViewModel.ViewMapState

internal class SetAllEvents(private val events: List<Event>, private val feed: FeedDTO) :
    (MutableLiveData<ViewMapState>) -> Unit {
    override fun invoke(data: MutableLiveData<ViewMapState>) {
        data.value?.selectedTab = R.id.chipAll
        data.value?.events =
            (events.filter { feed.otherActivityIds.contains(it.getid()) }).sortedWith(EventDateStartOrderComparator())
        // Promoted events keep their input order. The booster, new-count and newcomer fields are
        // not touched here.
        data.value?.promotedEvents = events.filter { feed.promotedActivityIds.contains(it.getid()) }
        data.value?.friendEvents = (events.filter { feed.friendActivityIds.contains(it.getid()) }).sortedWith(EventDateStartAltComparator())
    }
}

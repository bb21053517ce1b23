/*
 * Sorts events by distance only when the current user's location has coordinates. Otherwise,
 * including when the view model or user is null, the input list is returned unchanged.
 */
package com.sytazo.app

import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Function

class DistanceSortMapper(private val activity: MainActivity) :
    Function<List<Event>, List<Event>> {
    override fun apply(p1: List<Event>): List<Event> {
        return if ((activity.viewModel as MainViewModel?)?.getCurrentUser()?.location
                ?.hasLocationCoordinate() == true
        ) {
            val currentUser = (activity.viewModel as MainViewModel).getCurrentUser()
            currentUser!!.location
            // sortedWith returns a new list and is stable, so events with equal distance keep
            // their input order.
            p1.sortedWith(DistanceComparator())
        } else {
            p1
        }
    }
}

/*
 * Holds one process-wide BehaviorSubject of picked city names; ActionReducer.cityState ignores the
 * store and returns the same instance.
 */
package com.sytazo.app.ui.filter

import app.state.reducer.ActionReducer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The city the event filter searches around, picked in the filter screen: each pick is emitted
 * (by name) to whoever shows it.
 */
class FilterCityState {
    /**
     * Replays the latest name to each new subscriber; value is null until the first pick.
     */
    val cityUpdates: BehaviorSubject<String> = BehaviorSubject.create()

    companion object {
        @JvmStatic
        val instance = FilterCityState()
    }
}

/** the filter's city, as part of the app's store */
val ActionReducer.cityState: FilterCityState
    get() = FilterCityState.instance

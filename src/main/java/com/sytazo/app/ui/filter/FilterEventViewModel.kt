/*
 * Loads the saved FilterEvent once and edits that one object in place as the screen's setters run.
 * Nothing is stored until date is assigned; that writes the filter to the shared preferences,
 * reports it to analytics and posts finishData. certifiedHost is kept apart, in a companion field.
 * A picked city changes the filter's location, dispatches SetRange and publishes the name through
 * FilterCityState.
 */
package com.sytazo.app.ui.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.lifecycle.LifecycleScopes
import app.di.AppComponentAccessors
import app.viewstate.SetRange
import com.sytazo.app.libs.utils.FilterUtils
import com.sytazo.app.models.Location
import com.sytazo.app.models.SimpleLocation
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.CompletableSource
import logging.Logger

/**
 * The event filter screen's view model. It shows the filter saved in the shared preferences and
 * saves the one the user sets: the screen sets presence types, sponsored, fee, interests,
 * certified host and, last, the date; setting the date saves the whole filter (the map reloads
 * its events from the saved filter) and closes the screen. A city picked in the screen moves the
 * filter's search centre there.
 */
class FilterEventViewModel(environment: AppComponentAccessors) : BaseViewModel(environment) {

    /**
     * A missing saved filter starts from a default FilterEvent; filterEventData wraps this same
     * object, so its getters follow later edits.
     */
    private val filter: FilterEvent = environment.sharedPref().eventFilter ?: FilterEvent()

    /** the saved filter, shown when the screen opens */
    val filterEventData: LiveData<FilterEventData?> = MutableLiveData(FilterEventData(filter, certifiedHostSaved))

    /** posted once the filter is saved: the screen closes */
    val finishData = MutableLiveData<Boolean>()

    /** the name of the city the filter searches around */
    val cityNameData = MutableLiveData<String>()

    init {
        filter.location?.let { Logger.log("filter around $it") }
        // A city picked on an earlier visit is shown again, since the subject keeps its last name.
        FilterCityState.instance.cityUpdates.value?.let { cityNameData.postValue(it) }
    }

    var presenceType: List<String> = filter.types?.toList() ?: listOf("all")
        set(value) {
            field = value
            filter.types = value.toSet()
        }

    var sponsoredActivity: Boolean = filter.hideSponsored
        set(value) {
            field = value
            filter.hideSponsored = value
        }

    /**
     * Only the first stored fee is shown, and setting one replaces the whole set: a saved set {a,
     * b} shows a (its first in iteration order), and choosing b stores {b}.
     */
    var feeType: String = filter.participationFee?.firstOrNull() ?: "all"
        set(value) {
            field = value
            filter.participationFee = setOf(value)
        }

    var interests: Set<String> = filter.interests
        set(value) {
            field = value
            filter.interests = value
        }

    /**
     * Written to the companion field, not to the filter, so it is lost when the process ends.
     */
    var certifiedHost: Boolean = certifiedHostSaved
        set(value) {
            field = value
            certifiedHostSaved = value
        }

    /**
     * the last value the screen sets: saves the filter, with the range of a named date (a custom
     * range comes from its picker), and closes the screen
     */
    var date: String? = filter.date
        set(value) {
            field = value
            filter.date = value
            // For a named date, from and to are derived by FilterUtils; for custom they keep what
            // setCustomDate stored, so setCustomDate must run before date is set to custom.
            if (value != null && value != "custom") {
                filter.from = FilterUtils.dateFromDateFilter(value)
                filter.to = FilterUtils.dateToDateFilter(value)
            }
            // Every assignment saves, even when the value is unchanged.
            save()
        }

    /**
     * a city picked in the screen: the filter searches around it from now on, and the map moves its
     * search there (SetRange, as the search sheet's city does)
     */
    fun searchCityUpdated(location: Location) {
        // Without both coordinates nothing changes and no name is posted.
        val latitude = location.latitude ?: return
        val longitude = location.longitude ?: return
        filter.location = SimpleLocation(latitude, longitude)
        environment.storeRepository.dispatch(SetRange(location))
        val name = location.locationName ?: location.locality ?: ""
        cityNameData.postValue(name)
        FilterCityState.instance.cityUpdates.onNext(name)
    }

    /** the custom date chip's range (the picker's days, in ms); the end covers its whole last day */
    fun setCustomDate(selection: androidx.core.util.Pair<Long, Long>) {
        filter.from = java.util.Date(selection.first)
        // For example, an end at 00:00 of day D becomes 00:00 of the next day, 86,400,000 ms
        // later.
        filter.to = java.util.Date(selection.second + java.util.concurrent.TimeUnit.DAYS.toMillis(1))
    }

    private fun save() {
        environment.sharedPref().setEventFiler(filter)
        environment.analytics().saveEventFilter(filter)
        finishData.postValue(true)
    }

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    companion object {
        /** whether only certified hosts are shown; kept for the app's run (the filter has no field for it) */
        @JvmStatic
        var certifiedHostSaved = false
    }
}

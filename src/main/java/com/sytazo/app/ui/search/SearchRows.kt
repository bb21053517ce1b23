/*
 * Defines the row models of the global search list. Each binds its data into a shared layout and
 * passes taps to a delegate interface implemented by the list's owner. equals and hashCode compare
 * only identifying fields (the event id and promotion, or the place id), so diffing treats a
 * refreshed item with the same identity as unchanged. Each result row starts a coroutine when it
 * becomes visible and cancels it when it is hidden.
 */
package com.sytazo.app.ui.search

import android.view.View
import app.notifications.NotificationSwitchListener
import app.search.SearchTypeCheckListener
import app.search.defaultLocationVisibility
import app.search.placeVisibility
import app.search.searchEventVisibility
import app.ui.base.ViewBindingModel
import app.ui.binding.ChipGroupBinding
import app.ui.binding.SearchRowBinding
import com.bumptech.glide.Glide
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.Event
import com.sytazo.app.models.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/*
 * The rows of the global search list. A row that stays visible three seconds is reported to the
 * analytics (the app.search visibility coroutines); leaving the screen sooner cancels the report.
 */

/** Epoxy's visibility states the rows react to. */
private const val VISIBLE = 0
/**
 * Any other state value falls through the when statements with no effect, so a running report
 * keeps going.
 */
private const val INVISIBLE = 1

/**
 * The "around me / everywhere" choice above the activity results: around me searches without
 * coordinates, everywhere with the user's.
 */
class SearchFilterView(val listener: SearchFilterCallbacks) :
    ViewBindingModel<ChipGroupBinding>(R.layout.viewholder_search_filter) {

    interface SearchFilterCallbacks {
        fun onSearchTypeChanged(nearby: Boolean)
    }

    override fun bind(binding: ChipGroupBinding) {
        binding.chipAroundMe.setOnCheckedChangeListener(NotificationSwitchListener(this, 1))
        binding.chipEveryWhere.setOnCheckedChangeListener(SearchTypeCheckListener(this))
    }

    /**
     * All instances compare equal and share hash 1, so diffing sees any two filter rows as the
     * same content.
     */
    override fun equals(other: Any?): Boolean = other is SearchFilterView

    override fun hashCode(): Int = 1
}

/**
 * One activity: banner, title and start date; a tap opens it. Promoted rows (the "for you" picks)
 * are reported as suggestions.
 */
class EventItemModel(val event: Event, val isPromoted: Boolean, val delegate: EventItemCallbacks) :
    ViewBindingModel<SearchRowBinding>(R.layout.viewholder_search_row) {

    interface EventItemCallbacks {
        fun onEventClick(event: Event)
    }

    /** Whether the view is reported as coming from a suggestion. */
    val trackable: Boolean get() = isPromoted

    /**
     * The pending visibility report; it is replaced on each VISIBLE and cancelled on INVISIBLE, so
     * at most one runs per model.
     */
    private var viewJob: Job? = null

    override fun bind(binding: SearchRowBinding) {
        binding.searchRowTitle.text = event.title
        // A missing start date sets an empty subtitle rather than leaving a recycled row's text.
        binding.searchRowSubtitle.text = event.dateStart?.let { DateUtils2.weekdayDateTimeFormat.format(it) } ?: ""
        // Glide keyed on the view ties the load to its lifecycle, and a new load into the same
        // ImageView replaces the earlier request.
        Glide.with(binding.searchRowImage).load(event.bannerUrl).into(binding.searchRowImage)
        binding.root.setOnClickListener { delegate.onEventClick(event) }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        when (visibilityState) {
            VISIBLE -> {
                // Cancelling first keeps a repeated VISIBLE from leaving two reports running.
                viewJob?.cancel()
                // A new scope with its own SupervisorJob on the IO dispatcher for each launch;
                // only viewJob can cancel it.
                viewJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { searchEventVisibility(this@EventItemModel) }
            }
            INVISIBLE -> viewJob?.cancel()
        }
    }

    /**
     * One event in a promoted row and in an ordinary row gives two unequal models.
     */
    override fun equals(other: Any?): Boolean =
        other is EventItemModel && other.event.getid() == event.getid() && other.isPromoted == isPromoted

    /**
     * Matches equals: for the same event, a promoted row's hash is 31 times the id's hash plus 1,
     * and an ordinary row's is the same value without the 1.
     */
    override fun hashCode(): Int = 31 * event.getid().hashCode() + if (isPromoted) 1 else 0
}

/** One city prediction of Google Places; a tap fetches the place and searches there. */
class PlaceViewHolder(val delegate: PlaceCallbacks, val place: AutocompletePrediction) :
    ViewBindingModel<SearchRowBinding>(R.layout.viewholder_search_row) {

    interface PlaceCallbacks {
        fun onPlaceClick(prediction: AutocompletePrediction)
    }

    private var viewJob: Job? = null

    override fun bind(binding: SearchRowBinding) {
        binding.searchRowImage.visibility = View.GONE
        // Passing null returns the prediction's text without styled spans for the matched part.
        binding.searchRowTitle.text = place.getPrimaryText(null)
        binding.searchRowSubtitle.text = place.getSecondaryText(null)
        binding.root.setOnClickListener { delegate.onPlaceClick(place) }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        when (visibilityState) {
            VISIBLE -> {
                viewJob?.cancel()
                viewJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { placeVisibility(this@PlaceViewHolder) }
            }
            INVISIBLE -> viewJob?.cancel()
        }
    }

    /**
     * Identity is the Places place id alone; the texts shown are not compared.
     */
    override fun equals(other: Any?): Boolean = other is PlaceViewHolder && other.place.placeId == place.placeId

    override fun hashCode(): Int = place.placeId.hashCode()
}

/** One of the preset cities shown before any city is typed; a tap searches there at once. */
class DefaultLocationViewHolder(val delegate: LocationCallbacks, val place: Location) :
    ViewBindingModel<SearchRowBinding>(R.layout.viewholder_search_row) {

    interface LocationCallbacks {
        fun onPlaceClick(location: Location)
    }

    private var viewJob: Job? = null

    override fun bind(binding: SearchRowBinding) {
        binding.searchRowImage.visibility = View.GONE
        binding.searchRowTitle.text = place.locationName
        binding.searchRowSubtitle.text = place.address
        binding.root.setOnClickListener { delegate.onPlaceClick(place) }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        when (visibilityState) {
            VISIBLE -> {
                viewJob?.cancel()
                viewJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { defaultLocationVisibility(this@DefaultLocationViewHolder) }
            }
            INVISIBLE -> viewJob?.cancel()
        }
    }

    /**
     * Preset cities are identified by their placeId, the same way predictions are.
     */
    override fun equals(other: Any?): Boolean = other is DefaultLocationViewHolder && other.place.placeId == place.placeId

    override fun hashCode(): Int = place.placeId.hashCode()
}

/** The activity row, as the visibility report reads it. */
typealias SearchEventViewHolder = EventItemModel

/** The person row, as the visibility report reads it. */
typealias SearchPersonViewHolder = UserItemModel

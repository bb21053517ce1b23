/*
 * Turns a ViewState into the place detail list. When a place is present it adds header, types and
 * statistics rows, then titled event sections for the "Upcoming" and "History" keys, then a loader
 * row while loading. setViewState stores the state and requests a rebuild, and buildModels reads
 * only that stored state.
 */
package com.sytazo.app.ui.place.detail

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.R
import app.feed.models.H3Delimiter16Model
import app.feed.models.LoaderModel
import place.PlaceTypesViewHolder
import event.ui.EventItemViewHolder
import app.place.detail.OnCreateClickListener
import app.place.detail.PlaceDetailHeaderPhotoViewHolder
import app.place.detail.ViewState

class PlaceDetailAdapter(
    private val delegate: AdapterDelegate,
    private val activity: Activity,
) : EpoxyController() {

    /**
     * Null until the first setViewState; a build before then adds no rows, because loading
     * defaults to false.
     */
    private var viewState: ViewState? = null

    override fun buildModels() {
        viewState?.let { viewState ->

            viewState.place?.let { place ->

                // place header
                PlaceDetailHeaderPhotoViewHolder(this.delegate, place)
                    .id("top info")
                    .addTo(this)

                // place types
                PlaceTypesViewHolder(place)
                    .id("types")
                    .addTo(this)

                // statistics
                PlaceDetailStatisticViewHolder(this.delegate, place)
                    .id("stats")
                    .addTo(this)

            }

            // Events are grouped by key. Keys other than the two below add nothing, and sections
            // appear in the map's iteration order.
            viewState.events?.forEach { entry ->

                if (entry.key == "Upcoming") {

                    val title = this.activity.getString(R.string.place_event_section_upcoming)
                    // The title is added whenever the events map is non-empty, even if this
                    // section's own list is empty; for example, History with no events still shows
                    // its title when Upcoming has some.
                    H3Delimiter16Model(title)
                        .id("Event delimiter upcoming")
                        .addIf(!this.viewState?.events.isNullOrEmpty(), this)

                    entry.value.forEach {
                        // Event ids become model ids, which Epoxy needs to be unique within one
                        // build, so an event listed under both keys would clash.
                        EventItemViewHolder(it, this.activity, false, "teleport_sheet", this.delegate)
                            .id(it.getid()).addTo(this)
                    }
                }

                if (entry.key == "History") {

                    val title = this.activity.getString(R.string.place_event_section_history)
                    H3Delimiter16Model(title)
                        .id("Event delimiter past").addIf(!this.viewState?.events.isNullOrEmpty(), this)

                    entry.value.forEach {
                        EventItemViewHolder(it, this.activity, false, "teleport_sheet", this.delegate)
                            .id(it.getid()).addTo(this)
                    }

                }

            }
        }


        // bottom loader
        val loading = viewState?.loading ?: false
        // Added only while loading; a null flag counts as not loading.
        LoaderModel(loading)
            .id("loader").addIf(loading, this)

    }

    fun setViewState(viewState: ViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    /**
     * One object covers every row's listener needs: events, header photos, statistics and create
     * clicks.
     */
    interface AdapterDelegate : EventItemViewHolder.EventItemListener,
        PlaceDetailHeaderPhotoViewHolder.HeaderPhotoListener,
        PlaceDetailStatisticViewHolder.StatisticsListener,OnCreateClickListener
}

/*
 * Turns one agenda UI state snapshot into the rows of an Epoxy list. setData stores the snapshot
 * and asks for a rebuild, and buildModels then reads it and adds models in a fixed order: the
 * calendar-selected day, the filter tabs, today's activity, the loader, then the pending-rating,
 * ongoing, requested, participating and interested sections, and last the empty-state item. Each
 * event row is a boosted or a plain item view holder, chosen by the event's boost flag, and all
 * rows share the activity, the delegate and the "agenda_list" tag. Row ids carry a section prefix,
 * so the same event can appear in two sections without an id clash.
 */
package com.sytazo.app.ui.event

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import app.calendar.OnCalendarDateSelectedListener
import app.event.participants.UIState as EventsUiState
import app.event.participants.SectionDelimiterViewHolder
import app.event.participants.TodayActivityViewHolder
import event.ui.EventItemBoostedViewHolder
import event.ui.EventItemViewHolder
import app.feed.models.LoaderModel
import app.feed.models.StickyDateModel
import com.sytazo.app.libs.utils.DateUtils2
class AgendaController(private val activity: Activity, private val delegate: AgendaActions) : EpoxyController() {
    /**
     * Set only by setData. buildModels reads it on every build, so a build that runs before the
     * first setData throws UninitializedPropertyAccessException.
     */
    private lateinit var uiState: EventsUiState

    /**
     * Gathers every listener the rows need into one type, so a single delegate can serve the
     * filter tabs, calendar date selection, both event row kinds and the empty-state create
     * action.
     */
    interface AgendaActions :
            EventSegmentedViewHolder.EventSegmentedDelegate,
            OnCalendarDateSelectedListener,
            EventItemBoostedViewHolder.EventItemListener,
            EventItemViewHolder.EventItemListener,
            EmptyEventsItem.OnCreateClickListener {

    }

    override fun buildModels() {

        // The list is read with first() to label the header, so a non-null selection must hold at
        // least one event or first() throws NoSuchElementException.
        uiState.calendarSelectedItem?.also { calendarSelectedEventItem ->

            val day = DateUtils2.getDayFromEvent(calendarSelectedEventItem.first().dateStart).capitalize()
            StickyDateModel(day).apply {
                id("calendar selected date")
            }.addTo(this)


            // Each row id is "calendar" plus the event id, which keeps these rows apart from the
            // rows for the same event in the sections below.
            calendarSelectedEventItem.forEach { event ->
                if (event.isBoosted()) {
                    EventItemBoostedViewHolder(
                            event,
                            activity,
                            event.isInterested,
                            "agenda_list",
                            delegate).apply {
                        id("calendar" + event.id)
                    }.addTo(this)

                } else {
                    EventItemViewHolder(
                            event,
                            activity,
                            event.isInterested,
                            "agenda_list",
                            delegate).apply {
                        id("calendar" + event.id)
                    }.addTo(this)
                }

            }
        }

        // Each tab count is a pair whose first element becomes the model id, so the first elements
        // of the five pairs must differ from each other.
        FilterTabModel(delegate, uiState.interestedCount)
                .id(uiState.interestedCount.first)
                .addTo(this)

        FilterTabModel(delegate, uiState.participatingCount).id(uiState.participatingCount.first).addTo(this)
        FilterTabModel(delegate, uiState.hostingCount).id(uiState.hostingCount.first).addTo(this)

        // Only this tab is conditional: a pair whose second element is 0 leaves the requested tab
        // out of the list.
        FilterTabModel(delegate, uiState.requestedCount)
                .id(uiState.requestedCount.first)
                .addIf(uiState.requestedCount.second > 0, this)

        FilterTabModel(delegate, uiState.historyCount).id(uiState.historyCount.first).addTo(this)


        // The pair's first element decides whether the today row is shown, and its second element
        // is what the row displays. A null pair adds nothing.
        uiState.todayEvent?.also {
            TodayActivityViewHolder(it.second).id("today event").addIf(it.first, this)
        }


        // Added only while loading is true. The empty-state check at the end also requires loading
        // to be false.
        LoaderModel(uiState.loading)
                .id("loader")
                .addIf(uiState.loading, this)

        // The delimiter appears only when the list has events, so an empty but non-null list adds
        // nothing, just like null.
        uiState.pendingRatingEvent?.also { pendingRatingEvent ->
            SectionDelimiterViewHolder(0).id("delimiter rating").addIf(!pendingRatingEvent.isEmpty(), this)
            pendingRatingEvent.forEach { event ->
                if (event.isBoosted()) {
                    EventItemBoostedViewHolder(event,
                            activity,
                            event.isInterested,
                            "agenda_list", delegate).apply {
                        id("rating" + event.id)
                    }.addTo(this)
                } else {
                    EventItemViewHolder(event,
                            activity,
                            event.isInterested,
                            "agenda_list", delegate).apply {
                        id("rating" + event.id)
                    }.addTo(this)
                }
            }

        }

        // Ongoing rows follow the same pattern as the rating rows, with the "ongoing" id prefix.
        uiState.ongoingEvent?.also { ongoingEvent ->
            SectionDelimiterViewHolder(2).id("delimiter ongoing").addIf(!ongoingEvent.isEmpty(), this)
            ongoingEvent.forEach { event ->
                if (event.isBoosted()) {
                    EventItemBoostedViewHolder(event,
                            activity,
                            event.isInterested,
                            "agenda_list", delegate).apply {
                        id("ongoing" + event.id)
                    }.addTo(this)
                } else {
                    EventItemViewHolder(event, activity, event.isInterested, "agenda_list", delegate)
                            .apply {
                                id("ongoing" + event.id)
                            }.addTo(this)
                }
            }
        }

        // Requested rows use the "requested" prefix. Here the boost flag is read as a property
        // rather than through isBoosted().
        uiState.requestedEvent?.also { requestedEvent ->
            SectionDelimiterViewHolder(4).id("delimiter requested").addIf(!requestedEvent.isEmpty(), this)
            requestedEvent.forEach { event ->
                if (event.isBoosted) {
                    EventItemBoostedViewHolder(event,
                            activity,
                            event.isInterested,
                            "agenda_list", delegate).apply {
                        id("requested" + event.id)
                    }.addTo(this)
                } else {
                    EventItemViewHolder(event, activity, event.isInterested, "agenda_list", delegate)
                            .apply {
                                id("requested" + event.id)
                            }.addTo(this)
                }
            }
        }

        // Items here are wrappers rather than events. One item can add a date header, an event
        // row, or both.
        uiState.upcomingEvent?.also { upcomingEvent ->
            SectionDelimiterViewHolder(1).id("delimiter participating").addIf(!upcomingEvent.isEmpty(), this)
            upcomingEvent.forEach { eventItem ->
                eventItem.takeIf { it.dateSeparator }?.apply {
                    date?.also { date ->
                        StickyDateModel(DateUtils2.getDayFromEvent(date).capitalize()).apply {
                            // The header id is the section prefix plus the day string, for example
                            // "participating" followed by that day's label, so the header id
                            // depends on the date.
                            id("participating" + DateUtils2.getDayFromEvent(date))
                        }.addTo(this@AgendaController)
                    }
                }
                // Wrappers without an event, such as pure date separators, add no event row.
                eventItem.event?.also { event ->
                    if (event.isBoosted()) {
                        EventItemBoostedViewHolder(event, activity, event.isInterested, "agenda_list", delegate)
                                .apply {
                                    id("participating" + event.id)
                                }.addTo(this)
                    } else {
                        EventItemViewHolder(event, activity, event.isInterested, "agenda_list", delegate)
                                .apply {
                                    id("participating" + event.id)
                                }.addTo(this)
                    }
                }

            }
        }

        // The lambda parameter is named upcomingEvent but holds the interested list. Headers and
        // rows use the "interested" prefix.
        uiState.interestedEvent?.also { upcomingEvent ->
            SectionDelimiterViewHolder(3).id("delimiter interested").addIf(!upcomingEvent.isEmpty(), this)
            upcomingEvent.forEach { eventItem ->
                eventItem.takeIf { it.dateSeparator }?.apply {
                    date?.also { date ->
                        StickyDateModel(DateUtils2.getDayFromEvent(date).capitalize()).apply {
                            id("interested" + DateUtils2.getDayFromEvent(date))
                        }.addTo(this@AgendaController)
                    }
                }
                eventItem.event?.also { event ->
                    if (event.isBoosted()) {
                        EventItemBoostedViewHolder(event, activity, event.isInterested, "agenda_list", delegate)
                                .apply {
                                    id("interested" + event.id)
                                }.addTo(this)
                    } else {
                        EventItemViewHolder(event, activity, event.isInterested, "agenda_list", delegate)
                                .apply {
                                    id("interested" + event.id)
                                }.addTo(this)
                    }
                }
            }
        }


        // Empty state: no interested, ongoing or upcoming events, no today-event shown, and not loading
        EmptyEventsItem(delegate).id("empty").addIf((uiState.interestedEvent == null || uiState.interestedEvent!!.isEmpty())
                        && (uiState.ongoingEvent == null || uiState.ongoingEvent!!.isEmpty())
                        && (uiState.upcomingEvent == null || uiState.upcomingEvent!!.isEmpty())
                        && (uiState.todayEvent == null || !uiState.todayEvent!!.first)
                        && !uiState.loading, this)


    }

    /**
     * Replaces the whole snapshot rather than merging into it. requestModelBuild then schedules
     * buildModels, which rebuilds every row from the new state, and Epoxy matches old and new rows
     * by their ids.
     */
    fun setData(uiState: EventsUiState) {
        this.uiState = uiState
        requestModelBuild()
    }
}

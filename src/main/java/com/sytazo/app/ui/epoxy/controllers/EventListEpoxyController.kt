/*
 * Builds the event feed from fixed sections in this order: dated items from data, a promoted
 * carousel, a friends carousel or an invite row, an around-me header, the main events with day
 * headers and premium banners, and finally an empty-state row. Flags and lists live in fields that
 * are read during buildModels. setDataEvent replaces the events, clears data, and turns off the
 * invite row and the around-me header before requesting a rebuild. setHideErrorCta changes a flag
 * without rebuilding, so the change takes effect on the next build. One delegate serves the
 * callbacks of every row.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventItem
import com.sytazo.app.ui.event.EventListViewModel
import app.di.AppComponent
import app.launcher.icons.PremiumBannerViewHolder
import contact.holders.ContactAddViewHolder
import holder.ComponentHolder as ViewUtils
import event.ui.EmptyEventViewHolder
import event.ui.EventItemViewHolder
import event.ui.FriendsEventListViewHolder
import event.ui.PromotedEventListViewHolder
import app.feed.models.DelimiterModel
import app.feed.models.H3DelimiterModel
import app.feed.models.SectionHeaderModel
import app.feed.models.StickyDateModel
import strings.capitalizeFirst
import java.util.Date

class EventListEpoxyController(
    private val delegate: EventListDelegate,
    private val activity: Activity,
    private val from: String
) : EpoxyController() {

    /**
     * Starts true; setHideErrorCta sets it to false, and the value is passed to the empty-state
     * row at build time.
     */
    private var hideErrorCta = true
    /**
     * Both start true. setDataEvent sets them to false, and nothing here sets them back.
     */
    private var showInvite = true
    private var showAroundMeTitle = true

    /**
     * Each item carries either an event or a date. setDataEvent replaces this list with an empty
     * one.
     */
    private var data: List<EventItem> = emptyList()
    private var events: List<Event> = emptyList()

    private var promotedEvents: List<Event> = emptyList()
    private var friendEvent: List<Event> = emptyList()

    override fun buildModels() {
        data.forEach {
            if (it.event != null) {
                val event = it.event!!
                val interested = event.isInterested
                EventItemViewHolder(event, activity, interested, from, delegate)
                    .id(event.getid())
                    .addTo(this)
            } else {
                // An item with no event adds a month header only when it has a date. The header is
                // keyed by the month-and-year text before capitalization.
                if (it.date != null) {
                    val date = it.date
                    val title = DateUtils2.getMonthFullWithYear(date)
                        .capitalizeFirst()
                    H3DelimiterModel(title)
                        .id(DateUtils2.getMonthFullWithYear(date)).addTo(this)
                }
            }
        }

        if (promotedEvents.isNotEmpty()) {
            SectionHeaderModel(SectionHeaderModel.SectionType.PROMOTED, delegate)
                .id("promoted_title")
                .addTo(this)
            // The carousel width is read from the window's decor view at build time, and it is 0
            // before that view is laid out.
            PromotedEventListViewHolder(
                activity,
                promotedEvents,
                activity.window.decorView.width,
                delegate
            )
                .id("carousel promoted").addTo(this)

        }

        // Friends events get a carousel framed by two delimiters. Otherwise the invite row shows
        // only while showInvite is true.
        if (friendEvent.isNotEmpty()) {
            DelimiterModel()
                .id("friends_delimiter_top").addTo(this)
            SectionHeaderModel(SectionHeaderModel.SectionType.FRIEND, delegate)
                .id("friends_event_title")
                .addTo(this)

            FriendsEventListViewHolder(
                activity,
                friendEvent,
                activity.window.decorView.width,
                delegate
            )
                .id("carousel_friends").addTo(this)

            DelimiterModel()
                .id("friends_delimiter_bottom").addTo(this)

        } else if (showInvite) {
            ContactAddViewHolder(delegate)
                .id("add_friends").addTo(this)
        }
        SectionHeaderModel(SectionHeaderModel.SectionType.AROUND_ME, delegate)
            .id("around_me")
            .addIf(showAroundMeTitle, this)

        var previousItemDate: Date? = null
        // Banner slots sit before the 6th and 19th events, so a list of 5 or fewer events gets no
        // banner.
        events.forEachIndexed { index, event ->

            if (index == 5 || index == 18) {
                // A banner is added only when a user is loaded and isPremiumOrPro() is false, and
                // a null user adds none. The ids premium5 and premium18 keep the two banners
                // apart.
                val user = (ViewUtils.component as AppComponent).repositories().userRepository().userSingle

                user?.let { nonNullUser ->
                    if (!nonNullUser.isPremiumOrPro()) {
                        PremiumBannerViewHolder(activity)
                            .id("premium$index").addTo(this)
                    }
                }
            }
            // Two events share a day when their starts format to the same string with
            // getLongDateFormat(). A null start on either side counts as a new day. For example,
            // the first event has no previous date, so it always gets a header.
            val isSameDayAsInitial = event.dateStart?.let { dateStart ->
                previousItemDate?.let { previousDate ->
                    DateUtils2.getLongDateFormat()
                        .format(dateStart) == DateUtils2.getLongDateFormat()
                        .format(previousDate)
                }
            } ?: false
            if (!isSameDayAsInitial) {
                StickyDateModel(
                    DateUtils2.getDayFromEvent(
                        event.dateStart
                    )
                        .capitalizeFirst()
                )
                    .id(DateUtils2.getDayFromEvent(event.dateStart))
                    .addTo(this)
            }
            // Stored even when null, so the event after one with a null start always gets a new
            // day header.
            previousItemDate = event.dateStart
            val interested = event.isInterested
            EventItemViewHolder(event, activity, interested, from, delegate)
                .id(event.getid())
                .addTo(this)
        }



        // The empty state shows only when both data and events are empty. It ignores the promoted
        // and friends carousels.
        EmptyEventViewHolder(delegate, hideErrorCta)
            .id("empty").addIf(data.isEmpty() && events.isEmpty(), this)
    }

    fun setDataEvent(nestedData: EventListViewModel.NestedData) {
        data = mutableListOf()
        events = nestedData.events

        showInvite = false
        showAroundMeTitle = false

        requestModelBuild()
    }

    fun setHideErrorCta() {
        hideErrorCta = false
    }

    interface EventListDelegate : EventItemViewHolder.EventItemListener,
        EmptyEventViewHolder.EmptyEventDelegate, PromotedEventListViewHolder.PromotedEventListener,
        ContactAddViewHolder.AddFriendsClickListener,
        FriendsEventListViewHolder.FriendsEventDelegate,
        SectionHeaderModel.ForYouHeaderListener
}

/*
 * Builds the Epoxy model list for a sorted event feed from a MapViewModel.ViewMapState. setData
 * stores the state and requests a rebuild. buildModels then emits, in order: the booster,
 * newcomer, promoted and friends sections (or an add-friends row when there are no friend events),
 * the all-events header and tab bar, and then the main event list for the selected chip. Both list
 * builders place a campaign, premium banners and a discover-place row at fixed event indexes, and
 * the home variant also adds a sticky date header whenever the day changes. setData must run
 * before the first build, because data is lateinit.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.app.Activity
import app.campaign.viewholder.CampaignInstreamViewHolder
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.ui.map.MapViewModel
import contact.holders.ContactAddViewHolder
import app.di.AppComponent
import event.ui.CarrouselEventListViewHolder
import event.ui.EmptyEventViewHolder
import event.ui.EventItemBoostedViewHolder
import event.ui.EventItemViewHolder
import event.ui.FriendsEventListViewHolder
import event.ui.PromotedEventListViewHolder
import app.feed.models.DelimiterModel
import app.feed.models.SectionHeaderModel
import app.feed.models.SectionHeaderModel.SectionType
import app.feed.models.StickyDateModel
import app.event.participants.EventTabModel
import place.PlaceDiscoverViewHolder
import app.launcher.icons.PremiumBannerViewHolder
import strings.StringUtils
import holder.ComponentHolder as ViewUtils
import java.util.Date

class EventSortEpoxyController(private val delegate: CampaignAddDelegate,
                                    private val activity: Activity) : EpoxyController() {

    /**
     * buildModels and every helper read this directly, so a build before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: MapViewModel.ViewMapState


    /**
     * Each call replaces the whole state and schedules a full rebuild, and Epoxy diffs the new
     * models against the old ones by id.
     */
    fun setData(data: MapViewModel.ViewMapState) {
        this.data = data
        requestModelBuild()

    }

    /**
     * Adds only the first campaign, and only when called with index 1, so it lands just before the
     * second event. A null or empty campaign list adds nothing. The fixed id is enough because
     * each build runs only one list builder.
     */
    private fun appendCampaign(index: Int) {
        // Inject campaign
        if (index == 1) {
            data.campaigns?.let { it.firstOrNull() }?.let {
                CampaignInstreamViewHolder(it, delegate = delegate).apply {
                    id("partner_")
                }.also {
                    addInternal(it)
                }
            }
        }
    }

    /**
     * Unknown tab ids fall back to AROUND_ME, the same type as chipAll.
     */
    private fun getTypeFromSort(): SectionType {
        return when (data.selectedTab) {
            R.id.chipNews -> SectionType.NEW
            R.id.chipDistance -> SectionType.DISTANCE
            R.id.chipAll -> SectionType.AROUND_ME
            else -> SectionType.AROUND_ME
        }
    }

    /**
     * lastDate holds the previous event's start. For events on Mon 10:00, Mon 18:00 and Tue 09:00
     * this emits header(Mon), e1, e2, header(Tue), e3. An event with a null dateStart always gets
     * a header and resets lastDate to null, so the next event gets one as well.
     */
    private fun buildModelHome() {
        var lastDate: Date? = null
        data.events.forEachIndexed { index, event ->
            appendCampaign(index)
            // Inject premium state
            if (index == 5 || index == 18) {
                // The banner needs a loaded user: while currentUser has no value, no banner is
                // added. The id carries the index, so the two banners before the 6th and 19th
                // events have distinct ids.
                val user = (ViewUtils.appComponent as AppComponent).provideEventComponent().currentUser().value
                if (user != null && !user.isPremiumOrPro) {
                    val premiumBannerViewHolder = PremiumBannerViewHolder(activity).apply {
                        this.id("premium$index") }
                    addInternal(premiumBannerViewHolder)
                }
            }
            // Inject discover place state
            if (index == 1) {
                // At index 1 the row order is campaign, discover row, date header, event.
                PlaceDiscoverViewHolder(delegate).id("place discorver").let {
                    // addIf adds the model only when showDiscoverPlace is true.
                    it.addIf(data.showDiscoverPlace, this)
                }
            }
            // Add a sticky date header whenever the day changes
            val dateStart = event.dateStart
            // Compares formatted long dates rather than timestamps, so two events on the same day
            // at different times share one header.
            val sameDay = if (dateStart != null && lastDate != null) {
                DateUtils2.longDateFormat.format(dateStart) == DateUtils2.longDateFormat.format(lastDate)
            } else {
                false
            }
            if (!sameDay) {
                val date = DateUtils2.getDayFromEvent(event.dateStart)
                val dateFormat = date.capitalize()
                val stickyDateModel = StickyDateModel(dateFormat).id(DateUtils2.getDayFromEvent(event.dateStart))
                addInternal(stickyDateModel)
            }
            lastDate = event.dateStart
            if (event.isBoosted) {
                EventItemBoostedViewHolder(event, activity, event.isInterested, "map_bottom_sheet", delegate)
                        .id(event.getid()).also { addInternal(it) }
            } else {
                EventItemViewHolder(event, activity, event.isInterested, "map_bottom_sheet", delegate)
                        .id(event.getid()).also { addInternal(it) }
            }

        }
    }

    /**
     * Follows the same walk as buildModelHome but adds no date headers. Here the discover row
     * comes before the fourth event and is added without checking showDiscoverPlace.
     */
    private fun buildModelWithoutDateSplit() {
        data.events.forEachIndexed { index, event ->
            appendCampaign(index)
            // Inject premium state
            if (index == 5 || index == 18) {
                val user = (ViewUtils.appComponent as AppComponent).provideEventComponent().currentUser().value
                if (user != null && !user.isPremiumOrPro) {
                    val premiumBannerViewHolder = PremiumBannerViewHolder(activity).apply {
                        this.id("premium$index") }
                    addInternal(premiumBannerViewHolder)
                }
            }
            // Inject discover place state
            if (index == 3) {
                PlaceDiscoverViewHolder(delegate).id("place discorver").also {
                    addInternal(it)
                }
            }
            if (event.isBoosted) {
                EventItemBoostedViewHolder(event, activity, event.isInterested, "map_bottom_sheet", delegate)
                        .id(event.getid()).also { addInternal(it) }
            } else {
                EventItemViewHolder(event, activity, event.isInterested, "map_bottom_sheet", delegate)
                        .id(event.getid()).also { addInternal(it) }
            }

        }
    }

    /**
     * Section order is fixed, and each optional section is skipped entirely when its list is
     * empty, header included.
     */
    override fun buildModels() {
        if (data.boosterEvents.isNotEmpty()) {
            SectionHeaderModel(SectionType.BOOSTER, delegate).id("boosted_title").also {
                addInternal(it)
            }
            data.boosterEvents.forEach {
                // The "booster_" prefix keeps these ids apart from the plain event ids used in the
                // main list, so the same event can appear in both places.
                EventItemBoostedViewHolder(it, activity, it.isInterested, "map_bottom_sheet", delegate)
                        .id("booster_${it.getid()}").also { addInternal(it) }
            }
        }
        if (data.newComerLimitedActivity.isNotEmpty()) {
            SectionHeaderModel(SectionType.NEWCOMERS, delegate).id("newcomer_only").also { addInternal(it) }
            // The carousel width is read from the decor view when the build runs, not cached.
            val width = activity.window.decorView.width
            CarrouselEventListViewHolder(activity, data.newComerLimitedActivity, width, delegate).id("carousel newcomer").also{ addInternal(it) }
        }

        if (data.promotedEvents.isNotEmpty()) {
            SectionHeaderModel(SectionType.PROMOTED, delegate).id("promoted_title").also {
                addInternal(it) }
            val width = activity.window.decorView.width
            PromotedEventListViewHolder(activity, data.promotedEvents, width, delegate).id("carousel promoted").also{ addInternal(it) }
        }

        // The friends carousel is framed by top and bottom delimiters. When there are no friend
        // events, an add-friends row takes its place.
        if (data.friendEvents.isNotEmpty()) {
                DelimiterModel().id("friends_delimiter_top").also {
                    addInternal(it) }
            SectionHeaderModel(SectionType.FRIEND, delegate).id("friends_event_title").also {
                addInternal(it) }
            val width = activity.window.decorView.width
            FriendsEventListViewHolder(activity, data.friendEvents, width, delegate).id("carousel_friends").also{ addInternal(it) }
            DelimiterModel().id("friends_delimiter_bottom").also {
                addInternal(it) }
        } else {
                ContactAddViewHolder(delegate).id("add_friends").also {
                    addInternal(it) }
        }

        SectionHeaderModel(SectionType.ALL_EVENT, delegate).id("around_me").also{ addInternal(it) }
        EventTabModel(delegate, data.newCount).id("tab").also { addInternal(it) }

        // Only these three chips build event rows. Any other selectedTab leaves just the headers,
        // the tab bar and, if there are no events, the empty state.
        when(data.selectedTab) {
            R.id.chipAll -> buildModelHome()
            R.id.chipNews -> buildModelWithoutDateSplit()
            R.id.chipDistance -> buildModelWithoutDateSplit()
        }

        // Empty state
        EmptyEventViewHolder(delegate, true).id("empty").addIf(data.events.isNullOrEmpty(), this)

    }

    /**
     * Combines every child model's listener interface, so one delegate object handles all
     * callbacks from this feed.
     */
    interface CampaignAddDelegate : EventItemViewHolder.EventItemListener,
        CarrouselEventListViewHolder.CarrouselEventDelegate,
        EventItemBoostedViewHolder.EventItemListener,
        EmptyEventViewHolder.EmptyEventDelegate,
        PromotedEventListViewHolder.PromotedEventListener,
        ContactAddViewHolder.AddFriendsClickListener,
        FriendsEventListViewHolder.FriendsEventDelegate,
        SectionHeaderModel.ForYouHeaderListener,
        CampaignInstreamViewHolder.InstreamAddListener,
        PlaceDiscoverViewHolder.DiscoverListener,
        EventTabModel.TabSelectionListener
}

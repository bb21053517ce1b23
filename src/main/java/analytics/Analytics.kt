/*
 * Declares the app's usage reporting as one interface. The abstract calls each carry one kind of
 * report, and the default methods at the end are shorthand names that forward to them unchanged,
 * so an implementation supplies only the abstract members. Screen names all end in
 * trackScreenViewed and event list rows in trackEventListItemViewed, while share, campaign,
 * purchase and map-setting names go to their matching calls. The onOwner calls take the tracked
 * screen's LifecycleOwner.
 */
package analytics

import androidx.lifecycle.LifecycleOwner
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.campaign.Campaign
import com.sytazo.app.models.filter.FilterEvent
import search.ItemType
import java.util.HashMap

/**
 * What the app reports about its use (AnalyticsImpl sends each call to Firebase Analytics and to the
 * event logger). The onOwner* calls follow the lifecycle of the screen being tracked.
 */
interface Analytics {

    /**
     * [interested] carries the new state of the mark, true when it is set and false when it is
     * removed; [screen] may be null.
     */
    fun trackEventInterested(screen: String?, eventId: String, interested: Boolean)

    fun setUserProperties(props: HashMap<String, Any?>?)

    /**
     * Also reached through trackEventShare, which passes all four arguments unchanged.
     */
    fun trackEventShared(event: Event, app: String, from: String, isContact: Boolean)

    /**
     * Also reached through trackShare, with the same arguments.
     */
    fun trackInviteShared(from: String, app: String, isContact: Boolean)

    fun trackAppRatingNeverShown()

    fun setUserAttributes(user: User)

    fun trackEventRatingShown(screen: String?, eventId: String)

    fun trackEventRatingDismissed(eventId: String)

    fun trackEventRatingCompleted(eventId: String?)

    fun trackStoryShared(type: String?, activityId: String, from: String?)

    fun trackFollowRequestAction(status: String?)

    fun trackEventListItemViewed(from: String, eventId: String)

    fun trackProfileViewed(screen: String?, userId: String)

    fun trackPlaceListItemViewed(screen: String?, placeId: String)

    /**
     * Reached through the trackView overload whose first parameter is an ItemType, which is what
     * tells it apart from the String one.
     */
    fun trackSearchItemViewed(itemType: ItemType?, itemId: String, origin: Boolean)

    fun trackSearchItemClicked(itemType: ItemType?, itemId: String, fromSuggestion: Boolean)

    fun trackCommunityItemViewed(userId: String?)

    fun trackViewEventsResults()

    fun trackViewPlaceResults()

    fun trackViewUsersResults()

    fun trackMapSearchClicked()

    fun trackEventViewed(from: String, eventId: String)

    fun trackEventAction(action: String?, event: Event?)

    fun trackEventCommentAdded(eventId: String)

    fun trackEventCommentDeleted(eventId: String?)

    fun trackMessageSent()

    fun trackContactPermissionCta(screen: String?)

    fun trackEventFilterShown()

    fun trackAppRatingShown()

    fun trackAppRatingDismissed()

    fun trackAppRatingCompleted()

    fun saveEventFilter(filterEvent: FilterEvent)

    fun trackCampaignItemClicked(campaign: Campaign, from: String?, type: String?)

    fun trackCampaignItemViewed(campaign: Campaign, from: String, type: String?)

    fun trackMapMarkerFocused(eventId: String)

    /**
     * Reached through logMapSettingsChanged; [marker] is an Int code and [style] a name.
     */
    fun trackMapStyleChanged(marker: Int, style: String)

    fun trackMapSearchCity(city: String?)

    fun trackSupportUsShown(from: String?)

    /**
     * Also reached through logPurchase, so that name reports a payment start and not a completed
     * donation.
     */
    fun trackPaymentStarted(productId: String?, amount: Double)

    fun trackDonationCompleted(productId: String?)

    fun trackNativeRating(completed: Boolean)

    fun trackEarlyAccessRequest(type: String)

    /**
     * The one-argument trackEvent ends here, so trackEvent("x") counts as a call-to-action click
     * and not as a screen view.
     */
    fun trackCtaClicked(type: String?)

    fun onOwnerCreate(owner: LifecycleOwner)

    fun onOwnerStart(owner: LifecycleOwner)

    fun onOwnerResume(owner: LifecycleOwner)

    /**
     * Pause, stop and destroy accept a null owner, while create, start and resume require one.
     */
    fun onOwnerPause(owner: LifecycleOwner?)

    fun onOwnerStop(owner: LifecycleOwner?)

    fun onOwnerDestroy(owner: LifecycleOwner?)

    /**
     * Most shorthand names below end here with their arguments unchanged, so log("Map", null) and
     * trackScreen("Map", null) report the same thing.
     */
    fun trackScreenViewed(currentScreen: String, from: String?)

    /**
     * Reached through the three-argument trackEvent and through trackPlaceEvent, so an event id
     * passed to either arrives in [placeId].
     */
    fun trackScreenItemViewed(screen: String?, from: String?, placeId: String)

    fun setUserProfile(user: User)

    /*
     * The short names the screens and repositories report under, over the calls above.
     */
    fun track(name: String, from: String? = null) = trackScreenViewed(name, from)

    /**
     * Unlike track, this name and the ones after it give [from] no default, so it must always be
     * passed, even as null.
     */
    fun log(name: String, from: String?) = trackScreenViewed(name, from)

    fun logEvent(name: String, from: String?) = trackScreenViewed(name, from)

    fun trackScreen(name: String, from: String?) = trackScreenViewed(name, from)

    fun trackEvent(name: String) = trackCtaClicked(name)

    /**
     * A call such as trackEvent("x", null) resolves here, since this is the only two-argument
     * overload; the event goes to trackEventAction.
     */
    fun trackEvent(action: String, event: Event?) = trackEventAction(action, event)

    fun trackEvent(name: String, from: String?, itemId: String) = trackScreenItemViewed(name, from, itemId)

    fun trackPlaceEvent(name: String, from: String?, placeId: String) = trackScreenItemViewed(name, from, placeId)

    fun logPurchase(productId: String?, amount: Double) = trackPaymentStarted(productId, amount)

    fun logScreen(context: String, from: String?) = trackScreenViewed(context, from)

    fun logSupportUsShown(from: String?) = trackSupportUsShown(from)

    fun logScreenView(name: String, from: String?) = trackScreenViewed(name, from)

    fun trackScreenView(name: String, from: String?) = trackScreenViewed(name, from)

    fun logSheetOpened(name: String, from: String?) = trackScreenViewed(name, from)

    /** An event row seen for 3 seconds in a list (the map's list, the search results, the feeds). */
    fun trackView(from: String, eventId: String) = trackEventListItemViewed(from, eventId)

    /**
     * Has the same target as trackView(from, eventId) and logEventViewed, so the three names
     * report the same thing.
     */
    fun trackSearchEvent(from: String, eventId: String) = trackEventListItemViewed(from, eventId)

    fun logEventViewed(from: String, eventId: String) = trackEventListItemViewed(from, eventId)

    /** A search result row seen for 3 seconds; [origin] is the row's own flag (suggested or searched). */
    fun trackView(itemType: ItemType?, itemId: String, origin: Boolean) = trackSearchItemViewed(itemType, itemId, origin)

    fun logMapSettingsChanged(marker: Int, style: String) = trackMapStyleChanged(marker, style)

    fun trackEventShare(event: Event, app: String, from: String, isContact: Boolean) = trackEventShared(event, app, from, isContact)

    fun trackShare(from: String, app: String, isContact: Boolean) = trackInviteShared(from, app, isContact)

    /**
     * Covers campaign clicks only; campaign views go through trackCampaignItemViewed, which takes
     * a non-null [from].
     */
    fun trackCampaignClick(campaign: Campaign, from: String?, type: String?) = trackCampaignItemClicked(campaign, from, type)
}

/*
 * Implements the Analytics interface by turning each UI action into a named event that goes to
 * Firebase Analytics and, for most events, to the app's own EventLogger. The usual path builds a
 * Bundle of parameters and passes it with the event name to EventMapper.create. It then copies the
 * same keys again into the object that call returns and passes that object to logger.send under
 * the same name. A few methods call firebaseAnalytics.logEvent directly and skip the logger, and
 * one reports only to the logger. User-level state is pushed separately through setUserAttributes
 * and setUserProfile, and the only lifecycle callback with behavior is pause, which flushes the
 * logger.
 */
package com.sytazo.app.analytics

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import events.EventMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.sytazo.app.libs.utils.DateUtils2 as AgeUtils
import com.sytazo.app.libs.utils.FilterUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventAnalytic
import com.sytazo.app.models.User
import com.sytazo.app.models.campaign.Campaign
import com.sytazo.app.models.filter.FilterEvent
import mapping.UserMapper
import settings.SettingsStore
import search.ItemType
import analytics.Analytics
import session.SessionManager
import eventlog.EventLogger
import java.text.SimpleDateFormat
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no mutable state of its own: all three fields are read-only collaborators, and the methods
 * work only on their arguments, these fields and static helpers such as SessionManager, UserMapper
 * and SettingsStore.
 */
class AnalyticsImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val logger: EventLogger,
    private val gson: Gson
) : Analytics {
    /**
     * Sends event_interested with the event id, the source screen and the new interest flag;
     * screen may be null and is passed through unchanged to both payloads.
     */
    override fun trackEventInterested(
        screen: String?,
        eventId: String,
        interested: Boolean
    ) {

        // Bundle form of the parameters for EventMapper.create. The same three keys are written
        // again below into the returned object, so a key added here must also be added there to
        // keep both payloads aligned.
        val params = Bundle().apply {
            putString("activity_id", eventId)
            putString("from", screen)
            putBoolean("is_interested", interested)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_interested")
        // If any put throws JSONException, the remaining puts are skipped, but the event is still
        // sent below with the keys added so far.
        try {
            eventParams.put("from", screen)
            eventParams.put("activity_id", eventId)
            eventParams.put("is_interested", interested)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("event_interested", eventParams)
    }

    /**
     * Forwards the map straight to the logger; Firebase user properties are not touched here,
     * unlike in setUserAttributes.
     */
    override fun setUserProperties(props: HashMap<String, Any?>?) {
        logger.setUserProperties(props)
    }

    override fun trackEventShared(
        event: Event,
        app: String,
        from: String,
        isContact: Boolean
    ) {

        // Used only for the logger payload. Gson serializes it and the string is parsed back into
        // a JSONObject, so it nests as an object under activity; the Firebase bundle carries just
        // the id and flags.
        val eventAnalytic = EventAnalytic(event)


        val params = Bundle().apply {
            putString("activity_id", event.getid())
            putString("app", app)
            putString("from", from)
            putBoolean("is_contact", isContact)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_shared")
        try {
            eventParams.put("activity_id", event.getid())
            eventParams.put("from", from)
            eventParams.put("is_contact", isContact)
            // app is put last, so a JSONException while parsing the Gson output leaves app out of
            // the logger payload.
            eventParams.put("activity", JSONObject(gson.toJson(eventAnalytic)))
            eventParams.put("app", app)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("event_shared", eventParams)

    }

    /**
     * Same shape as trackEventShared but without an event: only the source, the target app and
     * whether a contact was picked.
     */
    override fun trackInviteShared(
        from: String,
        app: String,
        isContact: Boolean
    ) {

        val params = Bundle().apply {
            putString("from", from)
            putString("app", app)
            putBoolean("is_contact", isContact)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "invite_shared")
        try {
            eventParams.put("from", from)
            eventParams.put("app", app)
            eventParams.put("is_contact", isContact)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("invite_shared", eventParams)
    }

    /**
     * Parameterless events like this one skip EventMapper: Firebase gets the name with a null
     * bundle and the logger gets the name alone.
     */
    override fun trackAppRatingNeverShown() {

        firebaseAnalytics.logEvent("app_rating_never_shown", null)

        logger.send("app_rating_never_shown")
    }

    /**
     * Identifies the user to both sinks by the session id, not by user.id, which is stored only as
     * the user_id property. It then mirrors profile fields into Firebase user properties. Optional
     * fields that are null are not written, and nothing here clears a value set earlier.
     */
    override fun setUserAttributes(user: User) {

        val sessionId = SessionManager.getSessionId()
        firebaseAnalytics.setUserId(sessionId)
        logger.setUserId(SessionManager.getSessionId())

        // UserMapper builds the property map for the logger; Firebase gets its own per-field
        // properties below instead of this map.
        val props = UserMapper.userProperties(user)
        logger.setUserProperties(props)

        // device_os is also persisted in SettingsStore through a fresh instance, besides being set
        // as a Firebase property.
        SettingsStore().put("device_os", "Android")
        firebaseAnalytics.setUserProperty("device_os", "Android")
        firebaseAnalytics.setUserProperty("user_id", user.id)
        if (user.birthday != null) {
            // Birthdays are expected as day/month/year. SimpleDateFormat is lenient by default, so
            // 31/02/2000 rolls over to 2 March 2000. Text that does not match at all makes parse
            // throw ParseException, which is not caught here and ends the method before the
            // remaining properties are set.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val d = sdf.parse(user.birthday)
            if (d != null) {
                // Stores the birthday as epoch milliseconds in text form. With a UTC default time
                // zone, 01/01/1970 becomes 0 and 02/01/1970 becomes 86400000; the formatter uses
                // the device's default zone, so the value depends on it.
                firebaseAnalytics.setUserProperty("user_age_time", d.time.toString())
                // The age value is computed by AgeUtils from the whole user, not from the date
                // parsed above.
                firebaseAnalytics.setUserProperty(
                    "user_age_value",
                    AgeUtils.getAgeFromBirthday(user)
                )
            }
        }
        if (user.gender != null) {
            firebaseAnalytics.setUserProperty("user_gender", user.gender)
        }
        // Written only when radius is set, as its toString text.
        val radius = user.radius
        if (radius != null) {
            radius.toInt()
            firebaseAnalytics.setUserProperty("user_radius", user.radius.toString())
        }
        if (user.device.brand != null) {
            firebaseAnalytics.setUserProperty("device_brand", user.device.brand)
        }
        if (user.device.model != null) {
            firebaseAnalytics.setUserProperty("device_model", user.device.model)
        }
        // versionName is stored under the app_name property key, while app_code below holds
        // versionCode.
        if (user.device.versionName != null) {
            firebaseAnalytics.setUserProperty("app_name", user.device.versionName)
        }
        // versionCode and sdk follow the radius pattern: a null value writes nothing, otherwise
        // its toString text is stored.
        val versionCode = user.device.versionCode
        if (versionCode != null) {
            versionCode.toInt()
            firebaseAnalytics.setUserProperty("app_code", user.device.versionCode.toString())
        }
        val sdk = user.device.sdk
        if (sdk != null) {
            sdk.toInt()
            firebaseAnalytics.setUserProperty("device_sdk", user.device.sdk.toString())
        }

        user.statistics.activityCount

        // Unlike the optional fields above, activity_count is written on every call, taken from
        // user.statistics.
        firebaseAnalytics.setUserProperty(
            "activity_count",
            user.statistics.activityCount.toString()
        )
    }

    /**
     * from is added only when screen is neither null nor empty, in both payloads, so an empty
     * screen name gives an event without a from key.
     */
    override fun trackEventRatingShown(screen: String?, eventId: String) {

        val params = Bundle().apply {
            putString("activity_id", eventId)
            if (!screen.isNullOrEmpty()) {
                putString("from", screen)
            }
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_rating_shown")
        try {
            eventParams.put("activity_id", eventId)
            if (!screen.isNullOrEmpty()) {
                eventParams.put("from", screen)
            }
        } catch (jse: JSONException) {
            // ignore
        }
        logger.send("event_rating_shown", eventParams)
    }

    /**
     * Sent as event_rating_dismiss; the name string in the create call and in the logger call must
     * stay identical.
     */
    override fun trackEventRatingDismissed(eventId: String) {

        val params = Bundle().apply {
            putString("activity_id", eventId)
        }


        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_rating_dismiss")
        try {
            eventParams.put("activity_id", eventId)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("event_rating_dismiss", eventParams)
    }

    /**
     * Accepts a null id, which is written unchanged into both payloads.
     */
    override fun trackEventRatingCompleted(eventId: String?) {

        val params = Bundle().apply {
            putString("activity_id", eventId)
        }


        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_rating_completed")
        try {
            eventParams.put("activity_id", eventId)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("event_rating_completed", eventParams)
    }


    /**
     * from is left out only when null, so an empty string is still sent; trackEventRatingShown
     * drops empty values as well.
     */
    override fun trackStoryShared(
        type: String?,
        activityId: String,
        from: String?
    ) {

        val params = Bundle().apply {
            putString("type", type)
            putString("activity_id", activityId)
            if (from != null) {
                putString("from", from)
            }
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "story_share")
        try {
            if (from != null) {
                eventParams.put("from", from)
            }
            eventParams.put("type", type)
            eventParams.put("activity_id", activityId)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("story_share", eventParams)
    }

    /**
     * status is the only parameter, passed through unchanged and possibly null.
     */
    override fun trackFollowRequestAction(status: String?) {

        val params = Bundle().apply {
            putString("status", status)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "follow_request_action")
        try {
            eventParams.put("status", status)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("follow_request_action", eventParams)
    }

    /**
     * Shares the list_item_viewed name with trackPlaceListItemViewed; the type value activity and
     * the activity_id key tell the two apart. The Logger.log line writes only to the local log,
     * separate from the analytics sinks.
     */
    override fun trackEventListItemViewed(
        from: String,
        eventId: String
    ) {
        Logger.log("eventViewedListItem $eventId from $from")

        val params = Bundle().apply {
            putString("from", from)
            putString("activity_id", eventId)
            putString("type", "activity")
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "list_item_viewed")
        try {
            eventParams.put("from", from)
            eventParams.put("activity_id", eventId)
            eventParams.put("type", "activity")
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("list_item_viewed", eventParams)
    }

    override fun trackProfileViewed(
        screen: String?,
        userId: String
    ) {

        val params = Bundle().apply {
            putString("from", screen)
            putString("user_id", userId)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "profile_viewed")
        try {
            eventParams.put("from", screen)
            eventParams.put("user_id", userId)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("profile_viewed", eventParams)

    }

    /**
     * Place counterpart of trackEventListItemViewed: type is place, and the id goes under place_id
     * instead of activity_id.
     */
    override fun trackPlaceListItemViewed(
        screen: String?,
        placeId: String
    ) {

        val params = Bundle().apply {
            putString("from", screen)
            putString("place_id", placeId)
            putString("type", "place")
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "list_item_viewed")
        try {
            eventParams.put("from", screen)
            eventParams.put("place_id", placeId)
            eventParams.put("type", "place")
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("list_item_viewed", eventParams)

    }

    /**
     * search_type carries the enum constant name, or null when no type is given; origin is
     * reported under from_suggestion.
     */
    override fun trackSearchItemViewed(
        itemType: ItemType?,
        itemId: String,
        origin: Boolean
    ) {
        Logger.log("searchItemViewed $itemType from $itemId")

        val params = Bundle().apply {
            putString("item_id", itemId)
            putString("search_type", itemType?.name)
            putBoolean("from_suggestion", origin)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "search_item_viewed")
        try {
            eventParams.put("item_id", itemId)
            eventParams.put("search_type", itemType?.name)
            eventParams.put("from_suggestion", origin)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("search_item_viewed", eventParams)
    }

    /**
     * Same keys as trackSearchItemViewed under a different event name, so views and clicks can be
     * compared key by key.
     */
    override fun trackSearchItemClicked(
        itemType: ItemType?,
        itemId: String,
        fromSuggestion: Boolean
    ) {
        Logger.log("searchItemClicked $itemType from $itemId")

        val params = Bundle().apply {
            putString("item_id", itemId)
            putString("search_type", itemType?.name)
            putBoolean("from_suggestion", fromSuggestion)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "search_item_clicked")
        try {
            eventParams.put("item_id", itemId)
            eventParams.put("search_type", itemType?.name)
            eventParams.put("from_suggestion", fromSuggestion)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("search_item_clicked", eventParams)

    }

    /**
     * Goes only to Firebase through logEvent, bypassing EventMapper and the logger; type is fixed
     * to user.
     */
    override fun trackCommunityItemViewed(userId: String?) {
        Logger.log("communityItemViewed $userId")

        val params = Bundle().apply {
            putString("user_id", userId)
            putString("type", "user")
        }

        firebaseAnalytics.logEvent("community_item_viewed", params)

        // not send to own logger
    }

    /**
     * These three result-view events, like trackAppRatingCompleted, go only to Firebase and carry
     * no parameters.
     */
    override fun trackViewEventsResults() {
        firebaseAnalytics.logEvent("view_events_results", null)
    }

    override fun trackViewPlaceResults() {
        firebaseAnalytics.logEvent("view_place_results", null)
    }

    override fun trackViewUsersResults() {
        firebaseAnalytics.logEvent("view_users_results", null)
    }

    /**
     * Sent here without parameters; trackMapSearchCity uses the same map_search_clicked name with
     * a city key, so the logger sees both variants under one name.
     */
    override fun trackMapSearchClicked() {

        firebaseAnalytics.logEvent("map_search_clicked", null)

        logger.send("map_search_clicked")
    }

    /**
     * Detail-view counterpart of the list item event, carrying only the source and the activity
     * id.
     */
    override fun trackEventViewed(from: String, eventId: String) {

        val params = Bundle().apply {
            putString("from", from)
            putString("activity_id", eventId)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_viewed")
        try {
            eventParams.put("from", from)
            eventParams.put("activity_id", eventId)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("event_viewed", eventParams)

    }

    /**
     * With a null event only status is sent, though EventAnalytic is still built from the null.
     * The Bundle stores eventAnalytic through putSerializable, which requires EventAnalytic to be
     * Serializable. The logger payload gets the object itself, not the Gson JSON used in
     * trackEventShared; participant_count is text, so 12 becomes "12".
     */
    override fun trackEventAction(action: String?, event: Event?) {

        val eventAnalytic = EventAnalytic(event)

        val params = Bundle().apply {
            putString("status", action)
            if (event != null) {
                putString("participant_count", event.participantsCount.toString())
                putSerializable("activity", eventAnalytic)
                putString("activity_id", event.getid())
            }
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_action")
        try {
            eventParams.put("status", action)
            if (event != null) {
                eventParams.put("participant_count", event.participantsCount.toString())
                eventParams.put("activity", eventAnalytic)
                eventParams.put("activity_id", event.getid())
            }
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("event_action", eventParams)


    }

    override fun trackEventCommentAdded(eventId: String) {

        val params = Bundle().apply {
            putString("activity_id", eventId)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_comment_added")
        try {
            eventParams.put("activity_id", eventId)
        } catch (jse: JSONException) {
            // ignore
        }
        logger.send("event_comment_added", eventParams)
    }

    /**
     * Unlike trackEventCommentAdded, this accepts a null id and writes it unchanged.
     */
    override fun trackEventCommentDeleted(eventId: String?) {

        val params = Bundle().apply {
            putString("activity_id", eventId)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "event_comment_deleted")
        try {
            eventParams.put("activity_id", eventId)
        } catch (jse: JSONException) {
            // ignore
        }
        logger.send("event_comment_deleted", eventParams)
    }

    override fun trackMessageSent() {
        firebaseAnalytics.logEvent("message_sent", null)

        logger.send("message_sent")
    }

    /**
     * Sent as cta_clicked with type contact_permission, the same name trackCtaClicked uses for
     * other types. Firebase gets the Bundle directly and the logger gets a plain HashMap, so
     * EventMapper is not involved.
     */
    override fun trackContactPermissionCta(screen: String?) {

        val params = Bundle().apply {
            putString("type", "contact_permission")
            putString("from", screen)
        }

        val eventParams = hashMapOf<String, Any?>()
        try {
            eventParams.put("from", screen)
            eventParams.put("type", "contact_permission")
        } catch (jse: JSONException) {
            // ignore
        }

        firebaseAnalytics.logEvent("cta_clicked", params)

        logger.send("cta_clicked", eventParams)
    }

    override fun trackEventFilterShown() {

        firebaseAnalytics.logEvent("event_filter_shown", null)

        logger.send("event_filter_shown")
    }

    override fun trackAppRatingShown() {

        firebaseAnalytics.logEvent("app_rating_shown", null)

        logger.send("app_rating_shown")
    }

    /**
     * Goes to both sinks, whereas trackAppRatingCompleted below goes only to Firebase.
     */
    override fun trackAppRatingDismissed() {

        firebaseAnalytics.logEvent("app_rating_dismiss", null)

        logger.send("app_rating_dismiss")

    }

    override fun trackAppRatingCompleted() {

        firebaseAnalytics.logEvent("app_rating_completed", null)
    }

    /**
     * Firebase and the logger each get their own conversion of the same filter, a Bundle from
     * getFilterForAnalytics and JSON from getFilterForAnalyticsAsJson. The two payloads match only
     * if both converters cover the same fields.
     */
    override fun saveEventFilter(filterEvent: FilterEvent) {
        val bundle = FilterUtils.getFilterForAnalytics(filterEvent)

        firebaseAnalytics.logEvent("event_filter_saved", bundle)

        val bundleJson = FilterUtils.getFilterForAnalyticsAsJson(filterEvent)
        logger.send("event_filter_saved", bundleJson)
    }

    /**
     * item_id holds the campaign id; from and type are nullable and passed through unchanged.
     */
    override fun trackCampaignItemClicked(campaign: Campaign, from: String?, type: String?) {
        val bundle = Bundle().apply {
            putString("item_id", campaign.campaignId)
            putString("from", from)
            putString("type", type)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, bundle, "campaign_item_clicked")
        try {
            eventParams.put("item_id", campaign.campaignId)
            eventParams.put("from", from)
            eventParams.put("type", type)
        } catch (jse: JSONException) {
            // ignore
        }
        logger.send("campaign_item_clicked", eventParams)
    }

    /**
     * Same keys as trackCampaignItemClicked, but from is non-null here while type may still be
     * null.
     */
    override fun trackCampaignItemViewed(campaign: Campaign, from: String, type: String?) {
        val bundle = Bundle().apply {
            putString("item_id", campaign.campaignId)
            putString("from", from)
            putString("type", type)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, bundle, "campaign_item_viewed")
        try {
            eventParams.put("item_id", campaign.campaignId)
            eventParams.put("from", from)
            eventParams.put("type", type)
        } catch (jse: JSONException) {
            // ignore
        }
        logger.send("campaign_item_viewed", eventParams)
    }

    /**
     * Goes only to Firebase; the logger never receives marker focus events.
     */
    override fun trackMapMarkerFocused(eventId: String) {
        val bundle = Bundle().apply {
            putString("activity_id", eventId)
        }
        firebaseAnalytics.logEvent("map_marker_focused", bundle)

        // skip logger
    }

    /**
     * map_marker is written as an Int in both payloads, not as text.
     */
    override fun trackMapStyleChanged(marker: Int, style: String) {
        val bundle = Bundle().apply {
            putString("map_style", style)
            putInt("map_marker", marker)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, bundle, "map_style_changed")
        try {
            eventParams.put("map_style", style)
            eventParams.put("map_marker", marker)
        } catch (jse: JSONException) {
            // ignore
        }
        logger.send("map_style_changed", eventParams)
    }

    override fun trackMapSearchCity(city: String?) {
        val bundle = Bundle().apply {
            putString("city", city)
        }

        val eventParams = EventMapper.create(firebaseAnalytics, bundle, "map_search_clicked")
        try {
            eventParams.put("city", city)
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("map_search_clicked", eventParams)
    }

    /**
     * Only the shown variant of support_us is sent from this class, marked by the fixed type
     * shown.
     */
    override fun trackSupportUsShown(from: String?) {
        val params = Bundle().apply {
            putString("from", from)
            putString("type", "shown")
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "support_us")
        try {
            eventParams.put("from", from)
            eventParams.put("type", "shown")
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("support_us", eventParams)
    }

    /**
     * provider and type are fixed to google_pay and donation, and amount stays a Double, so 4.99
     * is numeric in both payloads. Logger.log runs inside the apply block before the keys are put
     * and writes the product id only to the local log.
     */
    override fun trackPaymentStarted(productId: String?, amount: Double) {
        val params = Bundle().apply {

            Logger.log(productId)

            putString("provider", "google_pay")
            putDouble("amount", amount)
            putString("product_id", productId)
            putString("type", "donation")
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "payment_started")
        try {
            eventParams.put("provider", "google_pay")
            eventParams.put("amount", amount)
            eventParams.put("product_id", productId)
            eventParams.put("type", "donation")
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("payment_started", eventParams)
    }

    /**
     * Sent as payment_completed to pair with payment_started, with the same fixed provider and
     * type but no amount.
     */
    override fun trackDonationCompleted(productId: String?) {

        val params = Bundle().apply {

            Logger.log(productId)

            putString("provider", "google_pay")
            putString("product_id", productId)
            putString("type", "donation")
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "payment_completed")
        try {
            eventParams.put("provider", "google_pay")
            eventParams.put("product_id", productId)
            eventParams.put("type", "donation")
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("payment_completed", eventParams)
    }

    /**
     * Exactly one flag is set, always to true: completed=true gives {completed: true} and
     * completed=false gives {shown: true}, so the other key is absent rather than false.
     */
    override fun trackNativeRating(completed: Boolean) {
        val params = Bundle().apply {
            if (completed) {
                putBoolean("completed", true)
            } else {
                putBoolean("shown", true)
            }
        }

        firebaseAnalytics.logEvent("native_rating", params)

        // skip logger
    }

    /**
     * Reaches the logger only, with the argument stored under user_type; Firebase is not called.
     */
    override fun trackEarlyAccessRequest(type: String) {

        val eventParams = hashMapOf<String, Any?>()
        try {
            eventParams["user_type"] = type
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("early_access_request", eventParams)
    }

    /**
     * Firebase gets the Bundle and the logger a HashMap, each with only type, under the
     * cta_clicked name shared with trackContactPermissionCta. Here the Bundle is named eventParams
     * and the map params, the reverse of the naming in the other methods.
     */
    override fun trackCtaClicked(type: String?) {
        val eventParams = Bundle().apply {
            putString("type", type)
        }

        val params = hashMapOf<String, Any?>()
        try {
            params["type"] = type
        } catch (jse: JSONException) {
            // ignore
        }

        firebaseAnalytics.logEvent("cta_clicked", eventParams)

        logger.send("cta_clicked", params)
    }

    override fun onOwnerCreate(owner: LifecycleOwner) {}

    override fun onOwnerStart(owner: LifecycleOwner) {
    }

    override fun onOwnerResume(owner: LifecycleOwner) {

    }

    /**
     * The only lifecycle hook with behavior: logger.flush runs each time the owner pauses.
     */
    override fun onOwnerPause(owner: LifecycleOwner?) {
        logger.flush()
    }

    override fun onOwnerStop(owner: LifecycleOwner?) {
    }

    override fun onOwnerDestroy(owner: LifecycleOwner?) {}

    /**
     * from is included only when non-null; trackScreenItemViewed reuses the screen_viewed name and
     * adds item_id.
     */
    override fun trackScreenViewed(currentScreen: String, from: String?) {

        val params = Bundle().apply {
            putString("screen", currentScreen)
            if (from != null) {
                putString("from", from)
            }
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "screen_viewed")
        try {
            eventParams.put("screen", currentScreen)
            if (from != null) {
                eventParams.put("from", from)
            }
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("screen_viewed", eventParams)
    }

    /**
     * The placeId argument is written under item_id, and screen may be null. The event is sent as
     * screen_viewed, the same name trackScreenViewed uses.
     */
    override fun trackScreenItemViewed(
        screen: String?,
        from: String?,
        placeId: String
    ) {

        val params = Bundle().apply {
            putString("screen", screen)
            putString("item_id", placeId)
            if (from != null) {
                putString("from", from)
            }
        }

        val eventParams = EventMapper.create(firebaseAnalytics, params, "screen_viewed")
        try {
            eventParams.put("screen", screen)
            eventParams.put("item_id", placeId)
            if (from != null) {
                eventParams.put("from", from)
            }
        } catch (jse: JSONException) {
            // ignore
        }

        logger.send("screen_viewed", eventParams)
    }

    /**
     * Sends the logger the same UserMapper map that setUserAttributes builds. It then sets
     * show_community to true unconditionally, as a Boolean in SettingsStore and as the text "true"
     * in Firebase.
     */
    override fun setUserProfile(user: User) {

        val setUserProperties = UserMapper.userProperties(user)
        logger.setUserProperties(setUserProperties)

        val showCommunity = true
        SettingsStore().put("show_community", showCommunity)
        firebaseAnalytics.setUserProperty("show_community", showCommunity.toString())
    }
}

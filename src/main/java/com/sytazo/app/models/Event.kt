/*
 * Holds one event's data, with checks the screens ask about it: whether it is full, past, ongoing
 * or boosted, and what the signed-in user may do with it. Several checks compare fields with the
 * current user's id from SessionManager, so their answers depend on who is signed in. Participant,
 * interested and request counts come from the nullable statistics object; the increment methods
 * change those counts in place and do nothing while statistics is null. Two secondary constructors
 * build either a fresh event for a creator or a copy of an existing event.
 */
package com.sytazo.app.models

import android.net.Uri
import com.google.firebase.firestore.Exclude as Excluded
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.statistics.EventStatistics
import com.sytazo.app.models.unsplash.UnsplashPhoto
import app.di.AppComponent
import session.SessionManager
import holder.ComponentHolder as ViewUtils
import java.util.Calendar
import java.util.Date
import java.util.Objects

class Event() : Base() {
    /**
     * Starts a new event for this user: interest is taken from the user, the cap is 10
     * participants, and the id comes from a new document reference under "activities".
     */
    constructor(user: User) : this() {
        interest = user.interest
        creatorId = SessionManager.getCurrentUserId()
        participantMax = 10
        creator = user

        val reference =
            SessionManager.getIdGenerator().collection("activities").document()

        id = reference.id
    }

    /**
     * Constructor for make a copy of event
     */
    constructor(event: Event) : this() {
        // The copy keeps the same id. It clears creator, promoted, comments, commentCount,
        // userActionStatuses and creatorUpcomingActivities. Participants, lastParticipants,
        // statistics, place, placeId and boosted are not copied, so they keep their defaults.
        // Object fields such as location and limitations are assigned by reference, so both events
        // share those instances.
        title = event.title
        interest = event.interest
        description = event.description
        link = event.link
        creator = null
        bannerUrl = event.bannerUrl
        dateStart = event.dateStart
        dateEnd = event.dateEnd
        location = event.location
        creatorId = event.creatorId
        promoted = null
        meetingPoint = event.meetingPoint
        participantMax = event.participantMax
        type = event.type
        status = event.status
        bannerProvider = event.bannerProvider
        lastComments = HashSet()
        commentCount = null
        bannerProviderData = event.bannerProviderData
        userActionStatuses = HashMap()
        limitations = event.limitations
        price = event.price
        priceCreator = event.priceCreator
        priceCurrency = event.priceCurrency
        priceFromCreate = event.priceFromCreate
        isPaid = event.isPaid
        access = event.access
        tipEnabled = event.tipEnabled
        id = event.id
        bannerUri = event.bannerUri
        isInterested = event.isInterested
        creatorUpcomingActivities = ArrayList()
        originalActivityId = event.originalActivityId
        dateLeavingLimit = event.dateLeavingLimit
        participantApprovalType = event.participantApprovalType
    }

    /**
     * Firestore leaves id out when it writes the event; the id is set separately through setid or
     * the constructors.
     */
    @Excluded
    var id: String = ""
    @Transient
    var isNew: Boolean = false
    var access: String? = "public"
    var authBlockedUserIds: List<User> = ArrayList()
    var boostable: Boolean = false
        private set
    /**
     * Read by isBoosted as an expiry time: the event counts as boosted only while this date is
     * still in the future.
     */
    var boosted: Date? = null
    /**
     * Only its size is used in getRequestCount, where it is subtracted from the pending request
     * count of the host's own event.
     */
    var participationRequestSkippedUserIds: HashMap<String, Any?> = HashMap()
    var creatorUpcomingActivities: List<Event> = ArrayList()
    var interest: String = "chatting"
    var lastComments: HashSet<EventComment> = HashSet()
    var title: String = ""
    var limitations: Limitations? = Limitations()
    var mutedIds: HashMap<String, Boolean> = HashMap()
    var lastParticipants: ArrayList<User> = ArrayList()
    var participants: HashMap<String, User> = HashMap()
    var priceCurrency: String = "EUR"
    var promoted: Boolean? = false
    var status: String = "active"
    var userActionStatuses: HashMap<String, String> = HashMap()
    var created: Date? = null
        private set
    var participantApprovalType: String = "auto-accept"
    var participationRequestUserIds: HashMap<String, Any?> = HashMap()
    var statistics: EventStatistics? = null
    var description: String? = null
    var link: String? = null
    var creator: User? = null
    var bannerUrl: String? = null
    var dateStart: Date? = null
    var dateEnd: Date? = null
    var location: Location? = null
    var creatorId: String? = null
    var meetingPoint: Location? = null
    var participantMax: Int = 0
    var type: String? = null
    var bannerProvider: String? = null
    var commentCount: Int? = null
    var bannerProviderData: UnsplashPhoto? = null
    var price: Int? = null
    var priceCreator: Int? = null
    var priceFromCreate: Int? = null
    var isPaid: Boolean = false
    var tipEnabled: Boolean = false
    var placeId: String? = null
    var bookingCount: Int = 0
        private set
    var place: Place? = null

    @Excluded
    @Transient
    var bannerUri: Uri? = null

    @Transient
    var isInterested: Boolean = false

    var originalActivityId: String? = null
    var dateLeavingLimit: Date? = null
    var isMutable: Boolean = false

    @Transient
    var calculatedDistance: Int = 0

    /** The distance in metres, under the name the map's sorting reads. */
    val distance: Int
        /**
         * Excluded so that Firestore does not store this derived value.
         */
        @Excluded get() = calculatedDistance

    /** Whether the signed-in user marked the event interested, under the name the lists set it by. */
    var interested: Boolean
        /**
         * The JVM names are changed because the default setInterested would clash with the setter
         * generated for isInterested.
         */
        @Excluded @JvmName("getInterestedValue") get() = isInterested
        @JvmName("setInterestedValue") set(value) {
            isInterested = value
        }

    /**
     * These lower-case accessors stay separate from the getId/setId that Kotlin generates for id.
     * The getter is excluded from Firestore mapping.
     */
    @Excluded
    fun getid(): String {
        return id
    }

    fun setid(id: String) {
        this.id = id
    }

    /**
     * Resets the editable content of the event. Description and link become empty strings, not
     * null. Id, dates, creator and participants are kept.
     */
    fun Clear() {
        title = ""
        description = ""
        link = ""
        bannerUrl = null
        promoted = null
        bannerProvider = null
        lastComments = HashSet()
        commentCount = null
        location = null
        meetingPoint = null
        bannerProviderData = null
        userActionStatuses = HashMap()
        bannerUri = null
        dateLeavingLimit = null
    }

    /**
     * Compares only a subset of fields and requires exactly the Event class, so subclasses never
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || Event::class.java != other.javaClass) {
            return false
        }
        val event = other as Event
        return (participantMax == event.participantMax
                && title == event.title
                && interest == event.interest
                && description == event.description
                && link == event.link
                && creator == event.creator
                && bannerUrl == event.bannerUrl
                && dateStart == event.dateStart
                && dateEnd == event.dateEnd
                && location == event.location
                && promoted == event.promoted
                && meetingPoint == event.meetingPoint
                && type == event.type
                && status == event.status
                && userActionStatuses == event.userActionStatuses
                && id == event.id
                && bannerUri == event.bannerUri
                && price == event.price
                && isPaid == event.isPaid
                && isInterested == event.isInterested)
    }

    val interestedCount: Int
        get() = statistics?.interestedCount ?: 0

    val participantsCount: Int
        get() {
            return statistics?.participantCount ?: 0
        }

    /**
     * Returns the lastParticipants list itself, so changes made through it reach the event.
     */
    val lastParticipantWithHost: ArrayList<User>
        get() {
            return lastParticipants
        }

    /**
     * For the host, skipped requests are subtracted and the result is clamped at zero. For
     * example, 5 requests and 2 skipped give 3, while 5 requests and 7 skipped give 0. Other users
     * get the raw count.
     */
    fun getRequestCount(): Int =
        if (isOwnEvent()) {
            val requestCount = (statistics?.participationRequestCount ?: 0)

            // Skipped requests are not counted as pending
            val result =
                requestCount - participationRequestSkippedUserIds.size

            if (result >= 0) {
                result
            } else {
                0
            }
        } else {
            val participationRequestCount = statistics?.participationRequestCount ?: 0
            participationRequestCount
        }

    fun hasBannerUri(): Boolean {
        return bannerUri != null
    }

    fun hasBannerUrl(): Boolean {
        // Parsed as (bannerUrl?.length ?: 0) > 0, so an empty string counts as having no banner
        // URL.
        return bannerUrl != null && bannerUrl?.length ?: 0 > 0
    }

    fun hasLocationCoordinate(): Boolean {
        return location?.latitude != null && location?.longitude != null
    }

    fun hasUnsplashName(): Boolean {
        return bannerProviderData?.user?.name != null
    }

    override fun hashCode(): Int {
        return Objects.hash(
            title,
            interest,
            description,
            link,
            creator,
            bannerUrl,
            dateStart,
            dateEnd,
            location,
            promoted,
            meetingPoint,
            participantMax,
            type,
            status,
            price,
            isPaid,
            userActionStatuses,
            id,
            bannerUri,
            isInterested,
            lastParticipants,
            participationRequestUserIds,
            participantApprovalType,
            statistics
        )
    }

    /**
     * A narrow hash covering only the inputs that affect the banner, so a caller can tell whether
     * the banner needs redrawing.
     */
    fun hashForBanner(): Int {
        return Objects.hash(bannerUri, bannerUrl, interest)
    }

    fun hashForTopInfo(): Int {
        return Objects.hash(dateStart, title, location)
    }

    /**
     * Each of the three counters works the same way. Incrementing does nothing while statistics is
     * null, because the safe-call assignment is skipped. Decrementing stops at zero and never goes
     * negative.
     */
    fun incrementInterestedCount(increment: Boolean) {
        if (increment) {
            statistics?.interestedCount = (statistics?.interestedCount ?: 0) + 1
        } else {
            val stats = statistics
            if (stats == null || stats.interestedCount == 0) {
                return
            }
            statistics?.interestedCount = (statistics?.interestedCount ?: 0) - 1
        }
    }

    fun incrementParticipantCount(increment: Boolean) {
        if (increment) {
            statistics?.participantCount = (statistics?.participantCount ?: 0) + 1
        } else {
            val stats = statistics
            if (stats == null || stats.participantCount == 0) {
                return
            }
            statistics?.participantCount = (statistics?.participantCount ?: 0) - 1
        }
    }

    fun incrementRequestCount(increment: Boolean) {
        if (increment) {
            statistics?.participationRequestCount = (statistics?.participationRequestCount ?: 0) + 1
        } else {
            val stats = statistics
            if (stats == null || stats.participationRequestCount == 0) {
                return
            }
            statistics?.participationRequestCount = (statistics?.participationRequestCount ?: 0) - 1
        }
    }

    fun isAllowedToComment(): Boolean {
        // Reduces to: the event does not need host approval, or the current user is a participant.
        return !isHostValidation() || isHostValidation() && isParticipant()
    }

    fun isAllowedToSeeLocation(): Boolean {
        return !isHostValidation() || isHostValidation() && isParticipant()
    }

    fun isBoosted(): Boolean {
        return if (boosted == null) {
            false
        } else {
            boosted!!.after(Date())
        }
    }

    fun isBoosterDisable(): Boolean {
        // True when this event is not boostable or when the app-wide booster setting is off.
        return !boostable || !(ViewUtils.appComponent as AppComponent).componentGraph.getBoosterSettings().isBoosterEnabled()
    }

    fun isDateLimitReached(): Boolean {
        val today = Calendar.getInstance()
        today.time = Date() // set today date
        // An event without a leaving limit never reaches it.
        val limit = dateLeavingLimit ?: return false
        return today.time.after(limit)
    }

    /**
     * Paid events compare bookingCount against participantMax, while free events compare the
     * participants against it. For example, with participantMax 10 and 10 participants, a free
     * event is full.
     */
    fun isFull(): Boolean {
        // Example of a paid event: participantMax 10 and bookingCount 10 give 0, which is full.
        // With bookingCount 8 it is not full.
        return if (isPaid) {
            participantMax - bookingCount <= 0
        } else {
            participantMax - participantsCount <= 0
        }
    }

    fun isHost(): Boolean {
        return creatorId == SessionManager.getCurrentUserId()
    }

    fun isHostValidation(): Boolean {
        return participantApprovalType == "host-approval"
    }

    fun isInterestedEnable(): Boolean {
        // Requires dateStart to be set, because isPast dereferences it with !!.
        return status == "active" && !isParticipant() && !isPast()
    }

    /**
     * Returns the newcomer flag, or false when either limitations or its newcomer flag is null.
     */
    fun isNewcomerOnly(): Boolean? {
        if (limitations != null) {
            if (limitations?.newcomer != null) {
                return limitations?.newcomer
            }
        }
        return false
    }

    fun isNotCancel(): Boolean {
        return status != "canceled"
    }

    /**
     * Treats an event as ongoing from its start until two hours after it. For example, a start at
     * 18:00 checked at 19:30 gives true, and at 20:30 gives false. Throws if dateStart is null.
     */
    fun isOngoing(): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = dateStart!!
        calendar.add(Calendar.HOUR, 2)
        return isPast() && calendar.time.after(Calendar.getInstance().time)
    }

    fun isOwnEvent(): Boolean {
        // Makes the same creator check as isHost.
        return creatorId == SessionManager.getCurrentUserId()
    }

    fun isParticipant(): Boolean {
        return participants.containsKey(SessionManager.getCurrentUserId())
    }

    /**
     * "Past" here means the event has started, not that it has ended. Throws if dateStart is null.
     */
    fun isPast(): Boolean {
        val today = Calendar.getInstance()
        today.time = Date() // set today date
        return dateStart!!.before(today.time)
    }

    fun isUserHasRequest(): Boolean {
        return participationRequestUserIds.containsKey(SessionManager.getCurrentUserId())
    }

    fun isUserParticipant(userId: String): Boolean {
        return participants.containsKey(userId)
    }

    fun isWaitingForReview(): Boolean {
        // True only when the current user's action status is exactly "rating_pending". A missing
        // entry gives false.
        return if (userActionStatuses.get(SessionManager.getCurrentUserId()) != null) {
            userActionStatuses.get(SessionManager.getCurrentUserId()) == "rating_pending"
        } else false
    }

    /**
     * Matches users by id, so joining twice does not add a duplicate. Changes lastParticipants in
     * place and returns that same list.
     */
    fun joinEvent(user: User): ArrayList<User> {
        // Check if the user is already a participant
        val isAlreadyParticipant = lastParticipants.find { it.id == user.id }

        if (isAlreadyParticipant == null) {
            lastParticipants.add(user)
        }
        return lastParticipants
    }

    fun leaveEvent(user: User): ArrayList<User> {
        // Removes every entry with that user's id. If the user was not in the list, nothing
        // changes.
        lastParticipants.removeAll { it.id == user.id }
        return lastParticipants
    }

    override fun toMap(): Map<String, Any?> {
        return HashMap()
    }

}

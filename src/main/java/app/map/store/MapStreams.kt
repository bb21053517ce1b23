package app.map.store

import app.state.reducer.ActionReducer
import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.campaign.Campaign
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app store's streams as the map screen and its view models read them. Where the store's
 * reducer already keeps a stream for the action (SetEnabled, SetCount, SetLocation, SetOwner,
 * MapSettingsChangedEvent, the feed and planning, the ratings, the products, the campaigns) the
 * stream is that one; the map's own signals (drawer, location error, locality, sign-out...) are
 * kept here, in one instance for the app.
 */
class AppStreams(private val store: ActionReducer) {
    /** SetEnabled: the map asks for the user's location */
    val triggerLocation: Observable<Boolean> get() = store.mainState.enabled
    val forceSignOut: PublishSubject<Boolean> = PublishSubject.create()
    val appResumed: PublishSubject<Boolean> = PublishSubject.create()
    /** BottomSheetSlide: the map's event sheet slid (SetText marked as the map's sheet) */
    val bottomSheetSlideOffset: Observable<Float>
        get() = store.mainState.text.filter { it.second == actions.MAP_SHEET }.map { it.first }
    val signOutRequest: PublishSubject<Boolean> = PublishSubject.create()
    val mockLocationDetected: PublishSubject<Boolean> = PublishSubject.create()
    val connectivityChanged: PublishSubject<Boolean> = PublishSubject.create()

    /** MapSettingsChangedEvent: the map style or marker type changed in the settings */
    val mapStyleUpdates: Observable<Boolean> get() = store.mainState.mapSettingsChanged
}

class MapActionStreams(private val store: ActionReducer) {
    /** the user's location was updated: reload the people around */
    val userLocation: PublishSubject<Boolean> = PublishSubject.create()

    /** SetCount: the map's mode (1 events, 2 places, 3 people) */
    val segmentedType: Observable<Int> get() = store.mainState.count

    /** MapSettingsChangedEvent */
    val mapStyle: Observable<Boolean> get() = store.mainState.mapSettingsChanged

    /** SetLocation: the user moved */
    val locationUpdates: Observable<User> get() = store.mainState.location

    /** SetOwner: a new search centre (search here, radius, city) */
    val locationSelections: Observable<LatLng> get() = store.mainState.owner

    val drawerState: PublishSubject<Boolean> = PublishSubject.create()
    val locationError: PublishSubject<Boolean> = PublishSubject.create()
    val newcomerShown: PublishSubject<Boolean> = PublishSubject.create()
    val localityName: BehaviorSubject<String> = BehaviorSubject.create()

    /** SetRange: a city picked in the search or the filter */
    val searchedCity: Observable<com.sytazo.app.models.Location> get() = store.mainState.range
}

class EventStreams(private val store: ActionReducer) {
    /** the events of the latest feed (POST me/feed) */
    fun observeEvents(): Observable<List<Event>> = store.planningState.feed.map { it.activities.toList() }

    /** the user's planned events by id (POST me/planning) */
    val events: Observable<Map<String, Event>>
        get() = store.planningState.planning.map { planning -> planning.activities.associateBy { it.getid() } }

    /** a rating just sent: the participants' and the host's (either may be null) */
    @Suppress("UNCHECKED_CAST")
    val ratingSubmitted: Observable<android.util.Pair<ParticipantRatingParam, HostRatingParam>>
        get() = store.planningState.ratingSubmitted as Observable<android.util.Pair<ParticipantRatingParam, HostRatingParam>>

    /** an event whose rating the user still owes (its id) */
    val eventRatingRequest: PublishSubject<String> = PublishSubject.create()

    /** an event was created (the event, whether to show the success dialog) */
    val eventCreated: PublishSubject<android.util.Pair<Event, Boolean>> = PublishSubject.create()
}

class BillingStreams(private val store: ActionReducer) {
    /** the support-us products from Play Billing */
    val products: Observable<MutableList<ProductDetails>> get() = store.filterState.productDetails
}

class CampaignStreams(private val store: ActionReducer) {
    /** the campaigns of GET features/ads, as CampaignRepository publishes them */
    val campaigns: Observable<List<Campaign>>
        get() {
            if (store.session.data !is BehaviorSubject<*>) {
                store.session.data = BehaviorSubject.create<List<Campaign>>()
            }
            @Suppress("UNCHECKED_CAST")
            return store.session.data as BehaviorSubject<List<Campaign>>
        }
}

/** one set of streams for the app's store */
object MapStreams {
    private var owner: ActionReducer? = null
    private var app: AppStreams? = null
    private var map: MapActionStreams? = null
    private var events: EventStreams? = null
    private var billing: BillingStreams? = null
    private var campaigns: CampaignStreams? = null

    @Synchronized
    private fun bind(store: ActionReducer) {
        if (owner !== store) {
            owner = store
            app = AppStreams(store)
            map = MapActionStreams(store)
            events = EventStreams(store)
            billing = BillingStreams(store)
            campaigns = CampaignStreams(store)
        }
    }

    fun app(store: ActionReducer): AppStreams { bind(store); return app!! }
    fun map(store: ActionReducer): MapActionStreams { bind(store); return map!! }
    fun events(store: ActionReducer): EventStreams { bind(store); return events!! }
    fun billing(store: ActionReducer): BillingStreams { bind(store); return billing!! }
    fun campaigns(store: ActionReducer): CampaignStreams { bind(store); return campaigns!! }
}

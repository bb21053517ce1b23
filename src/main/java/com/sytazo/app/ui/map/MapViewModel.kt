/*
 * Holds the map screen's state and turns user actions and app store events into LiveData outputs
 * for the view. The init block wires store streams, shared preferences and private input subjects
 * into RxJava chains that call the API client and post their results with postValue, each chain
 * bound to this view model's lifecycle through autoDispose(this) and requestScope. Most interface
 * callbacks from the map, the epoxy controller and the place adapters only push into those
 * subjects or post to LiveData, so the network work runs on the chains' schedulers. Tab, campaign
 * and discover-card changes all go into one shared ViewMapState object, which is changed in place
 * and posted again.
 */
package com.sytazo.app.ui.map

import android.util.Pair

import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose
import autodispose2.lifecycle.LifecycleScopes

import actions.BottomSheetSlide
import actions.SetEnabled
import app.viewstate.SetOwner
import app.di.AppComponentAccessors
import app.feed.models.SectionHeaderModel.SectionType
import inputs.MapInputs
import app.gradient.applyAndRepost
import locator.AppLocator
import logging.Logger
import tuples.EventFeesTriple
import app.viewtrack.ViewRecord

import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.R
import com.sytazo.app.libs.transformers.Transformers
import com.sytazo.app.libs.utils.FilterUtils
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.Location
import com.sytazo.app.models.User
import com.sytazo.app.models.campaign.Campaign
import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.models.filter.FilterEvent
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.epoxy.controllers.EventSortEpoxyController
import com.sytazo.app.ui.event.EventMapController.EventMapDelegate as EventMapListener
import com.sytazo.app.ui.place.MapPlaceAdapter
import com.sytazo.app.ui.place.PlaceCarouselAdapter

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.time.LocalDate
import java.util.concurrent.TimeUnit

class MapViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), EventMapListener, MapInputs,
        EventSortEpoxyController.CampaignAddDelegate,
        MapPlaceAdapter.MapPlaceDelegate , PlaceCarouselAdapter.PlaceCarouselDelegate{

    /**
     * Each of these returns this same instance typed as one of its interfaces, so a caller can be
     * handed only the part it needs.
     */
    var mapInputs: MapInputs = this
    var eventInput: EventMapListener = this
    var eventEpoxyInputs: EventSortEpoxyController.CampaignAddDelegate = this
    var placeEpoxyInputs: MapPlaceAdapter.MapPlaceDelegate = this
    var placeCarouselInputs: PlaceCarouselAdapter.PlaceCarouselDelegate = this
    /**
     * The MutableLiveData fields below are outputs for the view. They are mostly written with
     * postValue from background schedulers, so several posts in quick succession may reach an
     * observer only as the last value.
     */
    var loadedUser = MutableLiveData<List<User>>()
    var loadedEvent = MutableLiveData<List<Event>>()
    var loadedPlaces = MutableLiveData<List<Place>>()
    var horizontaleListEvent = MutableLiveData<List<Event>>()
    /**
     * Starts with an empty ViewMapState so observers always get a value. Changes are applied in
     * place with applyAndRepost and posted again.
     */
    var viewMapState: MutableLiveData<ViewMapState> = MutableLiveData(ViewMapState())
    /**
     * Starts at segment 1 and is replaced by the segment id 200 ms after each segment switch from
     * the store.
     */
    var changeContent: MutableLiveData<Int?> = MutableLiveData(1)
    var clearCluster: MutableLiveData<Boolean> = MutableLiveData()
    var eventClicked: MutableLiveData<Event> = MutableLiveData()
    var eventMapClicked: MutableLiveData<Event> = MutableLiveData()
    var createEventClick: MutableLiveData<Boolean> = MutableLiveData()
    var mapStyleChanged = MutableLiveData<String>()
    /**
     * Posted again near the end of init with the map style stored in shared preferences.
     */
    var mapStyleInit = MutableLiveData<String?>("")
    var showShareEvent = MutableLiveData<Event>()
    var showNewComer: MutableLiveData<Boolean> = MutableLiveData()
    var scrollToTop : MutableLiveData<Boolean> = MutableLiveData()
    var showHidePromotedContent= MutableLiveData<User>()
    var updateCitySearch= MutableLiveData<Location?>()
    var locationUpdated= MutableLiveData<kotlin.Pair<User?, FilterEvent>>()
    var radiusUpdated= MutableLiveData<EventFeesTriple<User, LatLng, FilterEvent>>()
    var drawerStateUpdated=MutableLiveData<Boolean>()
    var locationError=MutableLiveData<Boolean>()
    var filterCount=MutableLiveData<Int>()
    var showEmptyResultCauseOfFilter=MutableLiveData<Boolean>()
    var showAppRatingDialog=MutableLiveData<Boolean>()
    var showAddFriendsDialog=MutableLiveData<Boolean>()
    var openEventList=MutableLiveData<SectionType>()
    var newcomersInfo=MutableLiveData<Boolean>()
    var showCurtain=MutableLiveData<Int>()
    var localityName=MutableLiveData<String?>()
    var showInterestFullPremium= MutableLiveData<Boolean>()
    var openCampaignLink= MutableLiveData<Campaign>()
    val openPlace= MutableLiveData<Place>()
    val openDiscoverPlace= MutableLiveData<Boolean>()


    /**
     * Private input subjects, pushed to by the public methods and callbacks. Each is subscribed
     * once in init, which sets its throttling, cancelling and error handling.
     */
    private val fetchUsers = PublishSubject.create<Boolean>()
    private val fetchUsersFromSearch = PublishSubject.create<LatLng?>()
    private val fetchEvents = PublishSubject.create<Boolean?>()
    /**
     * A BehaviorSubject keeps the last search centre, so when the event filter changes later,
     * combineLatestPair fetches the feed again for that same centre.
     */
    val fetchEventsFromSearch = BehaviorSubject.create<LatLng>()
    private val updateInterested= PublishSubject.create<kotlin.Pair<Event,Boolean>>()
    private val fetchPlanning= PublishSubject.create<Boolean>()
    private val checkNewComerEligibility= PublishSubject.create<Boolean>()
    private val searchPlaceAroundMe= PublishSubject.create<Location>()
    private val filterHomeSubject = PublishSubject.create<Boolean>()
    private val filterDistanceSubject = PublishSubject.create<Boolean>()
    private val filterNewSubject = PublishSubject.create<Boolean>()
    var previousMapIds: ArrayList<String>  = arrayListOf()

    /**
     * Set either by the store's newcomerShown event or after the newcomer prompt is posted. Once
     * true, later eligibility checks are filtered out.
     */
    private var newcomerShown= false
    
    init{
        // Reacts only to true values. It takes the newest current user, and emissions that arrive
        // before currentUserObservable has emitted anything are dropped by withLatestFrom.
        getStore().mapActions.userLocation
            .hide()
            .subscribeOn(Schedulers.io())
            .filter { it }
            .withLatestFrom(environment.dataSource.currentUserObservable()) { _, user -> user }
            .autoDispose(this)
            .subscribe({ user:User->
                fetchUserByLocation(user)
            },{ it.printStackTrace() })

        // Empty event lists are dropped here, so EventsLoadHandler only receives lists with at
        // least one event.
        getStore().eventStore.observeEvents()
            .subscribeOn(Schedulers.computation())
            .filter { it.isNotEmpty() }
            .autoDispose(this)
            .subscribe(EventsLoadHandler(environment, this))


        // The whole campaign list replaces ViewMapState.campaign each time the store emits.
        getStore().campaignStore.campaigns
            .subscribeOn(Schedulers.computation())
            .autoDispose(this)
            .subscribe({ list: List<Campaign> ->
                viewMapState.applyAndRepost { campaign = list }
            } , { it->
                handleError(it)
            })

        // The same segment emitted twice in a row is ignored. The cluster clear and the curtain
        // are posted at once, and the content switch waits 200 ms behind them.
        getStore().mapActions.segmentedType.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .hide()
            .doOnNext {
                clearCluster.postValue(true)
                showCurtain.postValue(it)
            }.delay(200,TimeUnit.MILLISECONDS)
            .autoDispose(this)
            .subscribe {
                Logger.log("switchSegmentedType")
                changeContent.postValue(it)
                // For example, switching to segment 3 while no users are loaded fetches users
                // around the current user's own coordinates. That fetch is still subject to the
                // 2-second throttle on fetchUsersFromSearch.
                if(it==3 && loadedUser.value.isNullOrEmpty()){
                    currentUser?.location?.latLng?.let { it1 -> fetchUsersFromSearch.onNext(it1) }
                }
            }

        // The store's emission only acts as a signal. The style is always read again from shared
        // preferences.
        getStore().mapActions.mapStyle
            .hide()
            .map { environment.sharedPreferences.mapSetting.mapStyle }
            .autoDispose(this)
            .subscribe { style: String ->
                mapStyleChanged.postValue(style)
            }

        // Each location update is paired with the event filter current at that moment. The work
        // happens in doOnNext, so the subscriber itself is empty.
        getStore().mapActions.locationUpdates
            .hide()
            .subscribeOn(Schedulers.io())
            .map { user: User? -> kotlin.Pair(user, environment.sharedPreferences.eventFilter) }
            .doOnNext{
                Logger.log("locationUpdated + mapviewModel")
                locationUpdated.postValue(it)}
            .autoDispose(this)
            .subscribe { }

        // Emissions are skipped while there is no current user, so the non-null assertion in map
        // cannot fail on a user that is null.
        getStore().mapActions.locationSelections
            .hide()
            // the radius observer's own search dispatches SetOwner again: the same centre ends the loop
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .filter { environment.currentUser.value != null }
            .map { latLng: LatLng ->
                EventFeesTriple(environment.currentUser.value!!, latLng, environment.sharedPreferences.eventFilter)
            }
            .doOnNext { radiusUpdated.postValue(it) }
            .autoDispose(this)
            .subscribe { }

        getStore().mapActions.drawerState
            .hide()
            .observeOn(Schedulers.computation())
            .autoDispose(this)
            .subscribe ({isOpened:Boolean->
                drawerStateUpdated.postValue(isOpened)
            } )

        getStore().mapActions.locationError
            .hide()
            .autoDispose(this)
            .subscribe ({isError:Boolean->
                locationError.postValue(isError)
            } )

        getStore().mapActions.newcomerShown
            .subscribeOn(Schedulers.computation())
            .autoDispose(this)
            .subscribe {
                newcomerShown=true
            }

        // Waits 2 seconds, skips a rating pair equal to the previous one, and lets
        // AppLocator.combineRatings decide. Only a true result posts the dialog.
        getStore().eventStore.ratingSubmitted
            .subscribeOn(Schedulers.trampoline())
            .delay(2, TimeUnit.SECONDS)
            .distinctUntilChanged()
            .map { pair: Pair<ParticipantRatingParam?, HostRatingParam?> ->
                AppLocator.combineRatings(currentUser!!, pair.first, pair.second) }
            .filter { it }
            .autoDispose(this)
            .subscribe ({shouldShowDialog:Boolean->
                showAppRatingDialog.postValue(shouldShowDialog)
            } )

        //Locality name update
        getStore().mapActions.localityName
            .subscribeOn(Schedulers.computation())
            .autoDispose(this)
            .subscribe { locality:String->
                localityName.postValue(locality)
            }

        // Recounts the active filters each time the stored event filter changes.
        environment.sharedPreferences.eventFilterAsObservable
            .subscribeOn(Schedulers.computation())
            .doOnNext {
                filterCount.postValue(FilterUtils.getActiveFilterCount(it))
            }
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe()


        //1 FETCHING INITIALIZATION
        fetchUsers.subscribeOn(Schedulers.io())
            .doOnSubscribe { loading.postValue(true) }
            .throttleFirst(2, TimeUnit.SECONDS)
            .switchMapMaybe { environment.apiClient.fetchUsersAround(currentUser!!.location.latLng) }
            .map { it.toMutableList() }
            .autoDispose(this)
            .subscribe({ users: MutableList<User> ->
                if (currentUser!!.access == "public"){
                    // Public profiles are shown at a random point near their real position, within
                    // aroundPrecision, rather than at the exact coordinates. A copy of the user is
                    // moved there, so currentUser.location keeps the real position for later
                    // fetches.
                    val shownUser = environment.gson().run { fromJson(toJson(currentUser), User::class.java) }
                    // aroundPrecision is converted to Int before it is passed as the radius.
                    shownUser.location = LocationUtils.randomNearbyLocation(shownUser.location, shownUser.aroundPrecision.toInt())
                    users.add(shownUser)
                }
                // The list that is posted includes the shifted copy of the user when the profile
                // is public. Posting it replaces any users that were loaded before.
                loadedUser.postValue(users)
                loading.postValue(false)
            } , {
                // An error ends this subscription, so later pushes to fetchUsers no longer fetch
                // anything.
                loading.postValue(false)
                handleError(it)
            })

        // This works like fetchUsers, but around a chosen point and without the loading flag. The
        // current user's shifted copy is added only when the user has a location with coordinates.
        fetchUsersFromSearch.subscribeOn(Schedulers.io())
            .throttleFirst(2,TimeUnit.SECONDS)
            .switchMapMaybe { latLng -> environment.apiClient.fetchUsersAround(latLng) }
            .map { it.toMutableList() }
            .autoDispose(this)
            .subscribe({ users: MutableList<User> ->
                if(currentUser!!.access == "public" && currentUser!!.location!=null && currentUser?.location?.hasLocationCoordinate()==true){
                    val shownUser = environment.gson().run { fromJson(toJson(currentUser), User::class.java) }
                    shownUser.location = LocationUtils.randomNearbyLocation(shownUser.location, shownUser.aroundPrecision.toInt())
                    users.add(shownUser)
                }
                loadedUser.postValue(users)
            },{
                it->handleError(it)
            })


        // take(1) means that only the first trigger acts, whether it comes from fetchEvents or
        // from the store. It starts the feed chain below at the current user's own location.
        fetchEvents.mergeWith(getStore().mapActions.fetchEvents).subscribeOn(Schedulers.io())
            .take(1)
            .doOnNext {
                loading.postValue(true)
                fetchEventsFromSearch.onNext(currentUser!!.location.latLng)
                localityName.postValue(currentUser!!.location.localityNotFormatted)
            }
            .autoDispose(this)
            .subscribe({ },{
                handleError(it)
            })

        // Every new centre or filter change fetches the feed again. switchMapMaybe drops a request
        // still in flight when a newer one starts, and onErrorComplete keeps a failed request from
        // ending the chain.
        fetchEventsFromSearch.subscribeOn(Schedulers.io())
            .compose(Transformers.combineLatestPair(environment.sharedPreferences.eventFilterAsObservable))
            .doOnNext { }
            .doOnNext{
                loading.postValue(true)
            }
            .switchMapMaybe { pair -> environment.apiClient.fetchFeed(pair.first, pair.second)
                .doOnError { t ->
                    loading.postValue(false)
                    handleError(t)
                }
                .onErrorComplete() }
            .autoDispose(this)
            .subscribe({ feed: FeedDTO ->
                        loading.postValue(false)
                        // The feed itself is not stored here. It only decides the empty-result
                        // flag, using the filter count last posted.
                        showEmptyResultCausedByFilter(feed.activities, filterCount.value)
                },
                { t ->
                    loading.postValue(false)
                    handleError(t)
                })

        // Each toggle runs as its own request. Failures are logged and swallowed, so later clicks
        // still reach the API.
        updateInterested.subscribeOn(Schedulers.io())
            .flatMapCompletable { pair -> environment.apiClient.updateInterested(pair.first, pair.second)
                .doOnError { it.printStackTrace() }
                .onErrorComplete() }
            .autoDispose(this)
            .subscribe({ }, { it.printStackTrace() })

        // The fetched planning is discarded here. Only the request is made.
        fetchPlanning.subscribeOn(Schedulers.io())
            .flatMapMaybe { environment.apiClient.fetchPlanning() }
            .autoDispose(this)
            .subscribe({ }, { it.printStackTrace() })

        // Passes only for a user whose flags contain a guided_tour key, for a true value, and
        // while newcomerShown is false. It then waits 10 seconds before posting the prompt.
        checkNewComerEligibility.subscribeOn(Schedulers.computation())
            .filter ({ currentUser?.flags?.containsKey("guided_tour") == true })
            .filter { it }
            .filter {!newcomerShown }
            .delay(10, TimeUnit.SECONDS)
            .autoDispose(this)
            .subscribe({
                showNewComer.postValue(true)
                newcomerShown=true
            } , {
                    t-> t.printStackTrace()
            })


        //Map Init Setting
        mapStyleInit.postValue(environment.sharedPreferences.mapSetting.mapStyle)

        // OBSERVABLES
        environment.storeRepository.mapActions.searchedCity
            .autoDispose(this)
            .subscribe { location: Location ->
                updateCitySearch.postValue(location)
            }

        // Takes one snapshot of the store's events for each tap. switchMap drops the snapshot of
        // an older tap that has not arrived yet. Only events marked isNew are kept.
        filterNewSubject
            .subscribeOn(Schedulers.computation())
            .switchMap {
                getStore().eventStore.observeEvents().take(1)
            }
            .map { events: List<Event> -> events.filter { it.isNew } }
            .doOnNext { list ->
                viewMapState.applyAndRepost {
                    events = list
                    selectedTab = R.id.chipNews
                }
            }
            .autoDispose(this)
            .subscribe()

        // The snapshot is sorted by ascending distance. For example, events at distances 5, 1 and
        // 3 come out as 1, 3, 5.
        filterDistanceSubject
            .subscribeOn(Schedulers.computation())
            .switchMap {
                getStore().eventStore.observeEvents().take(1)
            }
            .map { events: List<Event> -> events.sortedBy { it.distance } }
            .doOnNext { list ->
                viewMapState.applyAndRepost {
                    events = list
                    selectedTab = R.id.chipDistance
                }
            }
            .autoDispose(this)
            .subscribe()

        // The "All" tab shows the snapshot unchanged.
        filterHomeSubject
            .subscribeOn(Schedulers.computation())
            .switchMap {
                getStore().eventStore.observeEvents().take(1)
            }
            .doOnNext { list: List<Event> ->
                viewMapState.applyAndRepost {
                    events = list
                    selectedTab = R.id.chipAll
                }
            }
            .autoDispose(this)
            .subscribe()

        // loading is turned on for each search. A failed request turns it off and is swallowed, so
        // the chain keeps serving later searches.
        searchPlaceAroundMe
            .doOnNext {  loading.postValue(true)

            }
            .flatMapMaybe { location -> environment.apiClient.fetchPlacesAround(location)
                .doOnError {
                    loading.postValue(false)
                    it.printStackTrace()
                }
                .onErrorComplete() }
            .subscribeOn(Schedulers.io())
            .map { it.places }
            .map { it.toMutableList() }
            .doOnNext {
                loadedPlaces.postValue(it)
            }.autoDispose(this).subscribe( {
                loading.postValue(false)
            } , {
                it.printStackTrace()
            })

        // The discover card's visibility comes from the view limiter stored in shared preferences
        // under "view_discover_place".
        val boolean = environment.sharedPreferences.showView("view_discover_place")
        viewMapState.applyAndRepost { showDiscoverPlace = boolean }

    }

    /**
     * Posts true only when the list is null or empty and at least one filter is active. For
     * example, empty activities with 2 active filters give true, and with 0 active filters give
     * false.
     */
    private fun showEmptyResultCausedByFilter(list: List<*>?, activeFilter: Int? = 0) {
        showEmptyResultCauseOfFilter.postValue(list.isNullOrEmpty() && activeFilter!! > 0)
    }



    /**
     * A user with no location, or with no longitude, triggers location enabling through the store
     * instead of a fetch.
     */
    private fun fetchUserByLocation(user: User) {
        if(user.location==null || user.location?.longitude==null){
            triggerLocation()
        }else{
            fetchUsers.onNext(true)
        }
    }

    override fun beAProClick(supportId: String, message: String) {
        joinRoomWihMessage(supportId, message)
    }

    override fun onPlaceSelected(place: Place) {
    }

    /**
     * Forwards to the non-null overload below, so the offset must not be null.
     */
    override fun bottomSheetSlide(offset: Float?) {
        bottomSheetSlide(offset!!)
    }

    override fun checkNewcomerEligibility() {
        checkNewComerEligibility.onNext(true)
    }

    /**
     * The centre is dispatched to the store as SetOwner first, then pushed into the subject, which
     * refetches the feed with the current filter.
     */
    fun fetchEventSearch (latLng:LatLng) {
        environment.storeRepository.dispatch(SetOwner(latLng))
        fetchEventsFromSearch.onNext(latLng)
    }

    /**
     * A null location is ignored.
     */
    fun fetchPlaces(location : Location?){
        location?.let {
            searchPlaceAroundMe.onNext(it)
        }
    }


    override fun fetchPlanning() {
        fetchPlanning.onNext(true)
    }

    /**
     * Requests inside 2 seconds of the previous accepted one are dropped by throttleFirst.
     */
    fun fetchUserFromSearch(latLng: LatLng) {
        Logger.log("fetchUsersFromSearch fun")
        fetchUsersFromSearch.onNext(latLng)
    }

    /**
     * Stores a view record dated 30 days after today, and hides the card right away in the current
     * state.
     */
    override fun hideDiscover() {
        val viewRecord = ViewRecord()
        viewRecord.lastSeenDate = LocalDate.now().plusDays(30)
        environment.sharedPreferences.putViewLimiter(viewRecord)
        viewMapState.applyAndRepost { showDiscoverPlace = false }

    }

    override fun infoClick() {
        newcomersInfo.postValue(true)
    }

    /**
     * The click is tracked with its placement before the link is posted.
     */
    override fun onAddClicked(campaign: Campaign) {
        environment.analytics.trackCampaignClick(campaign,"map_bottom_sheet","instream")
        openCampaignLink.postValue(campaign)
    }

    override fun onAddFriendsClick() {
        showAddFriendsDialog.postValue(true)
    }

    override fun onCreateClick() {
        createEventClick.postValue(true)
    }

    override fun onDiscoverPlaceClick() {
        openDiscoverPlace.postValue(true)
    }

    override fun onEventClick(event: Event) {
        eventClicked.postValue(event)
    }

    override fun onEventMapClick(event: Event) {
        eventMapClicked.postValue(event)
    }

    override fun onHidePromotedContent() {
        val user = environment.currentUser.value
        user?.let {
            showHidePromotedContent.postValue(it)
        }
    }

    override fun onInterestedClick(interested: Boolean, event: Event) {
        updateInterested.onNext(kotlin.Pair(event,interested))
    }

    override fun onPlaceClick(place: Place) {
        openPlace.postValue(place)
    }

    /**
     * Tab ids other than the three chips are ignored.
     */
    override fun onTabSelected(tabId: Int) {
        when(tabId){
            R.id.chipAll->filterHomeSubject.onNext(true)
            R.id.chipDistance->filterDistanceSubject.onNext(true)
            R.id.chipNews-> filterNewSubject.onNext(true)
        }
    }

    override fun placeCarouselClick(place: Place) {
        openPlace.postValue(place)
    }

    /**
     * Supplies the scope used by each autoDispose(this) in init, resolved from this object's
     * lifecycle, so that every subscription is disposed with it.
     */
    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun seeAllClick(type: SectionType) {
        openEventList.postValue(type)
    }

    override fun showShare(event: Event) {
        showShareEvent.postValue(event)
    }

    /**
     * Dispatches SetEnabled to the store. fetchUserByLocation calls it when the user has no usable
     * location.
     */
    fun triggerLocation() {
        environment.storeRepository.dispatch(SetEnabled())
    }



    fun triggerVerification() {
    }

    /**
     * Forwards the bottom sheet offset to the store as a BottomSheetSlide action.
     */
    fun bottomSheetSlide(offset: Float){
        getStore().dispatch(BottomSheetSlide(offset))
    }

    /** changes the live data's value in place (as its receiver) and posts it again */
    private inline fun <T> MutableLiveData<T>.applyAndRepost(actions: T.() -> Unit) {
        // The block runs on the current object, so a null value is left unchanged and posted as
        // null. Observers receive the same instance again, not a copy.
        value?.actions()
        postValue(value)
    }

    /**
     * Mutable on purpose: applyAndRepost changes these fields in place. selectedTab defaults to
     * the "All" chip, which matches the unfiltered events list.
     */
    data class ViewMapState(
        var events: List<Event> = arrayListOf(),
        var newComerLimitedActivity: List<Event> = arrayListOf(),
        var boosterEvents: List<Event> =  arrayListOf(),
        var promotedEvents: List<Event> =  arrayListOf(),
        var friendEvent: List<Event> = arrayListOf(),
        var selectedTab: Int = R.id.chipAll,
        var feedDTO: FeedDTO? = null,
        var newCount: Int = 0,
        var campaign: List<Campaign> = arrayListOf(),
        var showDiscoverPlace: Boolean = false,
    )
}

/*
 * Drives a search screen that finds events, users or cities, and shows promoted content when no
 * search is running. The ViewModel serves as its own Inputs and Outputs. Input calls update a
 * shared FilterSearch and a LiveData-held ViewState, then send work into one of two
 * PublishSubjects or straight to the Places autocomplete client. Every result path ends in a small
 * updater object that LiveDataUtils.applyAndRepost applies to viewState, and the updater writes
 * fields of the current ViewState in place. Promoted events and suggested users are rebuilt from
 * the event cache on each emission, and all stream subscriptions end with the model's lifecycle
 * through AutoDispose.
 */
package com.sytazo.app.ui.search

import androidx.lifecycle.MutableLiveData

import app.viewstate.SetRange
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.Location
import com.sytazo.app.models.User
import com.sytazo.app.models.campaign.Campaign
import com.sytazo.app.models.filter.FilterSearch
import com.sytazo.app.ui.base.BaseViewModel

import holder.ComponentHolder as ViewUtils

import app.di.AppComponent
import app.di.AppComponentAccessors

import app.feed.models.SectionHeaderModel

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import app.gradient.LiveDataUtils

import search.ItemType

/**
 * Serves only as a namespace for ViewModel and has no members of its own.
 */
class SearchViewModel {

    /**
     * Also registers itself as the success and failure listener for Places autocomplete tasks, so
     * onSuccess and onFailure below receive searchPlace's results.
     */
    class ViewModel(environment: AppComponentAccessors)
        : BaseViewModel(environment), Inputs, Outputs, OnSuccessListener<FindAutocompletePredictionsResponse>,
        OnFailureListener {

        /**
         * Holds mutable fields because the updater objects assign to the existing instance instead
         * of copying it. The eventsResult, usersResult and placeResult fields are kept separately,
         * so switching tabs can show earlier results without a new search.
         */
        data class ViewState(
            var searchTerm: String = "",
            var isLoading: Boolean = false,
            var searchType: ItemType = ItemType.ACTIVITY,
            var eventsResult: List<Event> = mutableListOf(),
            var placeResult: List<AutocompletePrediction> = arrayListOf(),
            var usersResult: List<User> = mutableListOf(),
            var promotedEvents: List<Event> = mutableListOf(),
            var promotedUsers: List<User> = mutableListOf(),
            val promotedLocation: List<Location> = listOf(
                Location().apply {
                    address = "France"
                    locationName = "Paris"
                    latitude = 48.856614
                    longitude = 2.3522219
                    placeId = "ChIJD7fiBh9u5kcRYJSMaMOCCwQ"
                },
                Location().apply {
                    address = "France"
                    locationName = "Lyon"
                    latitude = 45.764043
                    longitude = 4.835659
                    placeId = "ChIJl4foalHq9EcR8CG75CqrCAQ"
                },
                Location().apply {
                    address = "Suisse"
                    locationName = "Genève"
                    latitude = 46.2043907
                    longitude = 6.1431577
                    placeId = "ChIJ6-LQkwZljEcRObwLezWVtqA"
                },
                Location().apply {
                    address = "France"
                    locationName = "Strasbourg"
                    latitude = 48.5734053
                    longitude = 7.752111299999999
                    placeId = "ChIJwbIYXknIlkcRHyTnGDFIGpc"
                },
                Location().apply {
                    address = "France"
                    locationName = "Marseille"
                    latitude = 43.296482
                    longitude = 5.36978
                    placeId = "ChIJM1PaREO_yRIRIAKX_aUZCAQ"
                },
                Location().apply {
                    address = "France"
                    locationName = "Lille"
                    latitude = 50.629250
                    longitude = 3.057256
                    placeId = "ChIJEW4ls3nVwkcRYGNkgT7xCgQ"
                },
                Location().apply {
                    address = "France"
                    locationName = "Bordeaux"
                    latitude = 44.837789
                    longitude = -0.579180
                    placeId = "ChIJgcpR9-gnVQ0RiXo5ewOGY3k"
                },
                Location().apply {
                    address = "France"
                    locationName = "Annecy"
                    latitude = 45.8990887
                    longitude = 6.1295411
                    placeId = "ChIJu_5hWOWPi0cRK4mrtTKskGo"
                },
            ),
            var campaigns: List<Campaign> = mutableListOf()
        )

        /**
         * Created on the first place search. onDismiss sets it back to null, and the next
         * searchPlace then builds a new client.
         */
        private var placeClient: PlacesClient? = null
        /**
         * Shared by the autocomplete requests and the fetchPlace that follows them. It is cleared
         * after a successful fetch or on dismiss, so the next search starts a new session.
         */
        private var sessionToken: AutocompleteSessionToken? = null

        /**
         * The one filter object that searchTerm, searchTypeSelected and onSearchTypeChanged all
         * change. The same instance is emitted again on each search.
         */
        private val searchFilter: FilterSearch = FilterSearch()

        /**
         * Starts with a default ViewState, so its value is non-null until something sets it to
         * null. The updaters' `?.` calls then do nothing.
         */
        private val viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState())
        private val eventClicked = MutableLiveData<Event>()
        private val userCLicked = MutableLiveData<User>()
        private val dismiss = MutableLiveData<Boolean>()
        private var openCampaignLink = MutableLiveData<Campaign>()

        /**
         * Computed from the current user on the first place search and then reused for every later
         * request.
         */
        private var locationBound: RectangularBounds? = null

        val inputs: Inputs = this
        val outputs: Outputs = this

        /**
         * Feeds the event search pipeline built in init. Emitting does nothing until that
         * subscription exists.
         */
        private val searchEvent: PublishSubject<FilterSearch> = PublishSubject.create()

        private val searchUser: PublishSubject<String> = PublishSubject.create()

        /**
         * Sets up four subscriptions, each bound to this model's scope through AutoDispose. Two of
         * them build default content from the stores, and two of them run searches.
         */
        init {
            // Every emission of the cached events rebuilds the promoted events and suggested users
            // on the computation scheduler.
            environment.storeRepository.eventCache.observeEvents
                .subscribeOn(Schedulers.computation())
                .doOnNext { buildDefaultList(it) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(IgnoreEventListConsumer, ErrorLogConsumer)

            environment.storeRepository.campaignStore.campaigns
                .subscribeOn(Schedulers.computation())
                .doOnNext { LiveDataUtils.applyAndRepost(viewState, SearchCampaignsUpdater(it)) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(IgnoreCampaignListConsumer, ErrorIgnoreConsumer)

            // flatMapMaybe does not cancel earlier searches, so results are applied in the order
            // they complete. Blank filter text is dropped before the busy flag is set.
            searchEvent.observeOn(Schedulers.io())
                .filter(FilterTextNonBlankPredicate)
                .doOnNext { LiveDataUtils.applyAndRepost(viewState, SearchSetBusy) }
                .flatMapMaybe { filter ->
                    Maybe.wrap(SearchEventsFunction(environment).apply(filter))
                        .doOnError { handleErrorToast(it) }
                        .onErrorComplete()
                }
                .doOnNext { LiveDataUtils.applyAndRepost(viewState, SearchEventsUpdater(it)) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(IgnoreEventListConsumerTwo, { handleErrorToast(it) })


            // Same structure as the event search, but the term is passed to
            // PlacePredictionFunction, which calls chatRepository.loadFollowRequests. Its list
            // fills usersResult.
            searchUser.observeOn(Schedulers.io())
                .filter(NonBlankStringPredicate)
                .doOnNext { LiveDataUtils.applyAndRepost(viewState, SearchUsersSetBusy) }
                .flatMapMaybe { term ->
                    Maybe.wrap(PlacePredictionFunction(environment).apply(term))
                        .doOnError { handleErrorToast(it) }
                        .onErrorComplete()
                }
                .doOnNext { LiveDataUtils.applyAndRepost(viewState, SearchUsersUpdater(it)) }
                .to(AutoDispose.autoDisposable(this))
                .subscribe(IgnoreUserListConsumer, { handleErrorToast(it) })
        }

        /**
         * Build Default list
         * @param list List<Event>
         */
        private fun buildDefaultList(list: List<Event>) {

            // Falls back to 24 when no user or age is known, which gives the range 19..29. A user
            // aged 30 gets 25..35, both ends included.
            val age = environment.userStore.user?.age ?: 24
            val ageRange = (age - 5)..(age + 5)
            val interests = environment.userStore.user?.interests ?: arrayListOf()

            val currentEventList = list.filter { !it.isOwnEvent }

            // Keeps the first event for each creator id. Events whose creator or creator id is
            // null all share the null key, so only one of them survives.
            val uniquesUsers = currentEventList.distinctBy {
                it.creator?.id
            }

            // mapNotNull drops the event kept for a null creator, so at most 15 distinct creators
            // remain after the shuffle.
            val allUser: MutableList<User> = uniquesUsers.mapNotNull { it.creator }.toMutableList()
            allUser.shuffle()
            val suggestUsers = allUser.take(15)

            // Search Promoted event
            val promotedEvent = list.asSequence()
                .filter(NotMineEventFilter)
                .filter(StatisticsPresentFilter)
                .filter(AgeAverageAvailableFilter)
                .filter(AgeInRangeFilter(ageRange))
                .filter(InterestMatchFilter(interests))
                .toMutableList()
                .apply { shuffle() }
                .take(15)

            // With fewer than five strict matches, for example 3, the list is rebuilt without the
            // interest check. The fallback list may still hold fewer than five events.
            val targetList: List<Event> = if (promotedEvent.size < 5) {
                //fallBack on lower attention requirement
                list.asSequence()
                    .filter(NonOwnEventFilter)
                    .filter(StatisticsAvailableFilter)
                    .filter(AgeAverageNonNullFilter)
                    .filter(AgeRangeMatchFilter(ageRange))
                    .toMutableList()
                    .apply { shuffle() }
                    .take(15)

            } else {
                promotedEvent
            }

            // Send result
            LiveDataUtils.applyAndRepost(viewState, PromotedContentUpdater(targetList, suggestUsers))
        }

        /**
         * Only city predictions are requested, biased toward bounds around the current user and
         * using the user's location as origin. The result arrives in onSuccess or onFailure.
         */
        private fun searchPlace(query: String) {
            if (sessionToken == null) {
                sessionToken = AutocompleteSessionToken.newInstance()
            }

            if (locationBound == null) {
                // Uses LocationUtils.boundsAround with currentUser and 100.0. Once set, the bounds
                // are not recomputed for later searches.
                locationBound = RectangularBounds.newInstance(LocationUtils.boundsAround(currentUser, 100.0))
            }

            if (placeClient == null) {
                placeClient = Places.createClient((ViewUtils.appComponent as AppComponent).context)
            }

            val request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(locationBound)
                .setTypeFilter(TypeFilter.CITIES)
                .setOrigin(currentUser!!.location.latLng)
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build()

            // Without a client the safe calls skip the request, and no listener is called.
            placeClient?.findAutocompletePredictions(request)?.addOnSuccessListener(this)?.addOnFailureListener(this)
        }

        override fun infoClick() {}

        /**
         * Records the click with the "main_search" screen and "leaderboard" placement before the
         * view is asked to open the campaign.
         */
        override fun onAddClicked(campaign: Campaign) {
            environment.analytics.trackCampaignClick(campaign, "main_search", "leaderboard")
            openCampaignLink.postValue(campaign)
        }

        /**
         * Ends the Places session. Any place results already stored in viewState are kept.
         */
        override fun onDismiss() {
            sessionToken = null
            placeClient = null
        }

        override fun onEventClick(event: Event) {
            eventClicked.postValue(event)
        }

        override fun onFailure(ex: Exception) {
            errorToast.postValue(ex.localizedMessage)
        }

        /**
         * Handles autocomplete results from searchPlace. A null response leaves the state
         * untouched, and isLoading is not changed.
         */
        override fun onSuccess(response: FindAutocompletePredictionsResponse?) {
            if (response != null) {
                LiveDataUtils.applyAndRepost(viewState, PlacePredictionsUpdater(response))
            }
        }

        override fun onHidePromotedContent() {

        }

        /**
         * Fetches the chosen prediction's details in the same session as its autocomplete request.
         * On success, the store receives a SetRange for the fetched place and the screen is told
         * to dismiss.
         */
        override fun onPlaceClick(prediction: AutocompletePrediction) {
            val placeRequest = FetchPlaceRequest.builder(prediction.placeId, LocationUtils.placeFields)
                .setSessionToken(sessionToken)
                .build()

            placeClient?.fetchPlace(placeRequest)?.addOnSuccessListener { response ->
                sessionToken = null
                environment.storeRepository.dispatch(
                    SetRange(Location(response.place))
                )

                dismiss.postValue(true)
            }?.addOnFailureListener(this)
        }

        /**
         * Emits the filter again only when its location state actually changes. A blank search
         * text still drops the emission at the event pipeline's filter.
         */
        override fun onSearchTypeChanged(nearby: Boolean) {
            if (nearby) {
                // With nearby set, an existing location is removed from the filter.
                if (searchFilter.getLocation() != null) {
                    searchFilter.removeLatLng()
                    searchEvent.onNext(searchFilter)
                }
            } else if (searchFilter.getLocation() == null) {
                // Without nearby, a location is set on the filter through setLatLnt when none is
                // present yet.
                searchFilter.setLatLnt()
                searchEvent.onNext(searchFilter)
            }
        }

        override fun onUserClicked(user: User) {
            userCLicked.postValue(user)
        }

        /**
         * Supplies the scope that the AutoDispose subscriptions in init end with.
         */
        override fun requestScope(): CompletableSource {
            return LifecycleScopes.resolveScopeFromLifecycle(this)
        }

        /**
         * Trigger search
         * @param searchTerm String
         */
        override fun searchTerm(searchTerm: String) {
            // The filter keeps the raw term, so searchTypeSelected can repeat it later on another
            // tab.
            searchFilter.setText(searchTerm)

            // An empty term clears the event and user results here, but leaves placeResult as it
            // is.
            LiveDataUtils.applyAndRepost(viewState, SearchTermUpdater(searchTerm))

            //Search for the selected type when the term is not empty
            if (searchTerm.isNotEmpty()) {
                when (viewState.value?.searchType) {
                    ItemType.ACTIVITY -> {
                        searchEvent.onNext(searchFilter)
                    }
                    ItemType.PERSON -> {
                        searchUser.onNext(searchTerm)
                    }
                    ItemType.PLACE -> {
                        searchPlace(searchTerm)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        /**
         * Select the search type
         * @param searchType ItemType
         */
        override fun searchTypeSelected(searchType: ItemType) {
            // Stored before the calls below, since searchTerm routes on
            // viewState.value?.searchType.
            LiveDataUtils.applyAndRepost(viewState, SearchTypeUpdater(searchType))
            //Trigger search on null or empty result
            when (searchType) {
                ItemType.PERSON -> {
                    if (viewState.value?.usersResult.isNullOrEmpty() && !searchFilter.getText().isBlank()) {
                        searchTerm(searchFilter.getText())
                    }
                }
                ItemType.PLACE -> {
                    if (viewState.value?.placeResult.isNullOrEmpty() && !searchFilter.getText().isBlank()) {
                        searchTerm(searchFilter.getText())
                    }
                }
                ItemType.ACTIVITY -> {
                    if (viewState.value?.eventsResult.isNullOrEmpty() && !searchFilter.getText().isBlank()) {
                        searchTerm(searchFilter.getText())
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }

        override fun seeAllClick(type: SectionHeaderModel.SectionType) {

        }

        /**
         * Reports the screen as "main_search" without extra parameters.
         */
        override fun triggerScreenView() {
            environment.analytics.trackScreen("main_search", null)
        }

        /**
         * The accessors below return the mutable LiveData itself, not a read-only view.
         */
        override fun userClicked(): MutableLiveData<User> {
            return userCLicked
        }

        override fun dismiss(): MutableLiveData<Boolean> {
            return dismiss
        }

        override fun viewState(): MutableLiveData<ViewState> {
            return viewState
        }

        override fun eventClicked(): MutableLiveData<Event> {
            return eventClicked
        }

        override fun openCampaignLink(): MutableLiveData<Campaign> {
            return openCampaignLink
        }

        //region Predicates consumers, function
        object FilterTextNonBlankPredicate : Predicate<FilterSearch> {
            override fun test(t: FilterSearch): Boolean {
                return !t.getText().isBlank()
            }
        }

        object NonBlankStringPredicate : Predicate<String> {
            override fun test(t: String): Boolean {
                return !t.isBlank()
            }
        }

        object IgnoreEventListConsumer : Consumer<List<Event>> {
            override fun accept(t: List<Event>) {}
        }

        object IgnoreEventListConsumerTwo : Consumer<List<Event>> {
            override fun accept(t: List<Event>) {}
        }

        object IgnoreUserListConsumer : Consumer<List<User>> {
            override fun accept(t: List<User>) {}
        }

        object IgnoreCampaignListConsumer : Consumer<List<Campaign>> {
            override fun accept(t: List<Campaign>) {}
        }

        /**
         * Receives errors from the event cache subscription and does nothing with them.
         */
        object ErrorLogConsumer : Consumer<Throwable> {
            override fun accept(t: Throwable) {}
        }

        /**
         * Receives errors from the campaign subscription and does nothing with them.
         */
        object ErrorIgnoreConsumer : Consumer<Throwable> {
            override fun accept(t: Throwable) {}
        }

        /**
         * Built again for each search with the current environment. It returns the repository's
         * Maybe, which is wrapped in the event pipeline.
         */
        class SearchEventsFunction(private val environment: AppComponentAccessors)
            : Function<FilterSearch, MaybeSource<List<Event>>> {
            override fun apply(t: FilterSearch): MaybeSource<List<Event>> {
                return environment.matchRepository.searchEvents(t)
            }
        }

        /**
         * Its result type is a list of users, which SearchUsersUpdater stores as usersResult.
         */
        class PlacePredictionFunction(private val environment: AppComponentAccessors)
            : Function<String, MaybeSource<List<User>>> {
            override fun apply(t: String): MaybeSource<List<User>> {
                return environment.chatRepository.loadFollowRequests(t)
            }
        }
        //endregion

        //region Updater

        class SearchEventsUpdater(private val eventsResult: List<Event>) : (MutableLiveData<ViewState>) -> Unit {
            /**
             * Writes into the current ViewState instance. If the value is null, both assignments
             * are skipped.
             */
            override fun invoke(it: MutableLiveData<ViewState>) {
                it.value?.isLoading = false
                it.value?.eventsResult = eventsResult
            }
        }

        class SearchUsersUpdater(private val followingUsers: List<User>) : (MutableLiveData<ViewState>) -> Unit {
            override fun invoke(viewState: MutableLiveData<ViewState>) {
                viewState.value?.usersResult = followingUsers
                viewState.value?.isLoading = false
            }
        }

        /**
         * SearchSetBusy and SearchUsersSetBusy make the same change. Each pipeline uses its own
         * object.
         */
        object SearchSetBusy : (MutableLiveData<ViewState>) -> Unit {
            override fun invoke(viewState: MutableLiveData<ViewState>) {
                viewState.value?.isLoading = true
            }
        }

        object SearchUsersSetBusy : (MutableLiveData<ViewState>) -> Unit {
            override fun invoke(viewState: MutableLiveData<ViewState>) {
                viewState.value?.isLoading = true
            }
        }

        class SearchCampaignsUpdater(private val campaignList: List<Campaign>) : (MutableLiveData<ViewState>) -> Unit {
            override fun invoke(viewState: MutableLiveData<ViewState>) {
                viewState.value?.campaigns = campaignList

            }
        }

        class PromotedContentUpdater(
            private val promotedEvents: List<Event>,
            private val promotedUsers: List<User>
        ) : (MutableLiveData<ViewState>) -> Unit {
            /**
             * Replaces both promoted lists together, so the view never gets new events with old
             * users.
             */
            override fun invoke(viewState: MutableLiveData<ViewState>) {
                viewState.value?.promotedEvents = promotedEvents
                viewState.value?.promotedUsers = promotedUsers
            }
        }

        class SearchTypeUpdater(private val searchType: ItemType) : (MutableLiveData<ViewState>) -> Unit {
            override fun invoke(viewState: MutableLiveData<ViewState>) {
                viewState.value?.searchType = searchType
            }
        }

        /**
         * Stores the term, and clears earlier event and user results only when the term is empty.
         */
        class SearchTermUpdater(private val searchTerm: String) : (MutableLiveData<ViewState>) -> Unit {
            override fun invoke(viewState: MutableLiveData<ViewState>) {
                viewState.value?.searchTerm = searchTerm

                if (searchTerm.isEmpty()) {
                    viewState.value?.eventsResult = arrayListOf()
                    viewState.value?.usersResult = arrayListOf()
                }
            }
        }

        class PlacePredictionsUpdater(private val response: FindAutocompletePredictionsResponse)
            : (MutableLiveData<ViewState>) -> Unit {
            /**
             * Replaces any earlier predictions and clears the busy flag.
             */
            override fun invoke(viewState: MutableLiveData<ViewState>) {
                viewState.value?.placeResult = response.autocompletePredictions
                viewState.value?.isLoading = false
            }
        }
        //endregion

        //region Filters functions
        object NotMineEventFilter : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return !event.isOwnEvent
            }
        }

        object NonOwnEventFilter : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return !event.isOwnEvent
            }
        }

        object StatisticsPresentFilter : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return event.statistics != null
            }
        }

        object StatisticsAvailableFilter : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return event.statistics != null
            }
        }

        object AgeAverageAvailableFilter : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return event.statistics?.ageAverage != null
            }
        }

        object AgeAverageNonNullFilter : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return event.statistics?.ageAverage != null
            }
        }

        /**
         * A missing average age returns false straight from invoke, so such events are never
         * counted as inside the range.
         */
        class AgeInRangeFilter(private val ageRange: IntRange) : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return ageRange.contains(event.statistics?.ageAverage ?: return false)
            }
        }

        class AgeRangeMatchFilter(private val ageRange: IntRange) : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return ageRange.contains(event.statistics?.ageAverage ?: return false)
            }
        }

        /**
         * Compares against the user's interests as given, so matching depends on exact equality
         * with event.interest.
         */
        class InterestMatchFilter(private val interests: ArrayList<String>) : (Event) -> Boolean {
            override fun invoke(event: Event): Boolean {
                return interests.contains(event.interest)
            }
        }
        //endregion

        override fun onPlaceClick(location: Location) {
            // A Location already holds its coordinates, so the range is set directly without a
            // fetchPlace call or the session token.
            environment.storeRepository.dispatch(SetRange(location))

            dismiss.postValue(true)
        }
    }
}

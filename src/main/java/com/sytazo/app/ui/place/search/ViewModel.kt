/*
 * Drives a place search screen by turning typed terms into Google Places autocomplete requests and
 * turning the user's location or the visible map bounds into nearby-place lookups. Inputs arrive
 * through the PlaceSearchListener methods, and results leave through LiveData fields that the view
 * reads via the PlaceSearchViewStates methods. The session token, Places client and location bias
 * are created lazily on the first non-empty search and shared by the later autocomplete and
 * fetch-place calls. Nearby lookups run through two PublishSubject pipelines built in init, each
 * of which raises nearMeLoading, queries the repository and keeps only places with photos.
 */
package com.sytazo.app.ui.place.search

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Location
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.base.BaseViewModel
import app.di.AppComponent
import app.di.AppComponentAccessors
import app.planning.action.LocationSelectedEvent
import app.planning.action.PlaceSelectedEvent
import filters.PhotoFilterPredicate
import filters.PhotoFilterState
import filters.PhotoPredicate
import helpers.CollectionUtils
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import app.gradient.applyAndRepost
import holder.ComponentHolder as ViewUtils

interface PlaceSearchViewModel {

  class ViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), PlaceSearchListener, PlaceSearchViewStates,
    OnSuccessListener<FindAutocompletePredictionsResponse>, OnFailureListener {

    // Inputs
    val inputs: PlaceSearchListener = this

    // Outputs
    val outputs: PlaceSearchViewStates = this

    /**
     * Shared by the autocomplete requests and the following fetchPlace call, so they form one
     * Places session; it is cleared after a successful fetch or on dismiss so that the next search
     * opens a new session.
     */
    private var sessionToken: AutocompleteSessionToken? = null
    private var placeClient: PlacesClient? = null
    /**
     * Built once from the current user on the first search and never reset, even by onDismiss, so
     * later searches keep the bias from that first search.
     */
    private var locationBound: RectangularBounds? = null

    /**
     * The fields are vars so that applyAndRepost can change the current instance in place and then
     * post it again, instead of copying it.
     */
    data class ViewState(
      val searchTerm: String = "",
      var searchLoading: Boolean = false,
      var searchPlaceResult: List<AutocompletePrediction> = ArrayList()
    )

    data class AroundMeState(var places: List<Place> = ArrayList(), val nearMeLoading: Boolean = false)

    private val viewState = MutableLiveData<ViewState>(ViewState())
    private val aroundMeState = MutableLiveData<AroundMeState>(AroundMeState())
    private val dismiss = MutableLiveData<Boolean>()
    private val openPlace = MutableLiveData<Place>()
    private val nearMeLoading = MutableLiveData<Boolean>()
    /**
     * These are declared above init, so both subjects exist before init subscribes to them; each
     * onNext starts one repository lookup.
     */
    private val searchPlaceAroundMe = PublishSubject.create<Location>()
    private val searchPlaceAroundMeWithBound = PublishSubject.create<LatLngBounds>()

    override fun onPlaceClick(place: Place) {
      openPlace.postValue(place)
    }

    override fun onPlaceClick(prediction: AutocompletePrediction) {
      // If no search has run yet, or onDismiss has cleared placeClient, the safe call skips the
      // fetch and nothing is posted.
      val request = FetchPlaceRequest.builder(prediction.placeId, LocationUtils.placeFields).setSessionToken(sessionToken).build()
      placeClient?.fetchPlace(request)?.addOnSuccessListener {
        // A successful fetch ends the session, so the next searchPlace call creates a fresh token.
        sessionToken = null
        val place = Location(it.place)
        environment.storeRepository.post(LocationSelectedEvent(place))
        dismiss.postValue(true)
      }?.addOnFailureListener(this)
    }

    override fun onPlaceSelected(place: Place) {
      environment.storeRepository.post(PlaceSelectedEvent(place))
      dismiss.postValue(true)
    }

    /**
     * Clears only the token and client; the lazily created location bias stays in place.
     */
    override fun onDismiss() {
      sessionToken = null
      placeClient = null
    }

    override fun viewBoundChanged(latLngBounds: LatLngBounds) {
      searchPlaceAroundMeWithBound.onNext(latLngBounds)
    }

    override fun viewState(): MutableLiveData<ViewState> {
      return viewState
    }

    override fun aroundMeViewState() = aroundMeState

    override fun dismiss(): MutableLiveData<Boolean> {
      return dismiss
    }

    override fun openPlace(): MutableLiveData<Place> {
      return openPlace
    }

    override fun nearMeLoading(): MutableLiveData<Boolean> {
      return nearMeLoading
    }

    /**
     * A null response leaves the view state unchanged.
     */
    override fun onSuccess(p0: FindAutocompletePredictionsResponse?) {
      p0?.let { response ->
        viewState.applyAndRepost {
          value?.searchPlaceResult = response.autocompletePredictions
          value?.searchLoading = false
        }
      }
    }

    override fun triggerScreenView() {
      environment.settingsRepository.logEvent("create_search", null)
    }

    /**
     * Receives failures from both findAutocompletePredictions and fetchPlace and shows the message
     * as a toast.
     */
    override fun onFailure(p0: java.lang.Exception) {
      errorToast.postValue(p0.localizedMessage)
    }

    override fun requestScope(): CompletableSource {
      return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    private fun searchPlace(query: String) {
      if (sessionToken == null) {
        sessionToken = AutocompleteSessionToken.newInstance()
      }
      if (locationBound == null) {
        // This is a box around currentUser with the 100.0 argument, and it is used only as a bias,
        // not a strict restriction.
        locationBound = RectangularBounds.newInstance(LocationUtils.boundsAround(currentUser, 100.0))
      }
      if (placeClient == null) {
        placeClient = Places.createClient((ViewUtils.component as AppComponent).context())
      }
      // The origin is taken from the current user's location, and the same session token is reused
      // until it is cleared.
      val findRequest =
        FindAutocompletePredictionsRequest.builder().setLocationBias(locationBound).setOrigin(currentUser!!.location.latLng)
          .setSessionToken(sessionToken).setQuery(query).build()
      placeClient?.findAutocompletePredictions(findRequest)?.addOnSuccessListener(this)?.addOnFailureListener(this)
    }

    init {
      searchPlaceAroundMe
        .doOnNext {
          nearMeLoading.postValue(true)
        }
        .flatMapMaybe { location ->
          return@flatMapMaybe environment.notificationRepository.searchLocationsInBounds(currentUser!!, null, null)
            .doOnError { nearMeLoading.postValue(false) }
            .onErrorComplete()
        }
        .subscribeOn(Schedulers.io())
        .map { places ->
          val state = PhotoFilterState()
          // Only places that have at least one photo are kept
          CollectionUtils.filterWith(PhotoFilterPredicate(state), places).filter { it.photos != null && it.photos!!.isNotEmpty() }
        }
        .doOnNext { places ->
          aroundMeState.applyAndRepost(SetSearchResultsAction(places))
          // Lowered only after the filtered list is posted, so the view never sees loading end
          // before the results arrive.
          nearMeLoading.postValue(false)
        }
        .to(AutoDispose.autoDisposable(this))
        .subscribe({}) {
          nearMeLoading.postValue(false)
        }

      searchPlaceAroundMeWithBound
        .doOnNext {
          nearMeLoading.postValue(true)
        }
        .flatMapMaybe { location ->
          return@flatMapMaybe Maybe.defer { environment.notificationRepository.searchLocationsInBounds(currentUser!!, location, null) }
            .doOnError { nearMeLoading.postValue(false) }
            .onErrorComplete()
        }
        .subscribeOn(Schedulers.io())
        .map { places ->
          CollectionUtils.filterWith(PhotoPredicate(), places).filter { it.photos != null && it.photos!!.isNotEmpty() }
        }
        .doOnNext { places ->
          aroundMeState.applyAndRepost(SetNearbyPlacesAction(places))
          nearMeLoading.postValue(false)
        }
        .to(AutoDispose.autoDisposable(this))
        .subscribe({}) {
          nearMeLoading.postValue(false)
        }

    }

    override fun searchTerm(searchTerm: String) {
      // An empty term clears the results and the loading flag locally and sends no Places request.
      if (searchTerm.isEmpty()) {
        viewState.applyAndRepost {
          value?.run {
            searchPlaceResult = ArrayList()
          }
          value?.searchLoading = false
        }
        return
      } else {
        searchPlace(searchTerm)
      }
    }

    override fun loadNearByPlace() {
      // If the user has no location, nothing is emitted and the loading flag is never raised.
      currentUser?.location?.let { location ->
        searchPlaceAroundMe.onNext(location)
      }
    }

    companion object {
      /** A Places task's success handed on to the place search's callback, with the task's result. */
      @JvmStatic
      fun runOnPlaceClickLambda(callback: (Any?) -> Unit, result: Any?) {
        // Calls the callback right away, on the caller's thread, with the task result passed
        // through unchanged.
        callback(result)
      }
    }
  }
}

/*
 * Some fields are the main state's own subjects under the map's names, and the rest are created
 * here and live as long as this object. Subjects taken from the state share emissions with every
 * other holder, so the map sees values dispatched elsewhere. Behavior subjects replay the latest
 * value to late subscribers, and Publish subjects do not.
 */
package app.state.reducer

import app.events.MainState
import com.sytazo.app.models.Location
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The map's signals from other screens: the city picked in the search (SetRange), the newcomer
 * pack shown (NewcomerPackOpened).
 */
class MapActions(state: MainState) {
    @JvmField
    val searchedCity: BehaviorSubject<Location> = state.range

    /**
     * Created here, so it is reached only through this MapActions instance.
     */
    @JvmField
    val newcomerShown: PublishSubject<Boolean> = PublishSubject.create()

    // The map view model's signals (added by the map part), over the reducer's main state.

    /** the user's location was updated: reload the people around */
    @JvmField
    val userLocation: PublishSubject<Boolean> = PublishSubject.create()

    /** SetCount: the map's mode (1 events, 2 places, 3 people) */
    @JvmField
    val segmentedType: BehaviorSubject<Int> = state.count

    /** MapSettingsChangedEvent: the map style or marker type changed */
    @JvmField
    val mapStyle: PublishSubject<Boolean> = state.mapSettingsChanged

    /** SetLocation: the user moved */
    @JvmField
    val locationUpdates: BehaviorSubject<com.sytazo.app.models.User> = state.location

    /** SetOwner: a new search centre (search here, radius, city) */
    @JvmField
    val locationSelections: BehaviorSubject<com.google.android.gms.maps.model.LatLng> = state.owner

    /**
     * A PublishSubject, so a screen that subscribes after a drawer change misses it.
     */
    @JvmField
    val drawerState: PublishSubject<Boolean> = PublishSubject.create()

    /** FetchEvents: the signed-in user is known, the map loads the events around them */
    @JvmField
    val fetchEvents: BehaviorSubject<Boolean> = BehaviorSubject.create()

    @JvmField
    val locationError: PublishSubject<Boolean> = PublishSubject.create()

    /** the locality the map shows */
    @JvmField
    val localityName: BehaviorSubject<String> = BehaviorSubject.create()
}

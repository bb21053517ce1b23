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

    @JvmField
    val newcomerShown: PublishSubject<Boolean> = PublishSubject.create()
}

/*
 * Small profile helpers: a remote setting read, a mode property on the UI-mode handler, an event
 * split by start date, and a process-wide signal carrying the ids of users the server refused.
 */
package com.sytazo.app.ui.profile

import androidx.core.util.Pair
import app.di.AppSettings
import app.state.reducer.ActionReducer
import io.reactivex.rxjava3.subjects.PublishSubject
import com.sytazo.app.models.Event
import com.sytazo.app.libs.uiMode.UIModeHandler

/** Remote Config block_message_by_distance: warn before messaging a user out of range. */
fun AppSettings.isDistanceWarningEnabled(): Boolean = isBlockMessageByDistance()

/** The night-mode bits of the configuration the switch icon follows. */
var UIModeHandler.UIModeImpl.currentMode: Int
    get() = mode
    set(value) {
        mode = value
    }

/** The profile's events split into the upcoming ones and the past ones, each in list order. */
fun upcomingAndPast(events: List<Event>): Pair<List<Event>, List<Event>> {
    // partition keeps list order. An event that starts before now is past, and one with no start
    // date counts as upcoming. Example: past A, future B and undated C give (B, C) and (A).
    val (past, upcoming) = events.partition { it.dateStart?.before(java.util.Date()) == true }
    // Swaps partition's order so upcoming comes first.
    return Pair(upcoming, past)
}

/** The store's signals about users: the ids of the profiles the server refused to load (HTTP 400). */
object UserSignals {
    /**
     * PublishSubject delivers only the ids sent after a subscriber joins; earlier ones are not
     * replayed.
     */
    @JvmField
    val error400Ids: PublishSubject<String> = PublishSubject.create()
}

/** The user signals of the store (one store per app). */
val ActionReducer.users: UserSignals
    get() = UserSignals

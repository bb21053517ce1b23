package app.state.reducer

import android.util.Pair
import app.events.EventStateStore
import com.sytazo.app.models.Event
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The planning store's signals as the main screen reads them.
 */
class EventState(store: EventStateStore) {
    /** The id of an event the user is asked to rate (EventIdSelectedEvent). */
    @JvmField
    val eventRatingRequest: PublishSubject<String> = store.eventIdSignal

    /** A rating sent: participants' or host's (RatingMessage). */
    @JvmField
    val ratingSubmitted: PublishSubject<Pair<ParticipantRatingParam?, HostRatingParam?>> =
        store.ratingSubmitted

    /** An event paired with true when the user created it (AddHostedEvent), false on a join. */
    @JvmField
    val eventCreated: PublishSubject<Pair<Event, Boolean>> = store.interestChanges

    /** The planning's events by id, again on every planning change. */
    @JvmField
    val events: Observable<Map<String, Event>> =
        store.planning.map { planning -> planning.activities.associateBy { it.getid() } }

    /** The same signal as eventCreated (true: the user created the event, false: joined), as the event page reads it. */
    @JvmField
    val interestChanges: PublishSubject<Pair<Event, Boolean>> = store.interestChanges
}

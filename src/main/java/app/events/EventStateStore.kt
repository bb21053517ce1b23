/*
 * Keeps the current planning and feed as Rx subjects and derives per-event views from them. Raw
 * values go into _inPlanning and _inFeed. The init subscription combines them, debounces for 50
 * ms, sets each event's isInterested from the planning's "interested" facet, and republishes the
 * results on feed and planning, which the observe methods read. Nothing here assigns latestFeed,
 * latestPlanning or commentsByEvent, so outside code has to keep them current. The remaining
 * subjects are signals the store only holds.
 */
package app.events

import android.util.Pair
import app.locator.AppLocator
import logging.Logger
import app.rx.RxMappers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.Location
import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.planning.Planning
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam
import com.sytazo.app.models.unsplash.UnsplashPhoto
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class EventStateStore {

    /**
     * Both inputs start with empty defaults, so combineLatest in init emits at startup without
     * waiting for real data.
     */
    val _inFeed: BehaviorSubject<FeedDTO> = BehaviorSubject.createDefault(FeedDTO())
    val _inPlanning: BehaviorSubject<Planning> = BehaviorSubject.createDefault(Planning())

    /**
     * The raw inputs under the reducer's names.
     */
    val inFeed: BehaviorSubject<FeedDTO> get() = _inFeed
    val inPlanning: BehaviorSubject<Planning> get() = _inPlanning

    /**
     * Read by reset and by CommentRoleAssigner; they stay empty until outside code assigns them.
     */
    var latestFeed: FeedDTO = FeedDTO()
    var latestPlanning: Planning = Planning()

    /**
     * Outputs of the init pipeline. The defaults give subscribers a value before the first
     * debounced result.
     */
    val feed: BehaviorSubject<FeedDTO> = BehaviorSubject.createDefault(FeedDTO())
    val planning: BehaviorSubject<Planning> = BehaviorSubject.createDefault(Planning())
    val commentsSubject: BehaviorSubject<HashMap<String, HashSet<EventComment>>> =
        BehaviorSubject.createDefault(
            HashMap()
        )
    /**
     * Not linked to commentsSubject: changes here reach subscribers only when a map is pushed onto
     * commentsSubject.
     */
    val commentsByEvent = HashMap<String, HashSet<EventComment>>()

    val refreshSignal: PublishSubject<Boolean> = PublishSubject.create()
    val interestChanges: PublishSubject<Pair<Event, Boolean>> = PublishSubject.create()
    val eventIdSignal: PublishSubject<String> = PublishSubject.create()
    val ratingSubmitted: PublishSubject<Pair<ParticipantRatingParam?, HostRatingParam?>> =
        PublishSubject.create()
    val available: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    val photoSelected: PublishSubject<UnsplashPhoto> = PublishSubject.create()
    val placeSelected: PublishSubject<Place> = PublishSubject.create()
    val locationSelected: PublishSubject<Location> = PublishSubject.create()

    /**
     * Pushes the stored values back into the inputs so the pipeline recomputes interest flags.
     * Both pushes land within the 50 ms debounce, so normally one combined result goes out.
     */
    fun reset() {
        _inPlanning.onNext(latestPlanning)
        _inFeed.onNext(latestFeed)
    }

    /**
     * Combines planning and feed through AppLocator.planningFeedCombiner and keeps only emissions
     * that pass EventIdInPlanningOrFeed. It maps them with RxMappers.activitiesMapper, then keeps
     * the first item ErrorLog(eventId) accepts. An emission with no match is dropped rather than
     * failing the stream.
     */
    fun commentsOfEvent(eventId: String): Observable<Any> {
        return Observable.combineLatest(
            planning,
            feed,
            AppLocator.planningFeedCombiner
        )
            .filter(EventIdInPlanningOrFeed(eventId))
            .map(RxMappers.activitiesMapper)
            .flatMapMaybe(
                ConscryptSocketMatcher(
                    eventId
                )
            )
    }


    /**
     * The feed's events, again on every feed change.
     */
    fun observeEvents(): Observable<List<Event>> = feed.map { it.activities.toList() }

    /**
     * The event [eventId] as the planning or the feed holds it, again on every change.
     */
    fun observeEvent(eventId: String): Observable<Event> = commentsOfEvent(eventId).map { it as Event }

    /**
     * The stored comments of the event [eventId], once the event has comments in the store.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeComments(eventId: String): Observable<HashSet<EventComment>> =
        commentsSubject.filter(ContainsKeyPredicate(eventId))
            .map(SetOrEmptyMapper(eventId))
            .map { it as HashSet<EventComment> }

    /**
     * Emits the feed's activities as a list, with subscription moved to the computation scheduler.
     * Because feed is a BehaviorSubject, each subscriber gets the current list at once.
     */
    fun observeActivities(): Observable<Any> {
        return feed.subscribeOn(Schedulers.computation())
            .map(
                FeedActivitiesMapper.mapper
            )
    }

    init {
        Observable.combineLatest<@JvmSuppressWildcards Planning, @JvmSuppressWildcards FeedDTO, @JvmSuppressWildcards kotlin.Pair<Planning, FeedDTO>>(
            _inPlanning,
            _inFeed,
            BiFunction { planning: Planning, feed: FeedDTO -> kotlin.Pair(planning, feed) }
        ).subscribeOn(Schedulers.computation())
            .debounce(50, TimeUnit.MILLISECONDS)
            .map { pair ->
                val currentPlanning = pair.first
                val currentFeed = pair.second
                // Marks every event the user is interested in, using the "interested" facet of the planning.
                val facet = currentPlanning.facets.firstOrNull { it.facetId == "interested" }
                for (event in currentFeed.activities) {
                    // Without the facet, existing isInterested values stay as they were rather
                    // than being cleared. Flags are written onto the event objects in place.
                    if (facet != null) {
                        event.isInterested = facet.ids.contains(event.getid())
                    }
                }
                for (event in currentPlanning.activities) {
                    if (facet != null) {
                        event.isInterested = facet.ids.contains(event.getid())
                    }
                }
                pair
            }
            .subscribe({ data ->
                Logger.log("combineLatest(_inPlanning, _inFeed)")

                // Feed is emitted before planning, so anything combining both, such as
                // commentsOfEvent, briefly sees the new feed with the old planning and emits twice
                // per update.
                feed.onNext(data.second)
                planning.onNext(data.first)
            }, { e ->
                FirebaseCrashlytics.getInstance().recordException(Exception("combineLatest(_inPlanning, _inFeed)", e))
            })
    }

}

/*
 * Routes the app's actions into reactive state holders. dispatch hands every action to four
 * reducers in turn (main screen, planning/events, billing via filterState, profile/rooms), then
 * handles a few scroll-position and signal actions itself. Each reducer matches on the action's
 * runtime type and either pushes a value onto a subject of its holder or first changes cached data
 * (the latest planning and feed, the per-event comment sets) and then signals. Most public fields
 * wrap the constructor's holders under the names each screen reads, and the dispatchX, track and
 * post methods are plain aliases for dispatch.
 */
package app.state.reducer

import android.os.Build
import android.util.Pair
import app.di.AppComponent
import app.events.BillingStateHolder
import app.events.CommentIdEquals
import app.events.CommentIdPredicate
import app.events.EventStateStore
import app.events.MainState
import app.events.RoomStatusHolder
import app.events.UserIdEquals
import app.events.UserIdPredicate
import app.billing.result.AcknowledgedResult
import app.billing.result.BillingErrorResult
import app.billing.result.ConsumedFlagResult
import app.billing.result.DisconnectedResult
import app.billing.result.PurchaseHistoryResult
import app.billing.result.PurchasesRestoredResult
import app.billing.result.PurchasesUpdatedResult
import app.billing.result.UnknownResult
import app.event.comment.EventCommentItem
import app.event.comment.EventCommentRef
import app.event.comment.EventCommentSetRef
import app.event.comment.EventIdRef
import app.main.action.AccessDialogFragment
import app.main.action.AgendaInputs
import app.viewstate.AnalyticsEvent
import app.main.action.BeginLoading
import app.main.action.Callback
import app.viewstate.ClearLoading
import app.main.action.EventsUiState
import app.viewstate.FollowAcceptedMessage
import app.viewstate.FollowChangedMessage
import app.main.action.GradeRefreshListener
import app.viewstate.HideSpinner
import app.main.action.ListSource
import app.main.action.MockLocationAction
import app.state.SetLastPromotedEventPosition
import app.store.ScrollPositionEvent
import appaction.NewcomerPackOpened
import app.viewstate.MapSettingsChangedEvent
import app.main.action.NotificationSectionModel
import app.main.action.NotificationSettingItemModel
import app.main.action.SetCount
import app.viewstate.SetDate
import app.main.action.SetEnabled
import app.viewstate.SetEventItem
import app.viewstate.SetFavourite
import app.viewstate.SetFlag
import app.viewstate.SetIndex
import app.viewstate.SetInterests
import app.viewstate.SetList
import app.viewstate.SetLocation
import app.viewstate.SetOwner
import app.main.action.SetPhotos
import app.viewstate.SetRange
import app.viewstate.SetRefresh
import app.main.action.SetSelection
import app.viewstate.SetText
import app.main.action.SetTitle
import app.main.action.SetUser
import app.viewstate.SetUserInfo
import app.main.action.SetValue
import app.main.action.ShowDialog
import app.main.action.ShowError
import app.viewstate.ShowSpinner
import app.messenger.CompletionHandler
import app.planning.action.AddComment
import app.planning.action.AddHostedEvent
import app.planning.action.ApproveParticipant
import app.planning.action.AvailabilityChangedEvent
import app.planning.action.CancelEvent
import app.planning.action.EventIdSelectedEvent
import app.planning.action.EventJoinMessage
import app.planning.action.EventRatingsMessage
import app.planning.action.EventStarChange
import app.planning.action.EventUpdateAction
import app.planning.action.FeedLoaded
import app.planning.action.FollowEventMessage
import app.planning.action.KickParticipant
import app.planning.action.LeaveEvent
import app.planning.action.LocationSelectedEvent
import app.planning.action.PhotoSelectedEvent
import app.planning.action.PlaceSelectedEvent
import app.planning.action.PlanningLoaded
import app.planning.action.RatingMessage
import app.planning.action.RequestJoin
import app.planning.action.StoreEventsForFacet
import app.planning.action.StoreEventsOnly
import app.planning.action.UpdateHost
import app.profile.action.ProfileStateChangedMessage
import app.profile.action.ProfileStatusChangedMessage
import app.util.MultiHolder
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.UiErrorFunction
import com.sytazo.app.models.EventComment
import java.util.Calendar
import java.util.Date

class ActionReducer(
    var mainState: MainState,
    var planningState: EventStateStore,
    var profileState: RoomStatusHolder,
    var filterState: BillingStateHolder,
    var session: MultiHolder,
) {
    /**
     * The pickers' results (photo, place, location) as the create-event screen reads them.
     */
    @JvmField
    val pickerEvents = PickerEvents(planningState)

    /**
     * The main state's signals that several screens share.
     */
    @JvmField
    val sharedEvents = SharedEvents(mainState)

    /**
     * Session signals (user reload, realtime re-registration).
     */
    @JvmField
    val store = SessionSignals()

    /**
     * Hands the action to every reducer; each one ignores the actions it does not handle. A mock
     * location is also signalled on [appState], a promoted list position kept in [state], an opened
     * newcomer pack signalled on [mapActions].
     */
    fun dispatch(action: Action?) {
        // The reducers' when blocks have no else branch, so an action whose type none of them
        // matches, or a null action, passes through with no effect. The type checks below run only
        // after all four reducers have finished.
        reduceMain(action)
        reducePlanning(action)
        reduceFilter(action)
        reduceProfile(action)
        if (action is MockLocationAction) appState.mockLocationDetected.onNext(true)
        if (action is SetLastPromotedEventPosition) state.lastPromotedPosition = action.position
        if (action is ScrollPositionEvent) state.lastFriendPosition = action.position
        if (action is NewcomerPackOpened) mapActions.newcomerShown.onNext(true)
        // The action's refresh flag is forwarded unchanged, so subscribers can tell a forced
        // reload from an ordinary fetch.
        if (action is eventaction.FetchEvents) mapActions.fetchEvents.onNext(action.refresh)
    }

    /**
     * The store's signals under the main screen's names.
     */
    @JvmField
    val appState = AppState(mainState)

    /**
     * Like the other wrappers, this is built once from the holder passed to the constructor. If
     * planningState is later reassigned, the reducers use the new holder, but this field keeps the
     * old one.
     */
    @JvmField
    val eventState = EventState(planningState)

    /**
     * Billing subjects, built over the billing holder that reduceFilter writes to.
     */
    @JvmField
    val billingState = BillingState(filterState)

    /**
     * Same object as billingState, so both names see identical subjects.
     */
    @JvmField
    val billing = billingState

    /**
     * Keeps the promoted-event and friend-list positions that dispatch writes directly, outside
     * the reducers.
     */
    @JvmField
    val state = StoreState(planningState)

    /**
     * Map-screen signals (newcomer pack shown, fetch requests) that dispatch emits on directly.
     */
    @JvmField
    val mapActions = MapActions(mainState)

    /**
     * The planning store, under the name the event screens read it by.
     */
    @JvmField
    val eventStore = planningState

    /**
     * Content view over the planning store, sharing its data with eventState and eventStore.
     */
    @JvmField
    val contentStore = ContentStore(planningState)

    /**
     * Session view over the main state.
     */
    @JvmField
    val sessionStore = SessionStore(mainState)

    /**
     * Unlike most fields here, this one is built without any of the constructor's holders.
     */
    @JvmField
    val events = UiEvents()

    /** The room list's sync status, under the name the rooms screen reads it by. */
    @JvmField
    val roomStatus = RoomSyncStatus(profileState)

    /** The user events (ids the server refused), as the profile screen reads them. */
    @JvmField
    val users = UserEvents()

    /**
     * Actions of the app, billing and event parts all go through [dispatch].
     */
    fun dispatchApp(action: Action?) = dispatch(action)

    /** The friends' event list position kept by [ScrollPositionEvent], -1 when none. */
    fun lastFriendEventPosition(): Int = state.lastFriendPosition

    /**
     * Alias of dispatch; billing results are routed by reduceFilter.
     */
    fun dispatchBilling(action: Action?) = dispatch(action)

    /**
     * Alias of dispatch; event actions are routed by reducePlanning.
     */
    fun dispatchEvent(action: Action?) = dispatch(action)

    /**
     * Analytics actions (AnalyticsEvent) go through [dispatch] too.
     */
    fun track(action: Action?) = dispatch(action)

    /**
     * The event-bus name for [dispatch].
     */
    fun post(action: Action?) = dispatch(action)

    /**
     * The name the repositories use for status actions; they go through [dispatch] like the others.
     */
    fun dispatchStatus(action: Action?) = dispatch(action)

    /**
     * Maps main-screen actions onto mainState's subjects. Most branches forward action.c
     * unchanged. A few push a fixed true or false instead, and a few store a plain field with no
     * emission.
     */
    fun reduceMain(action: Action?) {
        val state = mainState
        when (action) {
            is AccessDialogFragment -> {
                // This branch pushes false, unlike most signal branches here, which push true.
                state.accessDialog.onNext(false)
            }

            is EventsUiState -> {
                // The id is stored before it is emitted, so a subscriber that reads state.eventId
                // while reacting already sees the new value.
                state.eventId = action.c
                state.eventsUiState.onNext(action.c)
            }

            is SetEnabled -> {
                state.enabled.onNext(action.c)
            }

            is AgendaInputs -> {
                state.loading.onNext(true)
            }

            is ListSource -> {
                state.listRequested.onNext(true)
            }

            is ShowError -> {
                state.errorShown.onNext(true)
            }

            is ShowDialog -> {
                state.dialogShown.onNext(true)
            }

            is BeginLoading -> {
                // Records only the first start time. Two BeginLoading actions at 10:00 and 10:05
                // leave loadStartedAt at 10:00 until something outside this method clears it.
                if (state.loadStartedAt == null) {
                    state.loadStartedAt = Calendar.getInstance().time
                }
                state.loadStarted.onNext(true)
                // A loading start also dismisses any dialog that ShowDialog signalled.
                state.dialogShown.onNext(false)
            }

            is SetTitle -> {
                state.title.onNext(action.c)
            }

            is SetCount -> {
                state.count.onNext(action.c)
            }

            is SetPhotos -> {
                state.photos.onNext(action.c)
            }

            is SetText -> {
                state.text.onNext(action.c)
            }

            is SetFlag -> {
                state.flag.onNext(action.c)
            }

            is MapSettingsChangedEvent,
            -> {
                // This branch covers MapSettingsChangedEvent alone, despite the comma after it.
                state.mapSettingsChanged.onNext(action.c)
            }

            is SetList -> {
                state.list.onNext(action.c)
            }

            is SetLocation -> {
                state.location.onNext(action.c)
            }

            is SetIndex -> {
                state.index.onNext(action.c)
            }

            is SetInterests -> {
                // Throws if the session holds no user. The session's own user object is changed in
                // place before the update is sent, so local readers see the new interests even if
                // the server call fails.
                val user = (ViewUtils.appComponent as AppComponent).componentGraph.sessionState.user!!
                user.interests = action.c
                (ViewUtils.appComponent as AppComponent).componentGraph.userRepository.updateUser(user)
                    .subscribe(CompletionHandler(2), UiErrorFunction(1))
            }

            is HideSpinner -> {
                state.hideSpinner.onNext(true)
            }

            is ShowSpinner -> {
                state.showSpinner.onNext(true)
            }

            is SetSelection -> {
                // Selection and user info are stored as plain fields and not emitted, so only code
                // that reads them later sees the change.
                state.selection = action.c
            }

            is SetUserInfo -> {
                state.userInfo = action.c
            }

            is NotificationSectionModel -> {
                state.sections.onNext(action.c)
            }

            is FollowChangedMessage -> {
                // This uses Kotlin's Pair, while the planning branches use android.util.Pair (the
                // imported Pair), so subscribers of each subject must expect the matching type.
                val pair = kotlin.Pair(action.c, action.d)
                state.followChanged.onNext(pair)
            }

            is FollowAcceptedMessage -> {
                state.followAccepted.onNext(action.c)
            }

            is AnalyticsEvent -> {
                state.analytics.onNext(action.c)
            }

            is GradeRefreshListener -> {
                // Pushes false, not true.
                state.gradeRefresh.onNext(false)
            }

            is ClearLoading -> {
                state.clearLoading.onNext(true)
            }

            is SetFavourite -> {
                state.favourite.onNext(action.c)
            }

            is Callback -> {
                state.callback.onNext(action.c)
            }

            is SetDate -> {
                state.date.onNext(action.c)
            }

            is SetUser -> {
                state.user.onNext(action.c)
            }

            is SetValue -> {
                state.value.onNext(action.c)
            }

            is NotificationSettingItemModel -> {
                state.settingItem.onNext(action.c)
            }

            is SetRefresh -> {
                // Pushes a fixed true whatever the action carries.
                state.refresh.onNext(true)
            }

            is SetEventItem -> {
                state.eventItem.onNext(action.c)
            }

            is SetRange -> {
                state.range.onNext(action.c)
            }

            is SetOwner -> {
                state.owner.onNext(action.c)
            }
        }
    }

    /**
     * Applies event actions to the planning store. The common path changes the event object
     * carried by the action, folds it into latestPlanning and latestFeed, and then calls
     * store.reset(). Comment actions keep commentsByEvent, the store's own map, up to date and
     * emit that same map instance on commentsSubject.
     */
    fun reducePlanning(action: Action?) {
        val store = planningState
        val inPlanning = store.inPlanning
        val interestChanges = store.interestChanges
        val commentsByEvent: HashMap<String, HashSet<EventComment>> = store.commentsByEvent
        val commentsSubject = store.commentsSubject

        when (action) {
            is PlanningLoaded -> {
                // Replaces the cached planning before emitting it, so later branches that operate
                // on store.latestPlanning act on this value.
                store.latestPlanning = action.c
                inPlanning.onNext(action.c)
            }

            is FeedLoaded -> {
                store.latestFeed = action.c
                store.inFeed.onNext(action.c)
            }

            is StoreEventsForFacet -> {
                // Re-emits the same planning object after the update so observers redraw from it.
                store.latestPlanning.storeEventsForFacet(null, null)
                inPlanning.onNext(store.latestPlanning)
            }

            is StoreEventsOnly -> {
                store.latestPlanning.storeEventsOnly(action.c)
                inPlanning.onNext(store.latestPlanning)
            }

            is EventStarChange -> {
                store.latestPlanning.updateFacet(
                    "interested",
                    action.c,
                    action.d
                )
                // reset() follows each branch that changes the cached planning or feed through one
                // of their update methods. The loaded and facet branches above, which emit
                // directly, skip it.
                store.reset()
            }

            is AddHostedEvent -> {
                store.latestPlanning.addEventAsHost(action.c)
                store.latestFeed.addActivityAsHost(action.c)
                store.reset()
                // Hosting pushes (event, true), while unpaid joins and join requests below push
                // (event, false).
                interestChanges.onNext(Pair(action.c, true))
            }

            is EventUpdateAction -> {
                store.latestPlanning.updateOrAddEvent(action.c)
                store.latestFeed.updateOrAddActivity(action.c)
                store.reset()
            }

            is LeaveEvent -> {
                // The event is changed first (membership, participant map, count minus one) so
                // that the planning and feed updates that follow both receive the updated object.
                action.c.leaveEvent(action.d)
                action.c.participants.remove(action.d.id)
                action.c.incrementParticipantCount(false)
                store.latestPlanning.leaveEvent(action.c)
                store.latestFeed.updateOrAddActivity(action.c)
                store.reset()
            }

            is EventJoinMessage -> {
                action.c.joinEvent(action.d)
                // The participant map is keyed by user id. Joining twice overwrites the entry, but
                // incrementParticipantCount still runs again.
                action.c.participants[action.d.id] = action.d
                action.c.incrementParticipantCount(true)
                store.latestPlanning.joinEvent(action.c)
                store.latestFeed.updateOrAddActivity(action.c)
                store.reset()
                // Only free events emit an interest change on join.
                if (!action.c.isPaid) {
                    interestChanges.onNext(Pair(action.c, false))
                }
            }

            is RequestJoin -> {
                // The request is recorded on the feed's copy of the event, matched by id, with an
                // empty string as the map value. If the feed has no copy, no request is recorded
                // there, though the planning and feed updates below still run.
                val event = store.latestFeed.activities.firstOrNull { it.getid() == action.c.getid() }
                event?.participationRequestUserIds?.put(action.d.id, "")
                event?.incrementRequestCount(true)
                store.latestPlanning.updateOrAddEvent(action.c)
                store.latestFeed.updateOrAddActivity(action.c)
                store.reset()
                if (!action.c.isPaid) {
                    interestChanges.onNext(Pair(action.c, false))
                }
            }

            is FollowEventMessage -> {
                // Looks the event up in the planning list. action.d is the user id removed from
                // both the pending and skipped request maps.
                val event = store.latestPlanning.activities.firstOrNull { it.getid() == action.c.getid() }
                event?.participationRequestUserIds?.remove(action.d)
                event?.participationRequestSkippedUserIds?.remove(action.d)

                // The feed is refreshed only when the planning list held the event. Removing the
                // requested entry from planning runs either way.
                if (event != null) {
                    store.latestFeed.updateOrAddActivity(event)
                }

                store.latestPlanning.removeRequestedEventEvent(action.c.getid())
                store.reset()
            }

            is ApproveParticipant -> {
                // Stamps the request with the current time before the event is changed.
                val date = Date()
                action.d.updated = date
                // The user leaves both the pending and skipped request maps and then joins. This
                // throws if the request carries no user.
                action.c.participationRequestUserIds.remove(action.d.userId)
                action.c.participationRequestSkippedUserIds.remove(action.d.userId)
                action.c.joinEvent(action.d.user!!)
                action.c.incrementParticipantCount(true)
                store.latestPlanning.updateOrAddEvent(action.c)
                store.latestFeed.updateOrAddActivity(action.c)
                store.reset()
            }

            is CancelEvent -> {
                // The status is set before cancelEvent, so the planning store receives the event
                // already marked canceled. The feed drops it entirely.
                action.c.status = "canceled"
                store.latestPlanning.cancelEvent(action.c)
                store.latestFeed.removeActivity(action.c)
                store.reset()
            }

            is KickParticipant -> {
                // Here action.c is an event id and action.d a user id. When the planning list
                // lacks the event, only reset() has any effect.
                val event = store.latestPlanning.activities.firstOrNull { it.getid() == action.c }
                val participant = event?.participants?.remove(action.d)
                // removeIf needs API 24 (N). On older devices lastParticipants keeps the user,
                // while the participant map and count are still updated.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    event?.lastParticipants?.removeIf(UserIdPredicate(UserIdEquals(action)))
                }
                event?.incrementParticipantCount(false)
                if (event != null) {
                    store.latestFeed.updateOrAddActivity(event)
                }
                store.reset()
            }

            is UpdateHost -> {
                val eventId = action.c
                store.latestPlanning.removeHostingEvent(eventId)
                // updateHost returns the updated event, or null. Only a non-null result is written
                // back into both planning and feed, while the hosting entry is removed in either
                // case.
                val updateHost = store.latestFeed.updateHost(eventId, action.d)
                if (updateHost != null) {
                    store.latestPlanning.updateOrAddEvent(updateHost)
                    store.latestFeed.updateOrAddActivity(updateHost)
                }
                store.reset()
            }

            is EventRatingsMessage -> {
                store.latestPlanning.ratedEvent(action.c)
                store.reset()
            }

            is AddComment -> {
                store.latestFeed.updateOrAddActivity(action.c)
                // A LinkedHashSet keeps comments in insertion order. The set is created on first
                // use and stored under the event id, so later branches add to it.
                var commentSet = commentsByEvent[action.c.getid()]
                if (commentSet == null) {
                    commentSet = LinkedHashSet()
                    commentsByEvent[action.c.getid()] = commentSet
                }
                // Merges the event's recent comments into the set, where entries equal to ones
                // already present are not added twice.
                commentSet.addAll(action.c.lastComments)
                commentsSubject.onNext(commentsByEvent)
                store.reset()
            }

            is EventCommentSetRef -> {
                var comments = commentsByEvent[action.c]
                if (comments == null) {
                    comments = LinkedHashSet()
                    commentsByEvent[action.c] = comments
                }
                comments
                    .addAll(action.d)
                commentsSubject.onNext(commentsByEvent)
            }

            is EventCommentRef -> {
                // Counts stored comments with the same id. If the event has no set, or the set
                // holds no comment with id "x", the count is 0 and the feed's comment count goes
                // up by one. If a comment with id "x" is already stored, the count stays the same.
                val commentSize =
                    (commentsByEvent[action.c])?.filter { it.id == action.d.id }?.size ?: 0
                if (commentSize == 0) {
                    store.latestFeed.updateCommentCount(action.c, true)
                }
                var comments = commentsByEvent[action.c]
                if (comments == null) {
                    comments = LinkedHashSet()
                    commentsByEvent[action.c] = comments
                }
                // The comment is added after the count check, so the check sees the set as it was
                // before this comment.
                comments.add(action.d)
                commentsSubject.onNext(commentsByEvent)
                store.reset()
            }

            is EventIdRef -> {
                // Removes every comment whose id matches, and drops the event's entry once its set
                // is empty, so an absent key means no cached comments.
                if (commentsByEvent.containsKey(action.c)) {
                    val comments = commentsByEvent[action.c]
                    comments?.removeIf(CommentIdPredicate(CommentIdEquals(action)))
                    if (comments != null && comments.isEmpty()) {
                        commentsByEvent.remove(action.c)
                    }
                }
                // The feed's count is decremented whether or not a matching comment was found.
                store.latestFeed.updateCommentCount(action.c, false)
                commentsSubject.onNext(commentsByEvent)
                store.reset()
            }

            is EventCommentItem -> {
                // Matching is by uuid, and comments with a null uuid never match. The comments are
                // changed in place inside the same set, and that set is put back under the event
                // id before the map is emitted.
                if (commentsByEvent.containsKey(action.c)) {
                    (commentsByEvent[action.c])?.let {
                        // Marks the locally created comment as stored, taking over the server's id and creation time
                        val altered = it.map { comment ->
                            if (comment.uuid != null && comment.uuid == action.d.uuid) {
                                comment.dirty = false
                                comment.id = action.d.id
                                comment.created = action.d.created
                            }
                            comment
                        }
                        altered.sorted()
                        commentsByEvent[action.c] = it
                        commentsSubject.onNext(commentsByEvent)
                    }
                }
            }

            is AvailabilityChangedEvent -> {
                // The remaining branches only forward picker and selection results to the store's
                // subjects, with no cached data changed and no reset().
                store.available.onNext(action.c)
            }

            is PhotoSelectedEvent -> {
                store.photoSelected.onNext(action.c)
            }

            is EventIdSelectedEvent -> {
                // Emits only the event's id, not the event.
                store.eventIdSignal.onNext(action.c.getid())
            }

            is RatingMessage -> {
                // Emits the two values as an android.util.Pair.
                store.ratingSubmitted.onNext(Pair.create(action.c, action.d))
            }

            is PlaceSelectedEvent -> {
                store.placeSelected.onNext(action.c)
            }

            is LocationSelectedEvent -> {
                store.locationSelected.onNext(action.c)
            }
        }
    }

    /**
     * Forwards each billing result type to exactly one subject of filterState. Results carrying
     * data pass it on (purchases, acknowledged, consumed, error), while UnknownResult and
     * DisconnectedResult push true.
     */
    fun reduceFilter(action: Action?) {
        val filter = filterState
        when (action) {
            is PurchasesUpdatedResult -> filter.productDetails.onNext(action.purchases)
            is PurchaseHistoryResult -> filter.purchases.onNext(action.purchases)
            is PurchasesRestoredResult -> filter.subscriptions.onNext(action.purchases)
            is UnknownResult -> filter.billingReady.onNext(true)
            is AcknowledgedResult -> filter.purchasesRestored.onNext(action.acknowledged)
            is DisconnectedResult -> filter.acknowledgeSignal.onNext(true)
            is ConsumedFlagResult -> filter.purchaseSignal.onNext(action.consumed)
            is BillingErrorResult -> filter.errors.onNext(action.error)
        }
    }

    /**
     * Room state is emitted on roomSignal, while a status change is only stored in roomStatus, so
     * observers of roomSignal are not notified of it.
     */
    fun reduceProfile(action: Action?) {
        val profile = profileState
        when (action) {
            is ProfileStateChangedMessage -> profile.roomSignal.onNext(action.c)
            is ProfileStatusChangedMessage -> profile.roomStatus = action.c
        }
    }
}

/*
 * Extension functions on ActionReducer that empty the planning cache and reset the main and
 * profile state in place, pushing empty values to the subjects so that subscribed screens redraw.
 */
package com.sytazo.app.ui.base

import app.state.reducer.ActionReducer
import com.sytazo.app.models.dto.FeedDTO
import com.sytazo.app.models.planning.Planning

/*
 * The store's part of logging out: the signed-in user's cached content goes, then the session's values.
 */

/** Drops the cached feed, planning and comments of the signed-in user; the screens' streams get the empty ones. */
fun ActionReducer.clearCache() {
    val store = planningState
    store.latestFeed = FeedDTO()
    store.latestPlanning = Planning()
    // _inFeed and _inPlanning get the very objects now held in latestFeed and latestPlanning,
    // while feed and planning get separate new instances.
    store._inFeed.onNext(store.latestFeed)
    store._inPlanning.onNext(store.latestPlanning)
    store.feed.onNext(FeedDTO())
    store.planning.onNext(Planning())
    store.commentsByEvent.clear()
    store.commentsSubject.onNext(HashMap())
}

/** Puts the session's values back to their start (no event shown, no load running, no room status). */
fun ActionReducer.resetState() {
    mainState.eventId = null
    mainState.loadStartedAt = null
    mainState.selection = null
    mainState.userInfo = 0
    profileState.roomStatus = "NO_ROOM"
}

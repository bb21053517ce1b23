package app.planning

import app.events.EventStateStore
import app.state.reducer.ActionReducer

/*
 * The planning part of the store under the name the agenda reads it by (store.planningStore); the
 * other names the event screens read (eventStore, eventState, contentStore, sessionStore) are
 * ActionReducer's own members.
 */

val ActionReducer.planningStore: EventStateStore
    get() = planningState

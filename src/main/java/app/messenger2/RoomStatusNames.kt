package app.messenger2

import app.di.AppComponentAccessors
import app.events.RoomStatusHolder
import app.state.reducer.ActionReducer

/** The store whose UI state holds the room on screen. */
val AppComponentAccessors.eventsUiState: ActionReducer
    get() = store()

/** The holder of the room on screen (ProfileStatusChangedMessage sets it; "NO_ROOM" when none). */
val ActionReducer.roomStatusHolder: RoomStatusHolder
    get() = profileState

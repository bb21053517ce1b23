package events

import app.state.reducer.Action2

/** Posted on the app's event bus after the user changed one of their activities, so lists reload. */
class EventsChanged : Action2

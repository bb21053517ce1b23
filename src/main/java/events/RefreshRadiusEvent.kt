package events

import app.state.reducer.Action2

/** Posted on the app's event bus after the user's search radius changed, so the map and lists use the new one. */
class RefreshRadiusEvent : Action2

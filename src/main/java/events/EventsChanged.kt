package events

/** Posted on the app's event bus after the user changed one of their activities, so lists reload. */
class EventsChanged

package focus

/** The comment field's focus changes (true on focus), as the event page imports them. */
typealias SearchFocusObservable = viewevents.SearchFocusObservable

package app.rx.focus

/** The search field's focus changes (true on focus), as the invite sheet imports them. */
typealias SearchFocusObservable = viewevents.SearchFocusObservable

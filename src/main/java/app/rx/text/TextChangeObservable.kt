package app.rx.text

/** The search field's text changes, as the invite sheet imports them. */
typealias TextChangeObservable = textevents.TextChangeObservable

package cells

/** What loads the next page of the messenger's list: the messenger screen's inputs (nextPage). */
typealias CellPager = app.messenger.cells.MessengerInputs

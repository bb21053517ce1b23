package common

/** The empty row of emptystate, under the name the messenger list imports. */
typealias EmptyModel = emptystate.EmptyModel

package app.state.reducer

/**
 * An action handed to the ActionReducer: each reduce function matches the action's class and
 * updates its state from the action's values.
 */
interface Action2

/**
 * The reducer's name for the same actions.
 */
typealias Action = Action2

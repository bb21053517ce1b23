package appaction

import app.state.reducer.Action2

/**
 * The user opened the newcomer pack (from a deep link or a notification).
 */
class NewcomerPackOpened : Action2

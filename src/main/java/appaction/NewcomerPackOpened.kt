package appaction

import app.state.reducer.Action2

/** the user opened the newcomer pack (from a link or a notification) */
class NewcomerPackOpened : Action2

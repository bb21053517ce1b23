package action

import app.state.reducer.Action2

/** The user signed out: the main and profile states hear it before the reducer resets them. */
class LogOutAction : Action2

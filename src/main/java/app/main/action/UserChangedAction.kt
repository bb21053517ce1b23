package app.main.action

import app.state.reducer.Action2
import com.sytazo.app.models.User

/**
 * The signed-in user changed (new location or radius) and is being synced.
 */
class UserChangedAction(@JvmField val user: User) : Action2

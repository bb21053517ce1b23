package app.main.action

import app.state.reducer.Action2
import com.sytazo.app.models.User

/**
 * The signed-in user as last loaded.
 */
class SetUser(@JvmField val value: User) : Action2

/*
 * An Action2 carrying a User that may be null.
 */
package app.viewstate

import app.state.reducer.Action2
import com.sytazo.app.models.User

class UserLoaded(val value: User?) : Action2

/*
 * An Action2 pairing a non-null User with a Boolean selected flag.
 */
package app.viewstate

import app.state.reducer.Action2
import com.sytazo.app.models.User

class FollowChangedMessage(val user: User, val selected: Boolean) : Action2

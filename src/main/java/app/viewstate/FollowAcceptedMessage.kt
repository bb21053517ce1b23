/*
 * An Action2 carrying one non-null User as its payload.
 */
package app.viewstate

import app.state.reducer.Action2
import com.sytazo.app.models.User

class FollowAcceptedMessage(val user: User) : Action2

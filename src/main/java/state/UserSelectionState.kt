/*
 * State of a user selection list, with selected and pending users kept apart and status starting
 * as "accepted".
 */
package state

import com.sytazo.app.models.User

class UserSelectionState(
    var isLoading: Boolean = false,
    var count: Int = 0,
    var selectedUsers: Collection<User> = mutableListOf(),
    var pendingUsers: Collection<User> = mutableListOf(),
    var hasError: Boolean = false,
    var isRefreshing: Boolean = false,
    var status: String = "accepted"
)

package app.share

import androidx.core.util.Pair

import com.sytazo.app.models.User

/**
 * Each Pair links a user to a flag.
 */
class InviteUsersState(
    var selectedUsers: List<Pair<User, Boolean>> = mutableListOf(),
    var invitedUsers: List<Pair<User, Boolean>> = mutableListOf(),
    var isLoading: Boolean = false,
    var isEmpty: Boolean = false,
    var title: String? = null,
    var subtitle: String? = null,
) {
    /** A state with no users yet (the selection given, or none). */
    constructor(selectedUsers: List<Pair<User, Boolean>>?) : this(selectedUsers ?: mutableListOf(), mutableListOf())
}

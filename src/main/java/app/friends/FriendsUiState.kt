/*
 * Mutable state for the blocked-users list, holding the users and a loading flag. By default it
 * starts with an empty list and loading set to true.
 */
package app.friends

import com.sytazo.app.models.BlockedUser

class FriendsUiState(
    var blockedUsers: MutableList<BlockedUser> = arrayListOf(),
    var loading: Boolean = true
) {
    override fun toString(): String {
        return "UIState(blockedUser=$blockedUsers, loading=$loading)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is FriendsUiState) return false;

        if (blockedUsers != other.blockedUsers) return false

        return loading == other.loading;
    }

    override fun hashCode(): Int {
        var result = blockedUsers.hashCode()
        // Both fields are var, so mutating either one changes the hash; for example, switching
        // loading from true to false lowers the result by one.
        result = 31 * result + if (loading) 1 else 0
        return result
    }
}

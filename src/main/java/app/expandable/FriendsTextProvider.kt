package app.expandable

import com.sytazo.app.models.User

/**
 * The texts about friends, followers and contacts, each in the wording for the current user (a pro
 * account gets the "_pro" variant). FriendsTextSource reads them from the string resources.
 */
interface FriendsTextProvider {

    /** Replaces the user the texts are chosen for. */
    fun setUser(currentUser: User)

    fun shareMenuText(): String

    fun accessContactFriendSub(): String

    fun followRequestNew(): String

    fun addsText(): String

    fun segmentedFriends(): String

    fun toRemoveText(): String

    fun friendsTitle(user: User): String

    fun contactPermissionSettings(): String

    fun emptyText(): String

    fun inviteFriendsToApp(): String

    fun countText(): String

    fun accessContactFriend(): String

    fun onboardingPermissionTitle(): String

    fun feedDesc(): String

    fun inviteEventToApp(): String

    fun eventVisibilityTitle(): String

    fun requestCountText(): String

    fun socialAddFriendsDefault(): String

    fun maxReachedText(): String

    fun ambassadorText(user: User): String

    fun inviteFriendsSearchText(): String

    fun peldeRoCreate(): String

    fun unfollowSubTitle(): String

    fun emptyCtaText(): String

    fun removeSuccess(): String

    fun contactTitle(): String

    fun socialAddFriends(): String

    fun eventFriendsInfoSub(): String

    fun addSuccessText(): String

    fun friendsLabel(): String

    fun eventFriendsInfoTitle(): String

    fun eventVisibilityDesc(): String

    fun contactPermissionTitle(): String

    fun followRequestAccepted(): String

    fun onAppText(): String

    fun toRemoveSub(): String

    fun addMultipleText(): String

    fun eventListTitle(): String

    fun unfollowTitle(): String

    fun emptySearchText(): String

    fun onAppSingleText(): String

    fun certifiedRatingText(user: User): String
}

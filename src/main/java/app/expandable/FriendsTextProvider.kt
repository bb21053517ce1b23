/*
 * Splits the texts into an abstract set that every implementation must supply and a long list of
 * default methods that only forward to that set under the names the screens call. The
 * user-dependent getters take a User argument, while the others depend on whatever setUser last
 * received. Because each alias merely forwards, changing one abstract getter changes every alias
 * that reads it.
 */
package app.expandable

import com.sytazo.app.models.User

/**
 * The texts about friends, followers and contacts, each in the wording for the current user (a pro
 * account gets the "_pro" variant). FriendsTextSource reads them from the string resources.
 */
interface FriendsTextProvider {

    /** Replaces the user the texts are chosen for. */
    fun setUser(currentUser: User)

    /**
     * Nothing above the aliases has a default, so an implementation must override every getter
     * from here down to certifiedRatingText.
     */
    fun shareMenuText(): String

    fun accessContactFriendSub(): String

    fun followRequestNew(): String

    fun addsText(): String

    fun segmentedFriends(): String

    fun toRemoveText(): String

    /**
     * One of three getters with a User parameter, with ambassadorText and certifiedRatingText;
     * their aliases below pass the user through unchanged.
     */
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

    // The same texts under the names the screens ask for them by.

    // The event page's friends-visibility row.
    fun friendsVisibilityTitle(user: User): String = eventFriendsInfoTitle()
    /**
     * Every alias is an open interface default, so an implementation that overrides one detaches
     * that name alone from the getter it forwards to.
     */
    fun ownFriendsVisibilityDescription(): String = eventFriendsInfoSub()

    // The event visibility dialog.
    fun textViewPrimary(): String = eventVisibilityTitle()
    fun textViewSecondary(): String = eventVisibilityDesc()

    // The ambassador badge.
    fun getAmbassadorLabel(user: User): String = ambassadorText(user)
    /**
     * getAmbassadorLabel and these three all return ambassadorText(user), so the badge reads the
     * same under all four names.
     */
    fun ambassadorStatus(user: User): String = ambassadorText(user)
    fun ambassadorTitle(user: User): String = ambassadorText(user)
    fun getAmbassadorText(user: User): String = ambassadorText(user)

    // The certified participant rating.
    fun participantStatus(user: User): String = certifiedRatingText(user)
    /**
     * Both participant names forward their user to certifiedRatingText.
     */
    fun getParticipationText(user: User): String = certifiedRatingText(user)

    // The friends title, worded for the given user.
    fun formatUser(user: User): String = friendsTitle(user)

    // The friends (or followers) label.
    fun getFriendsTitle(): String = friendsLabel()
    fun requestLabel(): String = friendsLabel()

    // The friends count.
    fun getFriendsCountText(): String = countText()
    fun getPhotoCountText(): String = addsText()

    // Follow requests.
    fun friendRequestFormat(): String = followRequestNew()
    /**
     * getFollowRequestText matches friendRequestFormat, both the followRequestNew text; only
     * getFollowAcceptedText reads followRequestAccepted.
     */
    fun getFollowRequestText(): String = followRequestNew()
    fun getFollowAcceptedText(): String = followRequestAccepted()

    // Removing a friend: the confirmation and its outcome.
    fun removeFriendFormat(): String = toRemoveText()
    /**
     * removeFriendFormat and confirmTitleFormat return the same toRemoveText; the confirmation
     * message comes from toRemoveSub and the outcome from removeSuccess.
     */
    fun confirmTitleFormat(): String = toRemoveText()
    fun confirmMessageFormat(): String = toRemoveSub()
    fun getFriendMessageFormat(): String = removeSuccess()

    // Unfollowing.
    fun friendDialogTitle(): String = unfollowTitle()
    fun friendDialogMessage(): String = unfollowSubTitle()

    // The friends' events list.
    fun friendsEventsTitle(): String = eventListTitle()
    fun friendsEventsMessage(): String = feedDesc()

    // Inviting friends and sharing.
    fun propsText(): String = inviteFriendsSearchText()
    fun referralText(): String = inviteFriendsToApp()
    /**
     * searchHint gives the same inviteFriendsSearchText as propsText.
     */
    fun searchHint(): String = inviteFriendsSearchText()
    fun shareEventTitle(): String = inviteEventToApp()
    fun maxSelectionMessage(): String = maxReachedText()
    /**
     * getShareInviteFormat shares socialAddFriends with addFriendsTitle below, while
     * getShareTitleDefault reads the separate default variant.
     */
    fun getShareInviteFormat(): String = socialAddFriends()
    fun getShareTitleDefault(): String = socialAddFriendsDefault()

    // The empty friends list.
    fun getEmptyTitle(): String = emptyText()
    fun getEmptySearchTitle(): String = emptySearchText()
    fun getInviteCtaText(): String = emptyCtaText()

    // Adding friends from the contacts.
    fun addFriendsTitle(): String = socialAddFriends()
    fun addFriendsShortTitle(): String = addMultipleText()
    fun addFriendsSubtitle(): String = accessContactFriendSub()
    /**
     * The one-contact and several-contacts texts come from separate getters, so choosing between
     * them by count is left to the caller.
     */
    fun oneOtherContactText(): String = onAppSingleText()
    fun otherContactsFormat(): String = onAppText()

    // The contacts permission.
    fun contactPermissionText(): String = contactPermissionTitle()
    /**
     * Reads onboardingPermissionTitle, a getter of its own, not contactPermissionTitle as the line
     * above does.
     */
    fun onboardingContactPermissionText(): String = onboardingPermissionTitle()
    fun openSettingsButtonText(): String = contactPermissionSettings()
}

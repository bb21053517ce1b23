/*
 * Supplies the display strings for friend-related screens, choosing for each one between a pro
 * resource and a standard resource. Most methods decide from the user field, which starts as the
 * user taken from the EnvironmentConfig passed to the constructor and is replaced whenever setUser
 * is called. Because isPro is recomputed on every call and each string is looked up through
 * context.getString at that moment, nothing is cached, so a call made after setUser already
 * reflects the new user. A few methods decide from the User passed to them instead of the stored
 * one.
 */
package app.expandable

import android.content.Context
import com.sytazo.app.R
import com.sytazo.app.models.User
import app.messenger.EnvironmentConfig

/**
 * Source from which Friends text resources can be requested.
 * Pro users get the "_pro" variant of each text.
 */
class FriendsTextSource(
    val context: Context,
    environmentConfig: EnvironmentConfig
) : FriendsTextProvider {

    /**
     * While this is null, isPro is false, so every method that relies on isPro returns the
     * standard string.
     */
    private var user: User? = environmentConfig.user

    /**
     * Replaces the stored user for all later isPro-based lookups. Strings already returned are
     * plain String values, so they are not updated.
     */
    override fun setUser(currentUser: User) {
        this.user = currentUser
    }

    /**
     * This is the pattern for every no-argument method below: isPro true selects the resource with
     * the _pro suffix, otherwise the plain one. For example, a stored user with isPro = true makes
     * this return the text of R.string.menu_share_pro.
     */
    override fun shareMenuText(): String = if (isPro) {
        context.getString(R.string.menu_share_pro)
    } else {
        context.getString(R.string.menu_share)
    }

    override fun accessContactFriendSub(): String = if (isPro) {
        context.getString(R.string.access_contact_friend_sub_pro)
    } else {
        context.getString(R.string.access_contact_friend_sub)
    }

    override fun followRequestNew(): String = if (isPro) {
        context.getString(R.string.nc_follow_request_new_pro)
    } else {
        context.getString(R.string.nc_follow_request_new)
    }

    override fun addsText(): String = if (isPro) {
        context.getString(R.string.friends_adds_pro)
    } else {
        context.getString(R.string.friends_adds)
    }

    override fun segmentedFriends(): String = if (isPro) {
        context.getString(R.string.event_segmented_friends_pro)
    } else {
        context.getString(R.string.event_segmented_friends)
    }

    override fun toRemoveText(): String = if (isPro) {
        context.getString(R.string.friends_to_remove_pro)
    } else {
        context.getString(R.string.friends_to_remove)
    }

    /**
     * Decides from the user argument, not the stored user, so a caller can get the title for any
     * account. A pro argument gives friends_pro even when the stored user is null or not pro.
     */
    override fun friendsTitle(user: User): String = if (user.isPro) {
        context.getString(R.string.friends_pro)
    } else {
        context.getString(R.string.friends)
    }

    override fun contactPermissionSettings(): String = if (isPro) {
        context.getString(R.string.friends_contact_permission_parametre_pro)
    } else {
        context.getString(R.string.friends_contact_permission_parametre)
    }

    override fun emptyText(): String = if (isPro) {
        context.getString(R.string.friends_empty_pro)
    } else {
        context.getString(R.string.friends_empty)
    }

    override fun inviteFriendsToApp(): String = if (isPro) {
        context.getString(R.string.friends_invite_friends_sytazo_pro)
    } else {
        context.getString(R.string.friends_invite_friends_sytazo)
    }

    /**
     * getString without format arguments returns the text as stored, so any placeholders it
     * contains are left for the caller to fill in.
     */
    override fun countText(): String = if (isPro) {
        context.getString(R.string.friends_count_pro)
    } else {
        context.getString(R.string.friends_count)
    }

    override fun accessContactFriend(): String = if (isPro) {
        context.getString(R.string.access_contact_friend_pro)
    } else {
        context.getString(R.string.access_contact_friend)
    }

    override fun onboardingPermissionTitle(): String = if (isPro) {
        context.getString(R.string.friends_contact_permission_onboarding_title_pro)
    } else {
        context.getString(R.string.friends_contact_permission_onboarding_title)
    }

    override fun feedDesc(): String = if (isPro) {
        context.getString(R.string.friends_feed_desc_pro)
    } else {
        context.getString(R.string.friends_feed_desc)
    }

    override fun inviteEventToApp(): String = if (isPro) {
        context.getString(R.string.friends_invite_event_sytazo_pro)
    } else {
        context.getString(R.string.friends_invite_event_sytazo)
    }

    override fun eventVisibilityTitle(): String = if (isPro) {
        context.getString(R.string.event_visibility_friends_title_pro)
    } else {
        context.getString(R.string.event_visibility_friends_title)
    }

    override fun requestCountText(): String = if (isPro) {
        context.getString(R.string.friends_request_count_pro)
    } else {
        context.getString(R.string.friends_request_count)
    }

    override fun socialAddFriendsDefault(): String = if (isPro) {
        context.getString(R.string.friends_social_add_friends_default_pro)
    } else {
        context.getString(R.string.friends_social_add_friends_default)
    }

    override fun maxReachedText(): String = if (isPro) {
        context.getString(R.string.friend_max_reached_pro)
    } else {
        context.getString(R.string.friend_max_reached)
    }

    /**
     * Chooses by the argument's isFemale rather than by pro status, so pro and non-pro users get
     * the same pair of ambassador strings.
     */
    override fun ambassadorText(user: User): String = if (user.isFemale) {
        context.getString(R.string.ambassador_female)
    } else {
        context.getString(R.string.ambassador)
    }

    override fun inviteFriendsSearchText(): String = if (isPro) {
        context.getString(R.string.friends_invite_friends_search_pro)
    } else {
        context.getString(R.string.friends_invite_friends_search)
    }

    /**
     * This method reads the guided_tour_create pair under the same isPro rule as its neighbours.
     */
    override fun peldeRoCreate(): String = if (isPro) {
        context.getString(R.string.guided_tour_create_pro)
    } else {
        context.getString(R.string.guided_tour_create)
    }

    override fun unfollowSubTitle(): String = if (isPro) {
        context.getString(R.string.friends_unfollow_sub_title_pro)
    } else {
        context.getString(R.string.friends_unfollow_sub_title)
    }

    override fun emptyCtaText(): String = if (isPro) {
        context.getString(R.string.friends_empty_cta_pro)
    } else {
        context.getString(R.string.friends_empty_cta)
    }

    override fun removeSuccess(): String = if (isPro) {
        context.getString(R.string.friends_remove_success_pro)
    } else {
        context.getString(R.string.friends_remove_success)
    }

    override fun contactTitle(): String = if (isPro) {
        context.getString(R.string.friends_contact_title_pro)
    } else {
        context.getString(R.string.friends_contact_title)
    }

    override fun socialAddFriends(): String = if (isPro) {
        context.getString(R.string.friends_social_add_friends_pro)
    } else {
        context.getString(R.string.friends_social_add_friends)
    }

    override fun eventFriendsInfoSub(): String = if (isPro) {
        context.getString(R.string.event_friends_info_sub_pro)
    } else {
        context.getString(R.string.event_friends_info_sub)
    }

    override fun addSuccessText(): String = if (isPro) {
        context.getString(R.string.friends_add_success_pro)
    } else {
        context.getString(R.string.friends_add_success)
    }

    /**
     * Unlike the other pairs, the two branches here name different resources rather than a _pro
     * variant: pro users get friends_follower and everyone else gets friends_friends.
     */
    override fun friendsLabel(): String = if (isPro) {
        context.getString(R.string.friends_follower)
    } else {
        context.getString(R.string.friends_friends)
    }

    override fun eventFriendsInfoTitle(): String = if (isPro) {
        context.getString(R.string.event_friends_info_title_pro)
    } else {
        context.getString(R.string.event_friends_info_title)
    }

    override fun eventVisibilityDesc(): String = if (isPro) {
        context.getString(R.string.event_visibility_friends_desc_pro)
    } else {
        context.getString(R.string.event_visibility_friends_desc)
    }

    override fun contactPermissionTitle(): String = if (isPro) {
        context.getString(R.string.friends_contact_permission_title_pro)
    } else {
        context.getString(R.string.friends_contact_permission_title)
    }

    override fun followRequestAccepted(): String = if (isPro) {
        context.getString(R.string.nc_follow_request_accepted_pro)
    } else {
        context.getString(R.string.nc_follow_request_accepted)
    }

    override fun onAppText(): String = if (isPro) {
        context.getString(R.string.friend_on_sytazo_pro)
    } else {
        context.getString(R.string.friend_on_sytazo)
    }

    override fun toRemoveSub(): String = if (isPro) {
        context.getString(R.string.friends_to_remove_sub_pro)
    } else {
        context.getString(R.string.friends_to_remove_sub)
    }

    override fun addMultipleText(): String = if (isPro) {
        context.getString(R.string.friends_add_mutliple_pro)
    } else {
        context.getString(R.string.friends_add_mutliple)
    }

    override fun eventListTitle(): String = if (isPro) {
        context.getString(R.string.event_list_friends_title_pro)
    } else {
        context.getString(R.string.event_list_friends_title)
    }

    override fun unfollowTitle(): String = if (isPro) {
        context.getString(R.string.friends_unfollow_title_pro)
    } else {
        context.getString(R.string.friends_unfollow_title)
    }

    override fun emptySearchText(): String = if (isPro) {
        context.getString(R.string.friends_empty_search_pro)
    } else {
        context.getString(R.string.friends_empty_search)
    }

    override fun onAppSingleText(): String = if (isPro) {
        context.getString(R.string.friend_on_sytazo_single_pro)
    } else {
        context.getString(R.string.friend_on_sytazo_single)
    }

    /**
     * Like ambassadorText, this selects by the passed user's isFemale and does not consider pro
     * status or the stored user.
     */
    override fun certifiedRatingText(user: User): String = if (user.isFemale) {
        context.getString(R.string.profile_participant_rating_certified_female)
    } else {
        context.getString(R.string.profile_participant_rating_certified)
    }

    /**
     * Read fresh on every access from the current user, so there is no separate flag to keep in
     * step with setUser. A null user counts as not pro.
     */
    private val isPro: Boolean
        get() = user?.isPro ?: false
}

/*
 * Gives the store, the social repository, analytics and the profile view model's companion extra
 * names, each one a single forwarding call. publish and send both end in the same post, so the two
 * can be swapped for each other. currentUser reads the main state's user value at the moment of
 * the call and is null when that holds none. eventTracker builds a new FollowRequestTracker around
 * the repository's cache on every read, so no tracker instance is shared between callers.
 */
package app.actions

import analytics.Analytics
import app.events2.SocialRepository
import app.state.reducer.Action
import app.state.reducer.ActionReducer
import com.sytazo.app.models.User
import com.sytazo.app.ui.profile.ProfileViewModel

// The names the completion actions of this package call on the repositories, the store and the
// view models, where these hold the same thing under another name.

/** The store publishes an action to every reducer (the event-bus post). */
fun ActionReducer.publish(action: Action?) = post(action)

/** Sends a message action through the store (the event-bus post). */
fun ActionReducer.send(action: Action?) = post(action)

/** The signed-in user as the store last received it. */
val ActionReducer.currentUser: User? get() = mainState.user.value

/** The social repository's event bus, which carries the follow messages. */
val SocialRepository.eventMessageEmitter: ActionReducer get() = eventBus

/** The social repository's analytics, which record what was done with a follow request. */
val SocialRepository.eventTracker: FollowRequestTracker get() = FollowRequestTracker(cache)

/**
 * Records the action taken on a follow request ("accept_request", "deny_request", ...).
 */
class FollowRequestTracker(private val analytics: Analytics) {
    // Hands the status string to the analytics call unchanged. Nothing here checks its value.
    fun track(status: String) = analytics.trackFollowRequestAction(status)
}

/** The early-access request of this type was sent: tracked with the analytics. */
fun Analytics.setUserType(userType: String) = trackEarlyAccessRequest(userType)

/** The profile's unfollow went through: the follow button resets and the follower count drops. */
fun ProfileViewModel.Companion.unfollowProfile(viewModel: ProfileViewModel, user: User) = unfollowUser(viewModel, user)

/** The follow request was cancelled: the follow button resets and the pending request is cleared. */
fun ProfileViewModel.Companion.updateFollowState(viewModel: ProfileViewModel, user: User) = cancelFollowRequest(viewModel, user)

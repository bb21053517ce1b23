package state

/** An edit of the profile form waiting to be saved (EditProfileActivity.pendingState). */
class PendingState

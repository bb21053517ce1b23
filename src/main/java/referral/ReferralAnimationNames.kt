package referral

/*
 * The referral sheet's progress animation steps under the names the deferred UI update uses.
 */

/** widens the invited-count gradient bar as its animator runs */
typealias GradientWidthUpdateListener = LayoutWidthAnimatorListener

/** counts the invited friends up in the sheet's text as its animator runs */
typealias InvitedCountUpdateListener = ReferralCountAnimatorListener

/** orders rewards by level */
typealias RewardComparator = RewardLevelComparator

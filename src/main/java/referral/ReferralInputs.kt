/*
 * Actions the referral screen can ask its view model to perform.
 */
package referral

import com.sytazo.app.models.User
import com.sytazo.app.models.referral.Reward

interface ReferralInputs {
        fun claimReward(reward: Reward)
        fun fetchReward()
        fun follow(user: User)
        fun postReferrerCode(referrerCode: String)
}

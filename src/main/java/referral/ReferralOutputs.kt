/*
 * Streams the referral screen observes: the referrer, rewards and code-loading state as LiveData,
 * plus reward success as one-off events.
 */
package referral

import androidx.lifecycle.LiveData
import com.sytazo.app.models.User
import com.sytazo.app.models.referral.Reward
import com.sytazo.app.models.referral.Rewards
import app.livedata.EventLiveData

interface ReferralOutputs {
        fun referrer(): LiveData<User>
        fun rewards(): LiveData<Rewards>
        fun showRewardSuccess(): EventLiveData<Reward>
        fun referrerCodeLoading(): LiveData<Boolean>
}

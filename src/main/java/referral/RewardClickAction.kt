/*
 * Opens a RewardBottomSheet for one reward. The reward is passed as a Serializable under "reward"
 * and the current invitedCount under "invitedCount", read at tap time.
 */
package referral

import android.os.Bundle
import android.view.View
import com.sytazo.app.models.referral.Reward
import com.sytazo.app.models.referral.Rewards

class RewardClickAction(private val reward: Reward, private val rewards: Rewards, private val fragment: BottomSheetReferral) : (View) -> Unit {
    override fun invoke(v: View) {
        val invitedCount = rewards.invitedCount
        val reward = reward
        val bottomSheet = RewardBottomSheet()
        val bundle = Bundle()
        bundle.putSerializable("reward", reward)
        bundle.putInt("invitedCount", invitedCount)
        bottomSheet.arguments = bundle

        // requireActivity throws if the fragment is no longer attached when the tap arrives.
        bottomSheet.show(fragment.requireActivity().supportFragmentManager, "BottomSheetReward")
    }
}

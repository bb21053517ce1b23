package referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheet
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.referral.Reward
import com.sytazo.app.ui.referral.BottomSheetReferralViewModel
import app.ui.binding.RewardRedeemBinding
import app.gradient.RadiusBorderDrawables
import app.gradient.setClickAction
import util.ViewUtils

/**
 * Bottom sheet showing one referral reward; it expects a "reward" Reward and an "invitedCount" Int
 * in its arguments.
 */
class RewardBottomSheet : BaseBottomSheet() {

    private lateinit var binding: RewardRedeemBinding
    /**
     * Scoped to the activity, so every referral sheet it hosts shares one view model.
     */
    private val viewModel: BottomSheetReferralViewModel.ViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            (activity?.application as CkApplication).appComponent.viewModelFactory()
        )
            .get(BottomSheetReferralViewModel.ViewModel::class.java)
    }

    companion object {
        const val REQUEST_X = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RewardRedeemBinding.bind(inflater.inflate(R.layout.bottomsheet_reward, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.environment.analytics().trackScreenViewed("referral_perk_item", null)
        // Throws if arguments are missing or "reward" is not a Reward.
        val reward = requireArguments()["reward"] as Reward
        val invitedCount = requireArguments().getInt("invitedCount")

        binding.buttonRedeem.setClickAction {
            viewModel.inputs.claimReward(reward)
            dismiss()
        }

        // Observed with the fragment as owner, not viewLifecycleOwner, so the observer can outlive
        // this view; the emitted list is ignored and only the argument reward is drawn.
        viewModel.outputs.rewards().observe(this) {
            ViewUtils.setViewEnabled(binding.buttonRedeem, reward.enabled)
            binding.buttonRedeem.isEnabled = reward.enabled
            binding.descriptionText.text = reward.description
            Glide.with(this)
                .load(reward.iconDrawable)
                .into(binding.rewardIcon)

            if (reward.enabled) {
                binding.reportSubtitle.text = getString(R.string.referral_reward_invite_congrats)
            } else {
                // Locked rewards show how many more invites are needed, given the count passed in.
                binding.reportSubtitle.text = getString(R.string.referral_reward_invite_needed).format(reward.getInviteNeeded(invitedCount).toString())
            }

            // Used or unlocked rewards get the bordered foreground; locked, unused ones keep none.
            if (reward.used || reward.enabled) {
                val drawable = RadiusBorderDrawables.createRadiusBorderDrawable(requireContext())
                binding.rewardLayout.foreground = drawable
            }
        }

        // A successful claim also closes the sheet, in case the click path did not.
        viewModel.outputs.showRewardSuccess().observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}

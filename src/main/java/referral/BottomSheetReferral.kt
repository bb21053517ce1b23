/*
 * Shows the referral bottom sheet. It asks the view model for rewards and rebuilds a grid of
 * reward cards, three per row, each time the rewards LiveData emits. Each card is styled by state:
 * claimed, claimable with a bouncing icon, or locked. Every bounce animator is kept in
 * runningAnimators so that onDestroy can cancel it. At the same time a coroutine fetches the
 * user's profile share link into referrerCode, which the share button adds to the invite text.
 * Other observers drive the reward success dialog, error toasts and the loader.
 */
package referral

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBottomSheet
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.DeferredUiUpdate
import com.sytazo.app.libs.utils.UserFacetsZipper
import com.sytazo.app.models.referral.Reward
import com.sytazo.app.models.referral.Rewards
import com.sytazo.app.ui.referral.ActivityInvitedFriends
import com.sytazo.app.ui.referral.BottomSheetReferralViewModel
import app.ui.binding.ReferralBinding
import app.ui.binding.RewardItemBinding
import app.gradient.RadiusBorderDrawables
import app.gradient.setHapticDebouncedClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.ViewUtils
import utils.applyDisabledStyle
import utils.hideView
import utils.showView

class BottomSheetReferral : BaseBottomSheet() {
    /**
     * Keeps the success dialog across events so that a repeated reward reuses the same instance.
     * It is replaced only when a different reward arrives.
     */
    private var loaderFragment: RewardSuccessDialog? = null
    /**
     * Reset to false at the start of each rewards emission. It records whether the first locked
     * card in the grid has been placed yet.
     */
    private var lockedRewardSeen = false
    /**
     * Scoped to the activity rather than the fragment, so this sheet shares one view model
     * instance with the activity's other screens.
     */
    private val viewModel: BottomSheetReferralViewModel.ViewModel by lazy {
        ViewModelProvider(requireActivity(), (activity?.application as CkApplication).viewModelFactory)[BottomSheetReferralViewModel.ViewModel::class.java]
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ReferralBinding

    /**
     * Collects the bounce animator of every claimable card. They repeat forever, so onDestroy must
     * cancel them.
     */
    val runningAnimators = ArrayList<Animator>()

    /**
     * Keeps this initial value until the share-link coroutine finishes. If the user shares before
     * that, or the link build throws, the invite text is formatted with this initial value.
     */
    private var referrerCode = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createBottomSheetDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false because the fragment machinery attaches the
        // returned root itself.
        binding = ReferralBinding.bind(
            inflater.inflate(
                R.layout.bottomsheet_referral,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onDestroy() {
        // Infinite animators keep running and keep hold of their views until cancelled, so they
        // are stopped before the fragment goes away.
        runningAnimators.forEach { animator -> animator.cancel() }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.environment.analytics.trackScreenViewed("referral", null)
        // Starts the reward load. Its result arrives through the rewards observer registered
        // below.
        viewModel.inputs.fetchReward()
        lifecycleScope.launch {
            try {
                // Builds the link on a background dispatcher. lifecycleScope cancels the work if
                // the fragment is destroyed first. Any exception, including cancellation, leaves
                // referrerCode unchanged.
                referrerCode = withContext(Dispatchers.Default) {
                    ShareLinkCoroutine(requireActivity())
                } as String
            } catch (exception: Exception) {
                // Fail silently
            }
        }

        binding.buttonReedemCode.setHapticDebouncedClick {
            // A new sheet is created on each click. It is shown on the activity's fragment
            // manager, so its lifetime is not tied to this sheet.
            val bottomSheet = RedeemCodeBottomSheet()
            bottomSheet.arguments = Bundle()
            bottomSheet
                .show(
                    requireActivity().supportFragmentManager,
                    "BottomSheetRedeemCode"
                )
        }

        binding.textViewClose.setHapticDebouncedClick {
            this@BottomSheetReferral.dismiss()
        }

        binding.seeAllReferrer.setHapticDebouncedClick {
            val intent = Intent(requireContext(), ActivityInvitedFriends::class.java)
            startActivity(intent)
        }

        binding.buttonShare.setHapticDebouncedClick {
            // Does nothing until rewards have loaded and carry a code. The reward code goes first
            // into the title format and referrerCode second.
            viewModel.outputs.rewards().value?.let {
                it.code?.let { code ->
                    val shareString = String.format(
                        getString(R.string.referral_code_referral_title),
                        code, referrerCode
                    )
                    ViewUtils.appComponent.componentGraph.analytics.trackInviteShared(
                        "referral",
                        "other",
                        false
                    )
                    UserFacetsZipper.share(requireActivity(), shareString)
                }
            }
        }

        viewModel.outputs.rewards().observe(
            this,
            Observer<Rewards> { rewards ->
                this.lockedRewardSeen = false
                // chunked(3) makes the rows. The last row may be shorter: for example, 7 rewards
                // give rows of 3, 3 and 1.
                val rewardsGrouped = rewards.rewards.chunked(3)
                val layoutInflater = LayoutInflater.from(requireContext())

                // Clears the previous emission's rows so that a re-emit replaces the grid instead
                // of appending a second one.
                binding.linearLayoutContainer.removeAllViews()
                rewardsGrouped.forEach {
                    val horizontalLayout = LinearLayout(context).apply {
                        this.id = View.generateViewId()
                        this.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        this.gravity = Gravity.CENTER_HORIZONTAL
                        this.orientation = LinearLayout.HORIZONTAL
                        // With weightSum 3 and a weight of 1 on each card, a short row's cards
                        // keep one third of the width each and are centred by the gravity above.
                        this.weightSum = 3f
                    }
                    it.forEach {
                        // Inside this loop, this local binding shadows the fragment's binding.
                        // Inflating with the row as parent resolves the layout params, but the
                        // view is attached only by addView below.
                        val binding = RewardItemBinding.bind(
                            layoutInflater.inflate(
                                R.layout.viewholder_reward,
                                horizontalLayout, false
                            )
                        )
                        // Width 0 with weight 1 makes each card take an equal share of the row's
                        // weightSum.
                        binding.root.layoutParams = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                        val rewardItem = it
                        binding.inviteCountText.text = rewardItem.title
                        // The left number comes from getInviteNeededDiff applied to the overall
                        // invited count, and the right from the reward's own invitedCount. Both
                        // the claimed and the claimable branches overwrite this text.
                        val rewardItemInvitedCount: String =
                            it.getInviteNeededDiff(rewards.invitedCount).toString() + "/" + it.invitedCount
                        binding.perkInfoText.text = rewardItemInvitedCount
                        val iconDrawable = it.iconDrawable
                        val rewardIconImage = binding.rewardIconImage
                        Glide.with(this).load(iconDrawable).into(rewardIconImage)
                        // The click action receives this reward, the whole Rewards object and the
                        // fragment.
                        binding.root.setHapticDebouncedClick(RewardClickAction(it, rewards, this))
                        // The lock is shown by default. Only the dimmed locked branch below hides
                        // it again.
                        binding.imageViewLock.showView()
                        // used is checked before enabled, so a reward that is both is shown as
                        // claimed.
                        if (it.used) {
                            binding.cardView.foreground =
                                RadiusBorderDrawables.createRadiusBorderDrawable(requireContext())
                            binding.checkMark.hideView()
                            binding.perkInfoText.text = getString(R.string.referral_reward_claimed)
                            binding.perkInfoText.applyDisabledStyle()
                        } else if (it.enabled) {
                            binding.cardView.foreground =
                                RadiusBorderDrawables.createRadiusBorderDrawable(requireContext())
                            binding.perkInfoText.text = getString(R.string.referral_reward_claim)
                            // Measured after the claim text is set, so the gradient endpoints use
                            // that label's width together with its text size. REPEAT tiles the two
                            // colours beyond those endpoints.
                            val textWidth = binding.perkInfoText.paint
                                .measureText(binding.perkInfoText.text.toString())

                            val textShader: Shader = LinearGradient(
                                0f,
                                0f,
                                binding.perkInfoText.textSize,
                                textWidth,
                                intArrayOf(
                                    Color.parseColor("#FF9A44"),
                                    Color.parseColor("#FF4989")
                                ),
                                null,
                                Shader.TileMode.REPEAT
                            )
                            // Setting the shader on the paint applies the gradient to every draw
                            // of this label.
                            binding.perkInfoText.paint.shader = textShader

                            // Animate the reward icon
                            val scaleX = PropertyValuesHolder.ofFloat(
                                View.SCALE_X,
                                binding.rewardIconImage.scaleX, 1.2f
                            )
                            val scaleY = PropertyValuesHolder.ofFloat(
                                View.SCALE_Y,
                                binding.rewardIconImage.scaleY, 1.2f
                            )

                            // Scales the icon from its current scale up to 1.2 and back, 700 ms
                            // each way, forever, with a bounce curve.
                            val scaleUpDown = ObjectAnimator.ofPropertyValuesHolder(
                                binding.rewardIconImage,
                                scaleX,
                                scaleY
                            )
                            scaleUpDown.apply {
                                duration = 700
                                interpolator = BounceInterpolator()
                                repeatCount = ValueAnimator.INFINITE
                                repeatMode = ValueAnimator.REVERSE
                                start()
                            }
                            runningAnimators += scaleUpDown
                        } else {
                            // The first locked reward keeps its normal look, the following ones are dimmed
                            if (!lockedRewardSeen) {
                                // Reached only for rewards that are neither used nor enabled. The
                                // flag carries across rows, so "first" means first in the whole
                                // grid, not first in each row.
                                lockedRewardSeen = true
                            } else {
                                binding.root.alpha = 0.5f
                                binding.cardView.elevation = 2f
                                binding.imageViewLock.hideView()
                            }
                        }

                        horizontalLayout.addView(binding.root)
                    }
                    binding.linearLayoutContainer.addView(horizontalLayout)
                }
                binding.buttonShare.text = rewards.code
                // This observer only ever shows the redeem controls. Once shown, they stay visible
                // even if a later emission has no referee.
                if (rewards.referee != null) {
                    binding.textViewRedeemLabel.showView()
                    binding.buttonReedemCode.showView()
                }
                // "See all" appears only when at least one friend has been invited.
                ViewUtils.setVisible(binding.seeAllReferrer, rewards.invitedCount > 0)
                // Runs DeferredUiUpdate on the main thread 350 ms after the new grid is added,
                // passing it 3, this fragment and the rewards.
                Handler(Looper.getMainLooper()).postDelayed(
                    DeferredUiUpdate(
                        3,
                        this,
                        rewards
                    ), 350
                )
            }
        )
        viewModel.outputs.showRewardSuccess().observe(
            this,
            Observer<Reward> { reward ->
                val current = loaderFragment
                // A new dialog is built when none exists or the stored reward is not equal to the
                // new one. An old dialog that is already added is dismissed first.
                if (current == null || current.arguments?.getSerializable("reward") != reward) {
                    if (current?.isAdded == true) {
                        current.dismissAllowingStateLoss()
                    }
                    loaderFragment = RewardSuccessDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("reward", reward)
                    loaderFragment!!.arguments = bundle
                }
                // For an equal reward, a dialog that is not yet added is shown and a visible one
                // is dismissed, so repeated events toggle it.
                loaderFragment?.let {
                    if (!it.isAdded) {
                        // Uses childFragmentManager, so the dialog belongs to this sheet.
                        it.show(childFragmentManager, "LoaderFragment")
                    } else if (it.isVisible) {
                        it.dismissAllowingStateLoss()
                    }
                }
            }
        )
        viewModel.errorToast.observe(
            this,
            Observer<String> {
                showToast(it)
            }
        )
        // Loader and content are always given opposite visibility.
        viewModel.loading.observe(
            this,
            Observer<Boolean> { isLoading ->
                ViewUtils.setVisible(binding.loader, isLoading)
                ViewUtils.setVisible(binding.container, !isLoading)
            }
        )
    }

    companion object
}

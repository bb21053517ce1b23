/*
 * Wraps one deferred UI step in a Runnable so it can be posted and run later. The constructor's
 * integer picks the branch, and the two untyped arguments are cast inside that branch to the types
 * it expects. A mismatched kind and argument pair fails with a ClassCastException only when the
 * runnable runs, not when it is built. The referral branch starts two animators and appends both
 * to the sheet's runningAnimators list.
 */
package com.sytazo.app.libs.utils

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sytazo.app.R
import com.sytazo.app.models.referral.Rewards
import app.ui.binding.BoosterBinding2
import app.ui.binding.ShareDialogBinding
import app.event.participants.PreviewEventFragment
import app.util.hide
import extensions.makeVisible
import referral.BottomSheetReferral
import referral.GradientWidthUpdateListener
import referral.InvitedCountUpdateListener
import referral.RewardComparator

/**
 * Runs one of several deferred UI updates, selected by [kind]:
 * 0 shows a view, 1 starts the share dialog animation, 2 resets the booster image,
 * anything else animates the referral progress.
 */
internal class DeferredUiUpdate(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val isVisible = target as Boolean
                val fabButton = payload as View
                // Only a true flag acts; false leaves the current visibility unchanged.
                if (isVisible) fabButton.visibility = View.VISIBLE
            }
            1 -> {
                val shareBinding = target as ShareDialogBinding
                val animatorSet = payload as AnimatorSet
                // Both views are made visible before the animator starts, so the animation plays
                // on views already shown.
                shareBinding.constraintLayout8.makeVisible()
                shareBinding.buttonShare.makeVisible()
                animatorSet.start()
            }
            2 -> {
                val imageView = target as ImageView?
                val fragment = payload as PreviewEventFragment
                // Attachment is checked on the passed image view, but the scale and alpha reset
                // goes to the booster view in the fragment's binding, returning it to full size
                // and opacity.
                if (imageView != null && imageView.isAttachedToWindow) {
                    (fragment.binding as BoosterBinding2).imageViewBoosterAnim2.scaleX = 1f
                    (fragment.binding as BoosterBinding2).imageViewBoosterAnim2.scaleY = 1f
                    (fragment.binding as BoosterBinding2).imageViewBoosterAnim2.alpha = 1f
                }
            }
            else -> {
                val sheet = target as BottomSheetReferral
                val referral = payload as Rewards
                val invitedCount = referral.invitedCount
                // The target count is the invitedCount of the last reward after sorting with
                // RewardComparator; last() throws NoSuchElementException when the reward list is
                // empty.
                val max = referral.rewards.sortedWith(RewardComparator()).last().invitedCount
                sheet.binding.referralCountText.text =
                    String.format(sheet.getString(R.string.referral_count_count), 0, max.toString())
                if (invitedCount > 0) {
                    // Counts from 0 up to invitedCount over one second, and the listener is also
                    // given max.
                    val valAnimator: ValueAnimator? = ValueAnimator.ofInt(0, invitedCount)
                        ?.apply {
                            duration = 1000L
                            addUpdateListener(InvitedCountUpdateListener(sheet, max))
                        }

                    // Integer division comes first: a 300 px divider with max 10 gives 30 px per
                    // invite, so 4 invites give 120 px and 12 invites give 360, which is capped at
                    // 300.
                    val gradientWidth = sheet.binding.dividerView.width.div(max)
                        .times(invitedCount).let { if (it > sheet.binding.dividerView.width) sheet.binding.dividerView.width else it }

                    val layoutParams = sheet.binding.viewInvitedCountGradient.layoutParams as ConstraintLayout.LayoutParams
                    // This animator starts at once and grows the gradient from 1 px to the
                    // computed width with acceleration.
                    val gradientAnimator = ValueAnimator.ofInt(1, gradientWidth)?.apply {
                        duration = 1000
                        interpolator = AccelerateInterpolator()
                        addUpdateListener(GradientWidthUpdateListener(layoutParams, sheet))
                        start()
                    }
                    // The count animator starts just after the gradient animator.
                    valAnimator?.start()
                    // These calls go through the nullable add overload below, which skips a null
                    // animator.
                    sheet.runningAnimators.apply {
                        add(valAnimator)
                        add(gradientAnimator)
                    }
                } else {
                    // With no invites nothing animates and the gradient bar is hidden.
                    sheet.binding.viewInvitedCountGradient.hide()
                }
            }
        }
    }
}

/** Records an animator that may not have been made (null is skipped). */
private fun ArrayList<android.animation.Animator>.add(animator: ValueAnimator?): Boolean = animator != null && add(animator as android.animation.Animator)

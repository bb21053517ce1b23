/*
 * List item that promotes premium. bind fills the subtitle and keeps references to the star image
 * and the gradient view. It also starts a looping random wobble on the star and a gradient
 * animation, and makes the whole row open PremiumActivity with the "messenger" tag. onStop and
 * onDestroy both stop the animations and drop the view references, which also ends the wobble
 * loop.
 */
package com.sytazo.app.ui.premium

import android.animation.AnimatorSet
import android.widget.ImageView
import app.ui.base.BaseViewHolder
import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.R
import app.ui.binding.RatingItemBinding2
import app.gradient.GradientAnimations
import app.gradient.setHapticDebouncedClick
import kotlin.random.Random
import logging.Logger

class PremiumBannerViewHolder(val binding: RatingItemBinding2) : BaseViewHolder(binding.root) {

    private var imageView: ImageView? = null
    private var quatroGradeView: QuatroGradeView? = null

    init {
        AnimatorSet()
    }

    /**
     * The references are taken again on each bind because stopAnimation clears them.
     */
    override fun bind(item: Any?) {
        imageView = binding.starImage
        quatroGradeView = binding.ratingView

        val text = getContext().getString(R.string.premium_item_message_read_subtitle)

        binding.subtitleText.text = text

        startAnimation()

        quatroGradeView?.let { GradientAnimations.animateSetFive(it) }

        binding.root.setHapticDebouncedClick {
            val context = binding.root.context
            context.startActivity(PremiumActivity.Launcher.createIntent(context, "messenger"))
        }
    }

    override fun onDestroy() {
        Logger.log("PremiumBannerViewHolderLegacy destroyed")
        stopAnimation()
    }

    override fun onStop() {
        stopAnimation()
    }

    /**
     * A null image means the holder is stopped or unbound, and returning here breaks the
     * self-restarting loop.
     */
    private fun startAnimation() {
        imageView ?: return

        Logger.log("PremiumBannerViewHolderLegacy start")

        // Rotations fall in -6..6 degrees for X and Y and -5..5 for Z; for example, nextFloat 0.25
        // gives 0.25*12-6 = -3.
        val rX = Random.nextFloat() * 12.0f - 6.0f
        val rZ = Random.nextFloat() * 10.0f - 5.0f
        val rY = Random.nextFloat() * 12.0f - 6.0f

        // The duration runs from 250 to 999 ms, as the upper bound of nextLong is exclusive.
        val duration = Random.nextLong(250L, 1000L)

        // animate() returns the same ViewPropertyAnimator for the view, so these separate calls
        // configure one animation.
        imageView?.animate()?.rotationY(rY)
        imageView?.animate()?.rotationX(rX)
        imageView?.animate()?.rotation(rZ)
        imageView?.animate()?.setDuration(duration)
        // Each finished run schedules a new random one, giving a continuous wobble until
        // stopAnimation clears imageView.
        imageView?.animate()?.withEndAction {
            // start new animation
            this@PremiumBannerViewHolder.startAnimation()
        }
        imageView?.animate()?.start()
    }

    private fun stopAnimation() {
        Logger.log("PremiumBannerViewHolderLegacy stop")

        quatroGradeView?.let { GradientAnimations.cancelSetFive(it) }

        imageView?.clearAnimation()
        // Both the view animation and the property animator are cancelled before the references
        // are dropped.
        imageView?.animate()?.cancel()
        imageView = null
        quatroGradeView = null
    }
    companion object {
        const val LAYOUT_TYPE = 0
    }
}

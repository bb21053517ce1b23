/*
 * Builds the profile badge row for one user and gives each badge a tooltip. Each badge container
 * is revealed with show() only when its user flag or statistic holds; binding never hides a
 * container. Every container also gets a click action that reads a string resource and builds a
 * fresh balloon through createTooltip, using the context taken from the binding root. The
 * companion exposes the same builder statically for a given holder instance.
 */
package app.profile

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.BadgeStatusBinding
import holder.appComponent
import app.util.show
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.skydoves.balloon.createBalloon
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import android.graphics.Color

/**
 * As a data class, equality and hashCode come from user alone, so two rows built from equal User
 * values compare equal.
 */
data class ProfileRatingStatViewHolder(val user: User): ViewBindingModel<BadgeStatusBinding>(R.layout.viewholder_profile_rating) {

    override fun bindBinding(binding: BadgeStatusBinding) {
        val context = binding.root.context

        if (user.isNewcomer) {
            binding.containerNewComer.show()
        }

        if (user.isPro) {
            binding.containerPro.show()
        }

        // The score badge appears only for a positive average, so a user whose average is 0 leaves
        // it untouched. The text shows roundedHostRating rather than the raw average.
        if (user.statistics.hostRatingAverage > 0) {
            binding.containerScore.show()
            binding.scoreText.text = user.statistics.roundedHostRating.toString()
        }

        // Pro users never have the certified-host or certified-participant containers revealed,
        // even when the statistics mark them as certified.
        if (user.statistics.hostCertified && !user.isPro) {
            binding.containerCertifiedHost.show()
        }

        if (user.statistics.participantCertified && !user.isPro) {
            binding.containerCertifiedParticipant.show()
            // The participant label comes from the notifier and is computed from the whole user,
            // not from a fixed string.
            binding.participantStatusText.text = appComponent.notifier.certifiedRatingText(user)
        }

        if (user.isAmbassador) {
            binding.containerAmbassador.show()
            binding.ambassadorText.text = appComponent.notifier.ambassadorText(user)
        }

        if (user.isSuporter) {
            binding.containerSupporter.show()
        }

        // Click actions are attached to all seven containers whatever their visibility, and each
        // click builds a new balloon instead of reusing one.
        binding.containerCertifiedHost.setClickAction {
            val tooltip = createTooltip(context, context.getString(R.string.profile_certified_host_tooltip))
            tooltip.showAlignBottom(binding.containerCertifiedHost)
        }

        binding.containerCertifiedParticipant.setClickAction {
            val tooltip = createTooltip(context, context.getString(R.string.profile_certified_participant_tooltip))
            tooltip.showAlignBottom(binding.containerCertifiedParticipant)
        }

        binding.containerAmbassador.setClickAction {
            val tooltip = createTooltip(context, context.getString(R.string.profile_ambassador_tooltip))
            // Ambassador, supporter and newcomer tooltips open above their badge; the score, pro
            // and certified tooltips open below.
            tooltip.showAlignTop(binding.containerAmbassador)
        }

        binding.containerScore.setClickAction {
            val tooltip = createTooltip(context, context.getString(R.string.profile_score_tooltip))
            tooltip.showAlignBottom(binding.containerScore)
        }

        binding.containerPro.setClickAction {
            val tooltip = createTooltip(context, context.getString(R.string.profile_pro_tooltip))
            tooltip.showAlignBottom(binding.containerPro)
        }

        binding.containerSupporter.setClickAction {
            val tooltip = createTooltip(context, context.getString(R.string.profile_supporter_tooltip))
            tooltip.showAlignTop(binding.containerSupporter)
        }

        binding.containerNewComer.setClickAction {
            val tooltip = createTooltip(context, context.getString(R.string.profile_newcomer_tooltip))
            tooltip.showAlignTop(binding.containerNewComer)
        }
    }

    /**
     * Returns a balloon sized to wrap its content, with a primary-colour background, white
     * sans-serif text and a fixed icon. Because textIsHtml is set, markup in the resource strings
     * is rendered. A click on the balloon dismisses it.
     */
    fun createTooltip(context: Context, text: String) =
        createBalloon(context) {
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setArrowSize(12)
            // An arrowPosition of 0.5f puts the arrow at the middle of the edge, and ALIGN_ANCHOR
            // makes that position relative to the anchor view.
            arrowPosition = 0.5f
            arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
            // Padding of 8 is set on all sides first, and then left and right are overridden to
            // 16. Swapping the order would reset the sides back to 8.
            setPadding(8)
            setPaddingLeft(16)
            setPaddingRight(16)
            overlayPadding = 6f
            setCornerRadius(12f)
            textSize = 14f
            textGravity = Gravity.START
            textTypefaceObject = Typeface.SANS_SERIF
            setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
            setIconWidth(28)
            setIconHeight(28)
            setIconSpace(8)
            backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
            setTextColor(Color.WHITE)
            isVisibleArrow = true
            setBalloonAnimation(BalloonAnimation.FADE)
            isVisibleOverlay = false
            this.text = text
            textIsHtml = true
            dismissWhenClicked = true
            lifecycleOwner = lifecycleOwner
        }

    companion object {
        /** The tooltip of one of the row's badges (the badges' click listeners build it). */
        @JvmStatic
        fun createTooltip(owner: ProfileRatingStatViewHolder, context: Context, text: String) =
            owner.createTooltip(context, text)
    }
}

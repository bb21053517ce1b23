/*
 * Shows a tooltip balloon under the presence container when it is tapped, explaining
 * participation. It reads the user from the stats holder, picks one of two strings by rating
 * count, builds a new Balloon on each click and anchors it to the binding captured at bind time.
 */
package app.profile

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.PresenceSummaryBinding
import com.sytazo.app.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import android.graphics.Color

class StatsPresenceClickListener(
    val statsViewHolder: ProfileStatsViewHolder,
    val context: Context, val binding: PresenceSummaryBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val user = statsViewHolder.user
        // With a 0.0 rating count the plain string is used; otherwise the legacy string is
        // formatted with the count truncated to an integer, so 12.7 becomes 12.
        val showStats = user.statistics.participantRatingCounts == 0.0
        val text = if (showStats) {
            context.getString(R.string.profile_stats_participation)
        } else {
            context.getString(R.string.profile_stats_participation_legacy)
                .format(user.statistics.participantRatingCounts.toInt().toString())
        }
        // Width and height wrap the content, and the arrow sits midway, aligned to the anchor.
        val builder = Balloon.Builder(context)
        builder.setWidth(BalloonSizeSpec.WRAP)
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setArrowSize(12)
        builder.arrowPosition = 0.5f
        builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
        builder.setPadding(8)
        builder.setPaddingLeft(16)
        builder.setPaddingRight(16)
        builder.overlayPadding = 6.0f

        builder.setCornerRadius(12.0f)
        builder.textSize = 14.0f
        builder.textGravity = Gravity.START
        builder.textTypefaceObject = Typeface.SANS_SERIF

        builder.setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
        builder.setIconWidth(28)
        builder.setIconHeight(28)
        builder.setIconSpace(8)
        builder.backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
        builder.setTextColor(Color.WHITE)
        builder.isVisibleArrow = true
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.isVisibleOverlay = false
        builder.text = text
        // The text is parsed as HTML, so markup in the string resources is rendered.
        builder.textIsHtml = true
        // Tapping the balloon dismisses it.
        builder.dismissWhenClicked = true
        builder.lifecycleOwner = builder.lifecycleOwner
        val balloon = builder.build()

        // Anchored below the presence container taken from the binding passed in at bind time.
        balloon.showAlignBottom(binding.containerPresence)
    }
}

package app.profile

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.PresenceSummaryBinding
import com.sytazo.app.R
import com.skydoves.balloon.Balloon

class StatsPresenceClickListener(
    val statsViewHolder: ProfileStatsViewHolder,
    val context: Context, val binding: PresenceSummaryBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val user = statsViewHolder.user
        // A zero rating count selects the plain text; any other count fills the legacy text with
        // the count truncated to a whole number, so 3.7 shows as 3.
        val showStats = user.statistics.participantRatingCounts == 0.0
        val text = if (showStats) {
            context.getString(R.string.profile_stats_participation)
        } else {
            context.getString(R.string.profile_stats_participation_legacy)
                .format(user.statistics.participantRatingCounts.toInt().toString())
        }
        val builder = Balloon.Builder(context)
        builder.n()
        builder.e()
        builder.b(12)
        builder.n = 0.5f
        builder.W = 2
        builder.l(8)
        builder.k(16)
        builder.j(16)
        builder.H = 6.0f

        builder.d(12.0f)
        builder.u = 14.0f
        builder.x = Gravity.START
        builder.w = Typeface.SANS_SERIF

        builder.f(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
        builder.h()
        builder.g()
        builder.m()
        builder.p = ContextCompat.getColor(context, R.color.colorPrimary)
        builder.c()
        builder.k = true
        builder.i()
        builder.F = false
        builder.r = text
        builder.t = true
        builder.K = true
        builder.M = builder.M
        // Settings are applied before building, so the tooltip shows text, colour and icon fixed
        // at tap time.
        val balloon = builder.a()

        // The tooltip is anchored to the presence container that was tapped.
        Balloon.D0(balloon, binding.containerPresence)
    }
}

/*
 * Click handler that builds a tooltip whose text is the certified rating string filled with the
 * user's host rating count, converted to Int, and shows it above containerScore regardless of
 * which view was clicked.
 */
package app.profile

import android.content.Context
import android.view.View
import com.sytazo.app.R
import app.ui.binding.BadgeStatusBinding

class ScoreTooltip(
    private val owner: ProfileRatingStatViewHolder,
    private val context: Context,
    private val binding: BadgeStatusBinding
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val t = owner
        val text = context.getString(R.string.profile_rating_certified_rating)
            .format(t.user.statistics.hostRatingCount.toInt())

        val tooltip = ProfileRatingStatViewHolder.createTooltip(
            t,
            context,
            text
        )

        val v = binding.containerScore

        tooltip.showAlignTop(v)
    }
}

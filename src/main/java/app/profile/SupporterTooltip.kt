/*
 * Click handler that builds a tooltip with the supporter text through
 * ProfileRatingStatViewHolder.createTooltip, passing the owning holder and context, and shows it
 * aligned above containerSupporter regardless of the clicked view.
 */
package app.profile

import android.content.Context
import android.view.View
import com.sytazo.app.R
import app.ui.binding.BadgeStatusBinding

class SupporterTooltip(
    private val owner: ProfileRatingStatViewHolder,
    private val context: Context,
    private val binding: BadgeStatusBinding
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val text = context.getString(R.string.profile_supporter_ballon)

        val tooltip = ProfileRatingStatViewHolder.createTooltip(
            owner,
            context,
            text
        )

        val v = binding.containerSupporter

        tooltip.showAlignTop(v)
    }
}

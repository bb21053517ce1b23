/*
 * Click handler for the certified participant badge: it fills the string resource with the
 * profiled user's name, builds a tooltip through ProfileRatingStatViewHolder.createTooltip and
 * shows it above containerCertifiedParticipant.
 */
package app.profile

import android.content.Context
import android.view.View
import com.sytazo.app.R
import app.ui.binding.BadgeStatusBinding

class CertifiedParticipantTooltip(
    private val owner: ProfileRatingStatViewHolder,
    private val context: Context,
    private val binding: BadgeStatusBinding
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // format places owner.user.name into the resource's placeholder.
        val text = context.getString(R.string.profile_rating_certified_participant)
            .format(owner.user.name)

        val tooltip = ProfileRatingStatViewHolder.createTooltip(
            owner,
            context,
            text
        )

        val v = binding.containerCertifiedParticipant

        tooltip.showAlignTop(v)
    }
}

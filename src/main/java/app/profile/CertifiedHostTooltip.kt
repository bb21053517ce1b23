/*
 * Click handler that, whatever view it is invoked with, builds a tooltip holding the certified
 * host text through ProfileRatingStatViewHolder.createTooltip and shows it above
 * containerCertifiedHost in the badge binding.
 */
package app.profile

import android.content.Context
import android.view.View
import com.sytazo.app.R
import app.ui.binding.BadgeStatusBinding

class CertifiedHostTooltip(
    private val owner: ProfileRatingStatViewHolder,
    private val context: Context,
    private val binding: BadgeStatusBinding
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val text = context.getString(R.string.profile_rating_certified_host_text)

        val tooltip = ProfileRatingStatViewHolder.createTooltip(
            owner,
            context,
            text
        )

        val v = binding.containerCertifiedHost

        tooltip.showAlignTop(v)
    }
}

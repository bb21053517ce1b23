/*
 * Click handler that builds a tooltip with the pro rating text through
 * ProfileRatingStatViewHolder.createTooltip and shows it aligned above containerPro, whichever
 * view was clicked.
 */
package app.profile

import android.content.Context
import android.view.View
import com.sytazo.app.R
import app.ui.binding.BadgeStatusBinding

class ProTooltip(
    private val owner: ProfileRatingStatViewHolder,
    private val context: Context,
    private val binding: BadgeStatusBinding
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val text = context.getString(R.string.profile_rating_pro)

        val ballon = ProfileRatingStatViewHolder.createTooltip(
            owner,
            context,
            text
        )

        val v = binding.containerPro

        ballon.showAlignTop(v)
    }
}

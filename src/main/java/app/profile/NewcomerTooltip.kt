/*
 * Click handler that shows a newcomer tooltip, choosing the self-directed text when the profile
 * belongs to the current user and the general text otherwise.
 */
package app.profile

import android.content.Context
import android.view.View
import com.sytazo.app.R

class NewcomerTooltip(
    private val owner: ProfileRatingStatViewHolder,
    private val context: Context
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        val text: String
        if (owner.user.isCurrentUser) {
            text = context.getString(R.string.newcomer_tooltip_self)

        } else {
            text = context.getString(R.string.newcomer_tooltip)
        }

        val tooltip = ProfileRatingStatViewHolder.createTooltip(
            owner,
            context,
            text
        )

        // The tooltip anchors on the clicked view itself, so no badge binding is needed.
        tooltip.showAlignTop(p1)
    }
}

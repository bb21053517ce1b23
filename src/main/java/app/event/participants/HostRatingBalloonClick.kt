/*
 * Click handler that formats the host-rating count into its string resource, wraps the text in an
 * info balloon and shows it below the score container.
 */
package app.event.participants

import android.content.Context
import android.view.View
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.skydoves.balloon.Balloon
import app.ui.binding.ProfileBadgesBinding

// Ratings popup handlers
class HostRatingBalloonClick(
    private val owner: EventTopInfoViewHolderModel,
    private val parentContext: Context,
    private val user: User,
    private val binding: ProfileBadgesBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val host = parentContext.getString(R.string.profile_rating_certified_rating)
        // The count goes through toInt before formatting, so the resource's placeholder receives
        // an integer.
        val hostRating = String.format(host, user.statistics.hostRatingCount.toInt())
        val balloon = owner.createInfoBalloon(parentContext, hostRating)
        balloon.showAlignBottom(binding.scoreContainer)
    }
}

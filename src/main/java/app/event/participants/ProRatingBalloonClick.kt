/*
 * Click handler that builds a new info balloon on every tap through
 * EventTopInfoViewHolderModel.createInfoBalloon, using the pro rating text. It shows the balloon
 * below the badge binding's pro container; the clicked view is ignored.
 */
package app.event.participants

import android.content.Context
import android.view.View
import com.sytazo.app.R
import com.skydoves.balloon.Balloon
import app.ui.binding.ProfileBadgesBinding

class ProRatingBalloonClick(
    private val holder: EventTopInfoViewHolderModel,
    private val context: Context,
    private val binding: ProfileBadgesBinding,
) :
    (View) -> Unit {

    override fun invoke(v: View) {
        val balloon = EventTopInfoViewHolderModel.createInfoBalloon(
            holder, context, context.getString(R.string.profile_rating_pro)
        )
        balloon.showAlignBottom(binding.proContainer)
    }
}

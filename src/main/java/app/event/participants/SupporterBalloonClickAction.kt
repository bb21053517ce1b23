/*
 * Builds an info balloon with the supporter text through SupporterBalloonHelper and shows it below
 * the supporter container of the badges binding.
 */
package app.event.participants

import android.content.Context
import android.view.View
import com.sytazo.app.R
import com.skydoves.balloon.Balloon
import app.ui.binding.ProfileBadgesBinding

class SupporterBalloonClickAction(val fragment: SupporterBalloonHelper, val context: Context, val binding: ProfileBadgesBinding) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A new balloon is built on every click; none is kept between clicks.
        val balloon: Balloon =
            SupporterBalloonHelper.createInfoBalloon(
                fragment,
                context,
                context.getString(R.string.profile_supporter_ballon)
            )
        balloon.showAlignBottom(binding.supporterContainer)
    }
}

/*
 * Click handler that builds an info balloon holding the ambassador text and shows it below the
 * ambassador container. The clicked view itself is not used.
 */
package app.event.participants

import android.content.Context
import android.view.View
import app.ui.binding.ProfileBadgesBinding
import com.sytazo.app.R
import com.skydoves.balloon.Balloon

class AmbassadorBalloonClick(
    private val owner: EventTopInfoViewHolderModel,
    private val parentContext: Context,
    private val binding: ProfileBadgesBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val balloon = owner.createInfoBalloon(parentContext, parentContext.getString(R.string.profile_ambassador))
        balloon.showAlignBottom(binding.ambassadorContainer)
    }
}

/*
 * Click handler that looks up the certified-host text and builds an info balloon from it through
 * the view holder model. It then shows the balloon below the badge's certified-host container.
 */
package app.event.participants

import android.content.Context
import android.view.View
import app.ui.binding.ProfileBadgesBinding
import com.sytazo.app.R
import com.skydoves.balloon.Balloon

class CertifiedHostBalloonClick(
    private val owner: EventTopInfoViewHolderModel,
    private val parentContext: Context,
    private val binding: ProfileBadgesBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val text = parentContext.getString(R.string.profile_rating_certified_host_text)
        val balloon = owner.createInfoBalloon(parentContext, text)
        balloon.showAlignBottom(binding.certifiedHostContainer)
    }
}

/*
 * A View click callback. It builds the premium screen's intent on the community's activity with
 * the source "community", and starts it from that same activity.
 */
package app.events

import android.view.View
import com.sytazo.app.ui.community.CommunityImpl
import com.sytazo.app.ui.premium.PremiumActivity

/**
 * The community block's button, shown to eligible users without premium: opens the premium
 * screen, tagged as coming from the community.
 */
class EventsUiState(private val impl: CommunityImpl) : (View) -> Unit {
    override fun invoke(view: View) {
        impl.activity.startActivity(PremiumActivity.Launcher.createIntent(impl.activity, "community"))
    }
}

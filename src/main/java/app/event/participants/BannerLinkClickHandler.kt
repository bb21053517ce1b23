/*
 * Opens the banner provider user's full link when clicked.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.models.Event

class BannerLinkClickHandler(

        private val event: Event,
        private val fragment: PreviewEventFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // If any step of this chain is null, including the view model or its inputs, the click
        // does nothing.
        event.bannerProviderData?.user?.links?.fullLink?.apply {
            val url = this
            fragment.viewModel?.inputs?.openLink(url)
        }
    }
}

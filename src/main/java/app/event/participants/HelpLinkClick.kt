package app.event.participants

import android.view.View

/**
 * Opens the help page about pay-what-you-want participation.
 */
class HelpLinkClick(
    private val fragment: CreateEventFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The clicked view is ignored; every click opens the same fixed page.
        fragment.openUrl("https://app.example/help/quest-ce-que-la-participation-au-chapeau/")
    }
}

package referral

import android.view.View

/**
 * Installed after a follow tap so later taps on the container do nothing.
 */
object NoOpClickAction : (View) -> Unit {
    override fun invoke(v: View) {
        // User already following
    }
}

/*
 * A shared click handler that does nothing with the clicked view.
 */
package app.event.participants

import android.view.View

object NoOpViewClick : Function1<View, Unit> {
    override fun invoke(view: View) = Unit
}

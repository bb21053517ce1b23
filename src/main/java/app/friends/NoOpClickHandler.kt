/*
 * Shared singleton click handler whose invoke ignores the clicked view.
 */
package app.friends

import android.view.View

class NoOpClickHandler : Function1<View, Unit> {
    companion object {
        val NO_OP = NoOpClickHandler()
    }

    override fun invoke(p1: View) {

    }

}

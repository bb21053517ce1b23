/*
 * Click callback that forwards a tap to the empty-events holder's event listener.
 */
package app.profile

import android.view.View

class EmptyEventClickLambda(
    val holder: EmptyEventProfileViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.delegate.onEventClick()
    }
}

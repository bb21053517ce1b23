/*
 * Click callback that forwards a tap to the title holder's create listener.
 */
package app.profile

import android.view.View

class ProfileTitleCreateLambda(
    val owner: ProfileActivityTitleSelfViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.delegate.onCreateClick()
    }
}

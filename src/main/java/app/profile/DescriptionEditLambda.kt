/*
 * Click callback that routes a tap to the description holder's edit listener.
 */
package app.profile

import android.view.View

class DescriptionEditLambda(
    val owner: ProfileDescriptionSelfViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.delegate.onEditClick()
    }

}

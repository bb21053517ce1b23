/*
 * Click callback that forwards a tap to the holder's add-social-link handler.
 */
package app.profile

import android.view.View

class AddSocialLinkLambda(
    val owner: ProfileSocialLinkViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.delegate.onAddSocialLinkClick()
    }
}

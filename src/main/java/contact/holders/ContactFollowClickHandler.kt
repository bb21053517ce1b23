/*
 * Marks the card as followed at once, then asks the delegate to follow the contact.
 */
package contact.holders

import android.view.View
import app.gradient.setClickAction
import app.ui.binding.ProfileHeaderBinding
import app.util.invisible
import app.util.show

class ContactFollowClickHandler(
  private val holder: ProfileHeaderBinding,
  private val parent: ContactFollowViewHolder
): (View) -> Unit {

  override fun invoke(view: View) {
    with(holder.includeLayout) {
      likeAnimation.show()
      likeAnimation.playAnimation()
      label.invisible()
      // Later taps do nothing until the row is bound again.
      card.setClickAction(NoOpClickHandler)
    }

    parent.delegate.follow(parent.contact)
  }

}

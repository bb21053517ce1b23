/*
 * Forwards a click on the large add-friends card to its delegate.
 */
package contact.holders

import android.view.View

class AddFriendsClickHandler(
  private val holder: ContactAddViewHolder
): (View) -> Unit {

  override fun invoke(view: View) {
    holder.delegate.onAddFriendsClick()
  }

}

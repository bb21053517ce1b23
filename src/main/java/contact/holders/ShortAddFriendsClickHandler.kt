/*
 * Forwards a click on the short add-friends card to its delegate.
 */
package contact.holders

import android.view.View

class ShortAddFriendsClickHandler(
  private val holder: ContactAddShortViewHolder
): (View) -> Unit {

  override fun invoke(view: View) {
    holder.delegate.onAddFriendsClick()
  }

}

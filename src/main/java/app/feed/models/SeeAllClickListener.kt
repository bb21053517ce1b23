/*
 * Forwards the click to the header listener's seeAllClick along with the header's text, and does
 * nothing when the listener is null.
 */
package app.feed.models

import android.view.View

class SeeAllClickListener(private val header: SectionHeaderModel) : (View) -> Unit {
  override fun invoke(it: View) {
    header.listener?.seeAllClick(header.text)
  }
}

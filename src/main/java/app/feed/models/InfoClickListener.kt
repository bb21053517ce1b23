/*
 * Forwards the click to the header listener's infoClick, and does nothing when the listener is
 * null.
 */
package app.feed.models

import android.view.View

class InfoClickListener(private val header: SectionHeaderModel) : (View) -> Unit {
  override fun invoke(it: View) {
    header.listener?.infoClick()
  }
}

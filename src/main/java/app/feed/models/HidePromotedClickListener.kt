/*
 * Forwards the click to the header listener's onHidePromotedContent, and does nothing when the
 * listener is null.
 */
package app.feed.models

import android.view.View

class HidePromotedClickListener(private val header: SectionHeaderModel) : (View) -> Unit {
  override fun invoke(it: View) {
    header.listener?.onHidePromotedContent()
  }
}

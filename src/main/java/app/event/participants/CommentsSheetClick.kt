/*
 * Click handler that opens a new comment bottom sheet on every call, hosted in the owning
 * fragment's child fragment manager under a fixed tag.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.ui.event.bottomSheet.EventCommentSheet

/** Opens the event comments bottom sheet. */
internal class CommentsSheetClick(private val owner: PreviewEventFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    val eventCommentSheet = EventCommentSheet()
    val childFragmentManager = owner.childFragmentManager
    eventCommentSheet.show(childFragmentManager, "BottomSheetEventComments")
  }
}

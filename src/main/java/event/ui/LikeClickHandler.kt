/*
 * Builds a click listener that toggles interest in the holder's event only when the clicked view
 * is a CheckBox; other views are ignored.
 */
package event.ui

import android.view.View
import android.widget.CheckBox
import app.gradient.toggleInterested
import app.ui.binding.EventCardBinding

fun LikeClickHandler(holder: EventItemBoostedViewHolder, likeBinding: EventCardBinding): (View) -> Unit = {
  if (it is CheckBox) {
    // The outcome reaches the holder's delegate through its onInterestedClick.
    toggleInterested(
      activity = holder.activity,
      event = holder.event,
      checkbox = it,
      animationView = likeBinding.animationViewLike,
      delegate = InterestedClickReference(holder.delegate),
    )
  }
}

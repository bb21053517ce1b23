package app.event.participants

import android.view.View

/** Opens the profile of the event's creator. */
internal class ProfileClickAction(private val owner: EventTopInfoViewHolderModel) : (View) -> Unit {
  override fun invoke(view: View) {
    val model = owner
    // The event must have a creator here; the non-null assertion throws otherwise.
    model.delegate.openProfile(model.event.creator!!)
  }
}

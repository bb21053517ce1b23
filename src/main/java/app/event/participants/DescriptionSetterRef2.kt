package app.event.participants

import app.ui.binding.CreateEventBinding

/** Puts the chosen description into the description field. */
internal class DescriptionSetterRef2(private val receiver: CreateEventFragment) : (String) -> Unit {
  /**
   * Replaces any text already in the field rather than appending.
   */
  override fun invoke(description: String) {
    val fragment = receiver
    (fragment.binding as CreateEventBinding).editTextDescription.setText(description)
  }
}

/*
 * Fills the fragment's participantsLabel format string with the given count and shows the result
 * in the participant count label; the label value must be a String.
 */
package app.event.participants

import app.ui.binding.CreateEventBinding

/** Writes the participant count into its label. */
internal class ParticipantCountFormatter(private val owner: CreateEventFragment) : (Int) -> Unit {
  override fun invoke(count: Int) {
    val fragment = owner
    val binding = fragment.binding as CreateEventBinding
    val value = fragment.participantsLabel.value as String
    val s = String.format(value, count)
    binding.textViewParticipantCount.setText(s)
  }
}

package app.event.participants

import android.view.View

/** Opens the help page on participant protection. */
internal class ProtectionHelpClick(private val owner: CreateEventFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    // The address is fixed in code and does not depend on locale.
    owner.openUrl("https://app.example/help/la-protection-participant")
  }
}

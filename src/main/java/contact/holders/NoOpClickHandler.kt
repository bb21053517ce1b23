/*
 * A click action that ignores taps, used to disarm a button.
 */
package contact.holders

import android.view.View

object NoOpClickHandler: (View) -> Unit {

  override fun invoke(view: View) {
    // Do nothing!
  }

}

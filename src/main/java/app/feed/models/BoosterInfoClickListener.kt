/*
 * Click handler that shows the booster info string as a short toast. It takes the context from the
 * card binding's root view and ignores the clicked view.
 */
package app.feed.models

import android.view.View
import android.widget.Toast
import app.ui.binding.BoosterCardBinding
import com.sytazo.app.R

class BoosterInfoClickListener(private val binding: BoosterCardBinding) : (View) -> Unit {
  override fun invoke(it: View) {
    Toast.makeText(
      binding.root.context,
      binding.root.context.getString(R.string.booster_info),
      Toast.LENGTH_SHORT
    )
      .show()
  }
}

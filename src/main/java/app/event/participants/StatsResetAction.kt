package app.event.participants

import android.view.View
import app.ui.binding.FeeBreakdownBinding

/** Resets the fee texts and hides the fee loader when called with true. */
internal class StatsResetAction(private val views: FeeBreakdownBinding) : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
    // False does nothing; true puts placeholders in the fee and total texts and hides the loader.
    if (value) {
      views.textViewPlateformFees.text = "--"
      views.textViewTotalPrice.text = "--"
      views.textViewPlateformFees.text = "--"
      views.loaderFees.visibility = View.GONE
    }
  }
}

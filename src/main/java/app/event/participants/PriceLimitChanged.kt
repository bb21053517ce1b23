package app.event.participants

import pricing.PriceFormatter
import com.sytazo.app.ui.event.CreateEventViewModel
import java.util.Calendar

/**
 * Reacts to a new participation price. A positive price is shown in the
 * fee field and hides both date-limit containers; otherwise the date
 * limit is shown again and the fee field is cleared.
 */
class PriceLimitChanged(
    private val fragment: CreateEventFragment,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Zero and negative prices both count as free.
        if (it > 0) {
            val realPrice = it
            fragment.binding.editTextFee.setText(PriceFormatter.format("EUR", realPrice))
            // 8 is View.GONE.
            fragment.binding.containerDateLimit.setVisibility(8)
            fragment.binding.containerDateLimitSet.setVisibility(8)
        } else {
            // For a free event the stored date limit, which may be null, is shown again.
            val vm = fragment.viewModel as CreateEventViewModel?
            val limit = vm?.eventDateLimitSet?.value
            (fragment as CreateEventFragment).updateDateLimit(limit as Calendar?)
            fragment.binding.editTextFee.setText("")
        }
    }
}

/*
 * Confirms a price chosen in the fee bottom sheet. The amount and loaded fees come through shared
 * Ref holders, so the handler sees values changed after it was created. It pushes the price to the
 * fragment's view-model inputs, refreshes the fee field and closes the sheet; the input calls are
 * skipped when viewModel or inputs is null.
 */
package app.event.participants

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.models.billing.Fees
import app.ui.binding.FeeBreakdownBinding
import app.util.show
import kotlin.jvm.internal.Ref

class FeeOptionClick(
    private val amount: Ref.IntRef,
    private val maxPrice: Int,
    private val binding: FeeBreakdownBinding,
    private val topFragment: CreateEventFragment,
    private val fees: Ref.ObjectRef<Fees?>,
    private val bottomSheetDialog: BottomSheetDialog,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A non-zero amount below maxPrice only shows the error and keeps the sheet open. Example:
        // maxPrice 5 with amount 3 shows the error, while amount 0 or 5 proceeds.
        if (amount.element < maxPrice && amount.element != 0)
            binding.textViewError.show()
        else if (amount.element == 0) {
            topFragment.viewModel?.inputs?.setPrice(0)
            // When fees are loaded, the create price is reset to zero as well.
            if (fees.element != null)
                topFragment.viewModel?.inputs?.setPriceFromCreate(0)
            topFragment.updateFeeFieldState(individually = false, price = amount.element)
            bottomSheetDialog.dismiss()
        } else {
            topFragment.viewModel?.inputs?.setPrice(amount.element)
            if (fees.element?.price == amount.element)
                // With fees loaded for this amount, the create price includes fees, while setPrice
                // receives the base amount; without them (fees of an earlier amount) no create
                // price is kept.
                topFragment.viewModel?.inputs?.setPriceFromCreate(fees.element!!.priceWithFees)
            else
                topFragment.viewModel?.inputs?.setPriceFromCreate(null)
            topFragment.updateFeeFieldState(individually = false, price = amount.element)
            bottomSheetDialog.dismiss()
        }
    }
}

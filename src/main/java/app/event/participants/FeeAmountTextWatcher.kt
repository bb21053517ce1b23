/*
 * Watches the fee-breakdown price field. After each edit it parses the amount into a shared int
 * ref, resets the fee and total to placeholders, and shows the amount formatted as EUR. It then
 * either flags a price that is too low or shows the loader and requests fees for that amount.
 */
package app.event.participants

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import pricing.PriceFormatter
import app.ui.binding.FeeBreakdownBinding
import app.util.ViewUtils
import com.sytazo.app.ui.event.CreateEventViewModel
import kotlin.jvm.internal.Ref

/**
 * enteredPrice is shared with the caller, so the latest parsed amount can be read outside the
 * watcher.
 */
public class FeeAmountTextWatcher(private val enteredPrice:Ref.IntRef, private val binding:FeeBreakdownBinding, private val threshold:Int, private val fragment:CreateEventFragment) : TextWatcher {
    public override fun beforeTextChanged(s:CharSequence?, start:Int, count:Int, after:Int) {
    }
    
    public override fun onTextChanged(s:CharSequence?, start:Int, before:Int, count:Int) {
    }
    
    public override fun afterTextChanged(s:Editable?) {
        val amount:Int = PriceFormatter.parsePrice(s.toString())
        this.enteredPrice.element = amount
        // Fee and total keep these placeholders until a fee result fills them in.
        this.binding.textViewPlateformFees.setText("--")
        this.binding.textViewTotalPrice.setText("--")
        this.binding.textViewPlateformFees.setText("--")
        val formattedAmount:String = PriceFormatter.formatPrice("EUR", this.enteredPrice.element.toDouble())
        this.binding.textViewParticipationAmount.setText(formattedAmount)
        // Zero is accepted and clears the error. With a threshold of 5, an entry of 3 shows the
        // error and loads nothing, while 0 or 5 hide the error and request fees.
        if (this.enteredPrice.element < this.threshold && this.enteredPrice.element != 0) {
            ViewUtils.show(this.binding.textViewError)
        }
        else {
            ViewUtils.hide(this.binding.textViewError)
            this.binding.loaderFees.setVisibility(View.VISIBLE)
            val viewModel = this.fragment.viewModel as CreateEventViewModel?
            val inputs:CreateEventInputs? = viewModel?.inputs
            if (inputs != null) {
                inputs.loadFees(this.enteredPrice.element)
            }
        }
    }
}

/*
 * Receives loaded fees and stores them in the shared ref. It hides the loader and fills the fee
 * breakdown, formatting every amount as EUR.
 */
package app.event.participants

import android.view.View
import pricing.PriceFormatter
import app.ui.binding.FeeBreakdownBinding
import com.sytazo.app.models.billing.Fees
import kotlin.jvm.internal.Ref

internal class FeesLoadedLambda(private val selectedFees: Ref.ObjectRef<Fees>, private val binding: FeeBreakdownBinding) : Function1<Fees,Unit> {
        public override fun invoke(fees:Fees) {
            this.selectedFees.element = fees
            this.binding.loaderFees.setVisibility(View.GONE)
            // The platform fee is priceWithFees minus price: a price of 1000 and priceWithFees of
            // 1150 give 150 before formatting.
            this.binding.textViewPlateformFees.setText(PriceFormatter.formatPrice("EUR", (this.selectedFees.element.priceWithFees - this.selectedFees.element.price).toDouble()))
            this.binding.textViewTotalPrice.setText(PriceFormatter.formatPrice("EUR", this.selectedFees.element.priceWithFees.toDouble()))
            // The label joins the formatted one-time fee and the raw percent, such as a one-time
            // fee plus "5%".
            this.binding.textViewFeeBreakdownLabel.setText(PriceFormatter.formatPrice("EUR", this.selectedFees.element.oneTimeFee.toDouble()) + " + " + this.selectedFees.element.percent + "%")
        }
    }

package referral

import app.ui.base.ViewBindingModel
import com.sytazo.app.R
import app.ui.binding.RedeemCodeBinding
import app.gradient.setHapticDebouncedClick
import viewbinding.Binding
import androidx.viewbinding.ViewBinding

/**
 * List row that forwards redeem taps to the listener.
 */
data class ReferralCodeViewHolder(private val delegate: ReferralCodeViewHolder.RedeemCodeListener) :
    ViewBindingModel(R.layout.viewholder_redeem_code) {

    interface RedeemCodeListener {
        fun redeemCode()
    }

    override fun bindBinding(binding: ViewBinding) {
        binding as RedeemCodeBinding

        // Debounced, so rapid repeat taps do not fire redeemCode more than once.
        binding.buttonReedemCode.setHapticDebouncedClick {
            delegate.redeemCode()
        }
    }
}

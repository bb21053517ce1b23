/*
 * Binds the referral banner card. bind greys out and disables the button while a search or page
 * load runs, and it forwards clicks to the listener.
 */
package referralbanner

import android.app.Activity
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.ActionCardBinding
import com.sytazo.app.R
import com.sytazo.app.models.User

/**
 * The banner above the contacts list while the contacts can't be read: inviting friends earns
 * referral rewards, and the button asks for access to the contacts to find them. Hidden while a
 * search or a page load runs.
 */
data class ReferralModel(
    val user: User,
    val activity: Activity,
    val isLoadingMore: Boolean,
    val isSearching: Boolean,
    val listener: ReferralListener
) : ViewBindingModel<ActionCardBinding>(R.layout.viewholder_referral_banner) {

    interface ReferralListener {
        fun onReferralBannerClick()
    }

    override fun bind(binding: ActionCardBinding) {
        // Either flag alone is enough to dim the card to half opacity and block the button.
        val busy = isLoadingMore || isSearching
        binding.container.alpha = if (busy) 0.5f else 1f
        binding.button.isEnabled = !busy
        binding.button.text = activity.getString(R.string.referral_reward_info)
        binding.button.setHapticDebouncedClick { listener.onReferralBannerClick() }
    }
}

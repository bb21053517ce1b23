/*
 * A single LiveData observer type whose kind selects a per-screen reaction: closing a report
 * sheet, switching the transaction loading views, finishing screens or setting onboarding loading.
 */
package app.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.binding.TransactionDetailsBinding
import com.sytazo.app.ui.billing.transaction.TransactionDetailActivity
import com.sytazo.app.ui.event.CreateEventActivity
import com.sytazo.app.ui.messenger.MessengerActivity
import com.sytazo.app.ui.onboarding.OnboardingActivity
import app.util.ViewUtils

// The app's cases of SwitchObserver.kt (which stays out: its other cases are Stripe's PaymentSession,
// Google Pay launcher, card form and payment-flow observers, merged in by R8).
// Callers: ReportBottomSheet (0), TransactionDetailActivity (1). Case 5 (the Unsplash grid's diffing) has
// no caller: UnsplashBottomSheet redraws its list itself.
/**
 * One Observer type serves many screens; kind picks the branch and fixes what target and the
 * emitted value must be, so a wrong pairing throws ClassCastException on the first emission.
 */
class SwitchObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // A kind with no branch does nothing on any emission.
        when (kind) {
            0 -> {
            val self = target as ReportBottomSheet
            // The emitted value is cast but never read: any emission, including null, shows the
            // toast, dismisses the sheet and may end the host.
            val done = value as Boolean?
            self.successMessage?.let { Toast.makeText(self.requireContext(), it, Toast.LENGTH_SHORT).show() }
            self.dismiss()
            // Only a MessengerActivity host is finished along with the sheet; any other host stays
            // open.
            if (self.activity is MessengerActivity) {
                (self.activity as MessengerActivity).finish()
            }
        }
            1 -> {
            val self = target as TransactionDetailActivity
            // Non-null cast: a null emission throws here, unlike the branches that cast to
            // Boolean?.
            val loading = value as Boolean
            // The binding is cast as well, so the activity must hold a TransactionDetailsBinding.
            val binding = self.binding as TransactionDetailsBinding
            // Content and shimmer are always set opposite, so exactly one of them is visible.
            ViewUtils.setVisible(binding.container, !loading)
            ViewUtils.setVisible(binding.shimmerLayout, loading)
        }
            2 -> {
            val self = target as CreateEventActivity
            // Any emission, null included, finishes the activity; a value that is neither null nor
            // Boolean makes the cast throw first.
            val published = value as Boolean?
            self.finish()
        }
            3 -> {
            val self = target as MessengerActivity
            // As in kind 2, the value does not decide whether the messenger screen closes.
            val empty = value as Boolean?
            self.finish()
        }
            4 -> {
            val self = target as OnboardingActivity
            // The value reaches setLoading unchanged, so a null emission passes null.
            val loading = value as Boolean?
            self.setLoading(loading)
        }
        }
    }
}

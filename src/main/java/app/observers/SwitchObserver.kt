/*
 * Reacts to a LiveData value for the screen that observes it. An integer kind, fixed at
 * construction, decides how the untyped target and value are cast and what is done with them.
 * Branches cover report success, the transaction loading state, closing screens, onboarding
 * loading, refreshing a photo list, and handing values to static functions of payment classes. A
 * target or value of the wrong type for its kind throws ClassCastException when the value arrives.
 */
package app.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.TransactionDetailsBinding
import com.sytazo.app.ui.billing.transaction.TransactionDetailActivity
import com.sytazo.app.ui.event.CreateEventActivity
import com.sytazo.app.ui.messenger.MessengerActivity
import com.sytazo.app.ui.onboarding.OnboardingActivity
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionViewModel
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment
import com.stripe.android.view.AddPaymentMethodActivityStarter
import com.stripe.android.view.PaymentFlowActivity
import com.stripe.android.view.PaymentMethodsActivity
import app.unsplash.PhotoDiffCallback
import app.unsplash.UnsplashBottomSheet
import app.util.ViewUtils

class SwitchObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 to 9 are explicit, and every other value falls to the last branch.
        when (kind) {
            0 -> {
            val self = target as ReportBottomSheet
            val done = value as Boolean?
            self.successMessage?.let { Toast.makeText(self.requireContext(), it, Toast.LENGTH_SHORT).show() }
            self.dismiss()
            // The sheet is dismissed for any emitted value. When the host is a MessengerActivity,
            // that activity is also finished.
            if (self.activity is MessengerActivity) {
                (self.activity as MessengerActivity).finish()
            }
        }
            1 -> {
            val self = target as TransactionDetailActivity
            // Here the value must be a non-null Boolean, because a null emission fails this cast.
            val loading = value as Boolean
            val binding = self.binding as TransactionDetailsBinding
            // When loading is false, the content shows and the shimmer placeholder hides. When it
            // is true, the reverse happens.
            ViewUtils.setVisible(binding.container, !loading)
            ViewUtils.setVisible(binding.shimmerLayout, loading)
        }
            // Kinds 2 and 3 finish the activity for any emitted value, including null.
            2 -> {
            val self = target as CreateEventActivity
            val published = value as Boolean?
            self.finish()
        }
            3 -> {
            val self = target as MessengerActivity
            val empty = value as Boolean?
            self.finish()
        }
            4 -> {
            val self = target as OnboardingActivity
            // The nullable Boolean is passed straight to setLoading.
            val loading = value as Boolean?
            self.setLoading(loading)
        }
            5 -> {
            val self = target as UnsplashBottomSheet
            val items = value as List<*>
            val adapter = self.adapter.value
            // The diff is computed from the adapter's current flattened sections before setSection
            // replaces section 0. After the replacement the old list could no longer be compared.
            // Dispatching the diff then updates only the affected rows.
            val diff = DiffUtil.calculateDiff(PhotoDiffCallback(
                adapter.sections.flatten(),
                items
            ))
            adapter.setSection(0, items)
            diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        }
            // Kinds 6 to 9 and the last branch only cast the target and value and pass them to the
            // named static function.
            6 -> {
            val self = target as PaymentSession
            val networkState = value as PaymentSessionViewModel.NetworkState
            PaymentSession.c(self, networkState)
        }
            7 -> {
            val self = target as GooglePayPaymentMethodLauncherActivity
            val result = value as GooglePayPaymentMethodLauncher.Result
            GooglePayPaymentMethodLauncherActivity.j(self, result)
        }
            8 -> {
            val self = target as CardDataCollectionFragment
            val canFocus = value as Boolean?
            CardDataCollectionFragment.M(self, canFocus)
        }
            9 -> {
            val self = target as PaymentFlowActivity
            val result = value as Result<*>
            PaymentFlowActivity.k(self, result)
        }
            else -> {
            val self = target as androidx.activity.result.d_2
            val args = value as AddPaymentMethodActivityStarter.Args
            PaymentMethodsActivity.j(self, args)
        }
        }
    }
}

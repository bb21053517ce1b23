package app.listener

import android.view.View
import com.sytazo.app.R
import com.sytazo.app.ui.auth.AuthActivity
import com.sytazo.app.ui.auth.AuthViewModel
import com.sytazo.app.ui.event.EventFragment
import com.sytazo.app.ui.interests.InterestViewHolder
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import com.sytazo.app.ui.rating.RatingActivity
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import com.stripe.android.view.PaymentMethodsAdapter
import app.account.MagicLinkDialogs
import app.dialog.BottomSheetHelper
import app.friends.FriendHeaderModel
import app.onboarding2.OnboardingFragment
import app.onboarding2.OnboardingNotificationFragment
import app.ui.binding.CancellationItemBinding

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { val t0 = (target as androidx.media3.ui.c_2.a_2).`this$0$`
 if (t0.F2 != null && t0.F2.H(29)) {
                        t0.F2.J(
                            t0.F2.S()
                                .a()
                                .b(1)
                                .g(1)
                                .a()
                        )
                        t0.y.b[1] = t0.resources.getString(R.string.exo_track_selection_auto)
                        t0.L1.dismiss()
                    } }
            1 -> { val t0 = target as BottomSheetHelper
t0.cancel() }
            3 -> { val t0 = target as AuthActivity
val r1 = t0.viewModel as AuthViewModel
MagicLinkDialogs.DialogOpener.showMagicLinkDialog(t0, r1.inputs::onLoginEmailClick, null, false, false) }
            4 -> { val t0 = target as EventFragment
t0.mapListener.onEventMapClick(t0.event) }
            5 -> { val t0 = target as FriendHeaderModel
t0.listener.onItemClick() }
            6 -> { val t0 = target as InterestViewHolder
t0.delegate.onInterestSelected(t0.interest, t0.selected) }
            7 -> { val t0 = target as OnboardingNotificationFragment
t0.notificationGranted.onNext(true) }
            8 -> { val t0 = target as OnboardingFragment
t0.onGenderSelected("male")
 (t0.viewModel as OnboardingViewModel?)?.setGender("male") }
            9 -> { val t0 = target as RatingActivity
t0.onBackPressed() }
            10 -> { val t0 = target as CancellationItemBinding
t0.textViewCancellation.performClick() }
            11 -> BasePaymentMethodsListFragment.M(target as BasePaymentMethodsListFragment, view)
            12 -> BaseSheetActivity.p(target as BaseSheetActivity, view)
            13 -> PaymentMethodsAdapter.b(target as PaymentMethodsAdapter, view)
            else -> { val t0 = target as com.wdullaer.materialdatetimepicker.time.f_2
t0.D0(1, true, false, true)
 t0.Q0() }
        }
    }
}

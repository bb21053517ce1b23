/*
 * Runs one of several view-model completion callbacks as an RxJava Action. The callback is chosen
 * by an integer kind fixed at construction. The untyped target is cast to the class that kind
 * expects, so a mismatched pair throws ClassCastException only when run() executes.
 */
package app.observers

import com.sytazo.app.ui.abuse.AbuseViewModel
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.event.ParticipantListViewModel
import com.sytazo.app.ui.interests.InterestBottomSheetViewModel
import com.sytazo.app.ui.messenger.MessengerViewModel
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import com.sytazo.app.ui.place.detail.PlaceDetailViewModel
import com.sytazo.app.ui.meltelin.ViewModelMelteLin
import io.reactivex.rxjava3.functions.Action
import app.wallet.views.WalletInputs

class ActionRunner(
    private val target: Any,
    private val kind: Int
) : Action {
    override fun run() {
        // Kinds 0 to 7 each select a fixed target class. Any other value, including a negative
        // one, falls to the else branch and casts target to ViewModelMelteLin.ViewModel.
        when (kind) {
            0 -> AbuseViewModel.onComplete(target as AbuseViewModel)
            1 -> BaseViewModel.onComplete(target as BaseViewModel)
            2 -> (target as WalletInputs).nextPage()
            3 -> ParticipantListViewModel.ViewModel.postSuccessOne(target as ParticipantListViewModel.ViewModel)
            4 -> InterestBottomSheetViewModel.onInterestSelectedSuccess(target as InterestBottomSheetViewModel)
            5 -> MessengerViewModel.postArchivedSuccess(target as MessengerViewModel)
            6 -> OnboardingViewModel.onSaveFromPrivacyBottomSheetComplete(target as OnboardingViewModel)
            // Kind 7 calls no callback. It posts a fixed string to the errorToast LiveData, and
            // postValue hands the string to observers on the main thread.
            7 -> (target as PlaceDetailViewModel.ViewModel).errorToast.postValue("Place is now visible")
            else -> ViewModelMelteLin.ViewModel.markPaymentSucceeded(target as ViewModelMelteLin.ViewModel)
        }
    }
}

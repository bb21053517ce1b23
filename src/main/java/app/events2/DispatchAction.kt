/*
 * Runs one of five side effects on an untyped target when the Rx action fires, with the cast and
 * the call chosen by the integer kind.
 */
package app.events2

import app.account.DatePickerHelper
import app.billing.result.AcknowledgedResult
import app.billing.result.UnknownResult
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.notificationcenter.NotificationCenterActivity
import com.sytazo.app.ui.notificationcenter.NotificationCenterViewModel
import com.sytazo.app.ui.place.detail.PlaceDetailViewModel
import io.reactivex.rxjava3.functions.Action

// One action type shared by several callers; kind selects what runs on target.
class DispatchAction(
    private val target: Any,
    private val kind: Int
) : Action {
    override fun run() {
        // Each branch casts target to the type its kind implies, so a mismatched pair fails with
        // ClassCastException only when run() is called, not at construction.
        when (kind) {
            0 -> {
                val viewModel = target as BillingRepository
                // The two results are reduced in sequence: AcknowledgedResult(false) first, then
                // UnknownResult().
                viewModel.userSubject.reduceFilter(AcknowledgedResult(false))
                viewModel.userSubject.reduceFilter(UnknownResult())
            }
            1 -> {
                val baseViewModel = target as BaseViewModel
                baseViewModel.onActionComplete()
            }
            2 -> {
                val helper = target as DatePickerHelper
                // The safe call leaves a helper with no dialog untouched instead of throwing.
                helper.dialog?.dismiss()
            }
            3 -> {
                val activity = target as NotificationCenterActivity
                val nextPageAndRefreshDataTrigger = NotificationCenterActivity.ZERO_INDEX
                val viewModelInterface = activity.viewModel as NotificationCenterViewModel.ViewModel
                viewModelInterface.inputs.nextPage()
            }
            else -> {
                val baseViewModel = target as PlaceDetailViewModel.ViewModel
                baseViewModel.errorToast.postValue("Place is now hidden")
            }
        }
    }
}

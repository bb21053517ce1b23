/*
 * One Rx Action type that, by its kind number, runs a completion step on a target of the matching
 * class: kinds 0, 3, 4, 5 and 7 call static hooks on view models, 1 emits true on a
 * RealTimeService subject, 2 pushes two billing results, 6 advances a CellPager, and 8, 9 and the
 * default post LiveData values. Any kind outside 0 to 9 treats the target as
 * ViewModelMelteLin.ViewModel. A target of the wrong class throws ClassCastException when the
 * action runs.
 */
package com.sytazo.app

import app.billing.result.ConsumedFlagResult
import app.billing.result.DisconnectedResult
import cells.CellPager
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.ui.abuse.AbuseViewModel
import com.sytazo.app.ui.billing.earlyAccess.BottomSheetEarlyAccessRequestViewModel
import com.sytazo.app.ui.booster.BottomSheetBoosterViewModel
import com.sytazo.app.ui.messenger.MessengerViewModel
import com.sytazo.app.ui.place.detail.PlaceDetailViewModel
import com.sytazo.app.ui.profile.BottomSheetAddSocialAppViewModel
import com.sytazo.app.ui.meltelin.ViewModelMelteLin
import app.events2.BillingRepository
import io.reactivex.rxjava3.functions.Action

class ViewModelAction(private val target: Any, private val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> MainViewModel.onActionCompleted(target as MainViewModel)
            1 -> {
                target as RealTimeService
                target.completedSubject.onNext(true)
            }

            2 -> {
                target as BillingRepository


                // ConsumedFlagResult(false) goes first and DisconnectedResult second, so the
                // subject receives them in that order.
                target.userSubject.reduceFilter(
                    ConsumedFlagResult(
                        false
                    )
                )
                target.userSubject.reduceFilter(DisconnectedResult())
            }

            3 -> AbuseViewModel.onReportSent(target as AbuseViewModel)
            4 -> BottomSheetEarlyAccessRequestViewModel.ViewModel.markFinished(target as BottomSheetEarlyAccessRequestViewModel.ViewModel)
            5 -> BottomSheetBoosterViewModel.ViewModel.finishPayment(target as BottomSheetBoosterViewModel.ViewModel)
            6 -> (target as CellPager).nextPage()
            7 -> MessengerViewModel.resetRoomView(target as MessengerViewModel)
            // Posts a fixed success message through the errorToast LiveData.
            8 -> (target as PlaceDetailViewModel.ViewModel).errorToast.postValue("Place is now Promoted")
            9 -> {
                target as BottomSheetAddSocialAppViewModel.ViewModel


                // Hides the loader before asking for dismissal.
                target.showLoader.postValue(false)
                target.dismiss.postValue(true)
            }

            else -> {
                target as ViewModelMelteLin.ViewModel


                target.loaderState.postValue(false)
                target.paimentSuccess.postValue(true)
            }
        }
    }
}

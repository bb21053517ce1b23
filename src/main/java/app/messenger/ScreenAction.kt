/*
 * Dispatches one UI side effect by position when the Rx Action runs, casting obj to the type that
 * position expects; a mismatched obj throws ClassCastException, and positions outside 0 to 7 go to
 * the UnsplashBottomSheet branch.
 */
package app.messenger

import app.event.participants.EventListActions
import app.unsplash.UnsplashBottomSheet
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.ui.abuse.AbuseViewModel
import com.sytazo.app.ui.billing.earlyAccess.BottomSheetEarlyAccessRequestViewModel
import com.sytazo.app.ui.booster.BottomSheetLastMinuteViewModel
import com.sytazo.app.ui.place.detail.PlaceDetailActivity
import com.sytazo.app.ui.place.detail.PlaceDetailViewModel
import com.sytazo.app.ui.share.BottomSheetShareToFriendsViewModel
import io.reactivex.rxjava3.functions.Action

class ScreenAction(private val obj: Any, private val position: Int) : Action {
  override fun run() {
    when (position) {
      0 -> (obj as RealTimeService).refreshSubject.onNext(true)
      1 -> AbuseViewModel.onReportSubmitted(obj as AbuseViewModel)
      2 -> (obj as BottomSheetEarlyAccessRequestViewModel.ViewModel).finishState.postValue(true)
      3 -> BottomSheetLastMinuteViewModel.ViewModel.onBoosted(obj as BottomSheetLastMinuteViewModel.ViewModel)
      4 -> (obj as EventListActions).nextPage()
      // Both casts are non-null, so a missing or differently typed activity viewModel throws
      // instead of being skipped.
      5 -> ((obj as PlaceDetailActivity).viewModel as PlaceDetailViewModel.ViewModel).inputs.nextPage()
      // postValue lets this run off the main thread; observers receive the value on the main
      // thread.
      6 -> (obj as PlaceDetailViewModel.ViewModel).errorToast.postValue("Place is no longer promoted")
      7 -> (obj as BottomSheetShareToFriendsViewModel.ViewModel).finish.postValue(true)
      else -> (obj as UnsplashBottomSheet).viewModel.inputs.nextPage()
    }
  }
}

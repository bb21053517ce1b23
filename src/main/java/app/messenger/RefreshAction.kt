/*
 * Runs one of several refresh-style side effects when the Rx Action fires, chosen by position; obj
 * must be the type that position casts to, or run throws ClassCastException. Any position outside
 * 0 to 8 falls to the ShareEventBottomSheet branch.
 */
package app.messenger

import androidx.lifecycle.viewModelScope
import app.livedata.update
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.ui.abuse.AbuseViewModel
import com.sytazo.app.ui.billing.WalletAccountViewModel
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.friends.FriendsViewModel
import com.sytazo.app.ui.messenger.MessengerViewModel
import com.sytazo.app.ui.notificationcenter.NotificationSettingViewModel
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import com.sytazo.app.ui.place.detail.PlaceDetailViewModel
import app.events2.SocialRepository
import app.share.ShareEventBottomSheet
import io.reactivex.rxjava3.functions.Action
import kotlinx.coroutines.launch

class RefreshAction(
    private val obj: Any,
    private val position: Int)
  : Action {
  override fun run() {
    when (position) {
      0 -> (obj as RealTimeService).refreshSubject.onNext(true)
      1 -> (obj as SocialRepository).cache.invalidate("cancel_request")
      2 -> AbuseViewModel.onBlockSubmitted(obj as AbuseViewModel)
      3 -> {
        val model = obj as WalletAccountViewModel
        // launch returns at once, so isLoading is set to false on the next line without waiting
        // for loadBalance to finish.
        model.viewModelScope.launch { model.loadBalance() }
        model._data.update { it?.copy(isLoading = false) }
      }
      // The safe calls make this a no-op when the activity's viewModel or its inputs is null.
      4 -> ((obj as FriendsActivity).viewModel as FriendsViewModel?)?.inputs?.nextPage()
      5 -> MessengerViewModel.onSyncCompleted(obj as MessengerViewModel)
      6 -> (obj as NotificationSettingViewModel.ViewModel).showSaveToast.postValue(true)
      7 -> OnboardingViewModel.onStepCompleted(obj as OnboardingViewModel)
      8 -> (obj as PlaceDetailViewModel.ViewModel).errorToast.postValue("Photos refreshed")
      else -> (obj as ShareEventBottomSheet).viewModel?.inputs?.nextPage()
    }
  }
}

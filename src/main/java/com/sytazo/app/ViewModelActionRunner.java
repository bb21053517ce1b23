/*
 * Supplies an RxJava Action whose run calls a static view model method picked by kind, with no
 * other state. Kinds 1, 2, 3 and 12 do nothing, and kinds 0 and 4 to 11 each call their own
 * method. Every other value, including negatives, falls to RoomsViewModel.
 */
package com.sytazo.app;

import com.sytazo.app.ui.billing.WalletAccountViewModel;
import com.sytazo.app.ui.event.ParticipantListViewModel;
import com.sytazo.app.ui.event.PreviewViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.notificationcenter.NotificationSettingViewModel;
import com.sytazo.app.ui.place.detail.PlaceDetailViewModel;
import com.sytazo.app.ui.profile.ProfileViewModel;
import com.sytazo.app.ui.room.RoomsViewModel;

import io.reactivex.rxjava3.functions.Action;

/*
 Creates an Action which runs on a ViewModel
 */
public final class ViewModelActionRunner implements Action {

  public final int kind;

  public ViewModelActionRunner(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void run() {
    // The case labels are not in numeric order, which has no effect on dispatch. A new kind needs
    // an unused number, since a duplicate case label does not compile.
    switch (kind) {
      case 0:
        MainViewModel.doNothing();
        break;
      case 1:
      // These kinds share one empty branch, so running them completes with no side effect.
      case 2:
      case 3:
        break;
      case 6:
        PreviewViewModel.ignoreMuteClick();
        break;
      case 7:
        PreviewViewModel.ignoreInitSix();
        break;
      case 8:
        MessengerViewModel.noopUpdateBlockStatus();
        break;
      case 9:
        NotificationSettingViewModel.ViewModel.initialize();
        break;
      case 10:
        PlaceDetailViewModel.ViewModel.onComplete();
        break;
      case 4:
        WalletAccountViewModel.runInit();
        break;
      case 5:
        ParticipantListViewModel.ViewModel.onComplete();
        break;
      case 11:
        ProfileViewModel.runInitLambda();
        break;
      case 12:
        break;
      default:
        RoomsViewModel.ignoreCompletion();
    }
  }
}

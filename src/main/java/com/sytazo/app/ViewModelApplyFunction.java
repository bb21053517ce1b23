/*
 * Maps an RxJava value through a static view model method that also receives the captured lk.g0_2
 * state. Selector 0 uses MainViewModel, 1 uses CreateEventViewModel, 2 uses MessengerViewModel,
 * and any other value uses EditProfileViewModel. The value must match the cast in its branch, or a
 * ClassCastException is thrown.
 */
package com.sytazo.app;

import android.content.Intent;

import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.profile.EditProfileViewModel;

import io.reactivex.rxjava3.functions.Function;

/*
 Applies a Function to a view model
 */
public final class ViewModelApplyFunction implements Function {

  public final int selector;
  public final lk.g0_2 viewModelState;

  public ViewModelApplyFunction(final lk.g0_2 viewModelState, final int selector) {
    this.selector = selector;
    this.viewModelState = viewModelState;
  }

  @Override
  public final Object apply(final Object o) {
    switch (selector) {
      case 0:
        return MainViewModel.getMagicLinkEmail(viewModelState, (Boolean) o);
      case 1:
        return CreateEventViewModel.loadFromIntent(viewModelState, (Intent) o);
      case 2:
        // The value must be an androidx.core.util.Pair pair.
        return MessengerViewModel.resolveRoomOrFetch(viewModelState, (androidx.core.util.Pair) o);
      default:
        return EditProfileViewModel.applyFlag(viewModelState, (Boolean) o);
    }
  }
}

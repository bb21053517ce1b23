/*
 * Maps an RxJava value through one of three static view model methods, passing the captured
 * lk.g0_2 state along with the value. Selectors 0 and 1 call MainViewModel, and any other value
 * calls AuthViewModel. Each cast throws ClassCastException if the stream emits a different type.
 */
package com.sytazo.app;

import com.sytazo.app.ui.auth.AuthViewModel;

import io.reactivex.rxjava3.functions.Function;

/*
 Function that passes a shared dependency and the value to a view model
 */
public final class LifecycleMapFunction implements Function {

  public final int selector;
  public final lk.g0_2 viewModelState;

  public LifecycleMapFunction(final lk.g0_2 viewModelState, final int selector) {
    this.selector = selector;
    this.viewModelState = viewModelState;
  }

  @Override
  public final Object apply(final Object o) {
    switch (selector) {
      case 0:
        return MainViewModel.getCampaignMaybe(viewModelState, (Boolean) o);
      case 1:
        return MainViewModel.requestMagicLink(viewModelState, (String) o);
      default:
        return AuthViewModel.readEmailForMagicLink(viewModelState, (Boolean) o);
    }
  }
}

/*
 * Holds stateless Consumer, Function and listener callbacks that share one selector. accept passes
 * a Throwable, List, HashMap or any object to static view model handlers. apply extracts URIs from
 * Intents, updates a radius or builds message items, and invoke calls a method on a k4.b_2. The
 * constructor that takes an event time stores just the selector.
 */
package com.sytazo.app;

import android.content.Intent;

import com.sytazo.app.ui.auth.AuthViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.profile.EditProfileViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.List;

/*
 Consumer, Function and listener event callbacks, chosen by the selector
 */
public final class ViewModelErrorConsumer implements Function, Consumer, f4.j_2.a_2 {

  public final int selector;

  public ViewModelErrorConsumer(final int selector) {
    this.selector = selector;
  }

  public ViewModelErrorConsumer(final k4.b_2.a_2 eventTime, final int selector) {
    this.selector = selector;
  }

  @Override
  public void accept(final Object o) {
    // Selectors 6 and above, and negatives, pass the raw value to EditProfileViewModel without a
    // cast.
    switch (selector) {
      case 0:
        MainViewModel.ignoreNewcomerError((Throwable) o);
        break;
      case 1:
        MainViewModel.ignoreError((Throwable) o);
        break;
      case 2:
        AuthViewModel.ignoreError((Throwable) o);
        break;
      case 3:
        MessengerViewModel.logCombinedList((List) o);
        break;
      case 4:
        MessengerViewModel.logLastReadUpdated((HashMap) o);
        break;
      case 5:
        MessengerViewModel.noopSetRoomMap((HashMap) o);
        break;
      default:
        EditProfileViewModel.handleResult(o);
    }
  }

  @Override
  public Object apply(final Object o) {
    switch (selector) {
      case 0:
        return MainViewModel.getIntentUri((Intent) o);
      case 1:
        return MainViewModel.getDeepLinkUri((Intent) o);
      case 2:
        // sets the radius, then returns the same object
        Integer radius = (Integer) o;
        ((lk.f0_2) h1.c_2.O1).b().j().d.setRadius(radius);
        // The object chain is resolved again here, so the result is field d as read after the
        // update.
        return ((lk.f0_2) h1.c_2.O1).b().j().d;
      default:
        return MessengerViewModel.toMessageItems((List) o);
    }
  }

  @Override
  public void invoke(final Object o) {
    // The argument must be a k4.b_2. Selector 0 calls D0 on it and any other selector calls X.
    switch (selector) {
      case 0:
        ((k4.b_2) o).D0();
        break;
      default:
        ((k4.b_2) o).X();
    }
  }
}

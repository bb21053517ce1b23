/*
 * Supplies stateless RxJava Consumer and Predicate callbacks that forward to static view model
 * methods. Both methods read the same selector, so one number means different things in each. For
 * example, selector 2 handles a Throwable in accept but tests an Intent in test.
 */
package com.sytazo.app;

import android.content.Intent;
import android.net.Uri;

import com.sytazo.app.models.User;
import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

/*
 Consumer and Predicate callbacks, chosen by the selector
 */
public final class MainConsumerPredicate implements Consumer, Predicate {

  public final int selector;

  public MainConsumerPredicate(final int selector) {
    this.selector = selector;
  }

  @Override
  public void accept(final Object o) {
    // accept has three branches, so selectors 2 and above fall to the EventActivityViewModel
    // handler.
    switch (selector) {
      case 0:
        MainViewModel.ignoreEvents((List) o);
        break;
      case 1:
        MainViewModel.ignoreMagicLinkError((Throwable) o);
        break;
      default:
        EventActivityViewModel.ignoreThrowable((Throwable) o);
    }
  }

  @Override
  public boolean test(final Object o) {
    // Selectors 3 and above, and negatives, go to MessengerViewModel.isListNotEmpty with the value
    // cast to a List.
    switch (selector) {
      case 0:
        return MainViewModel.isUserPresent((User) o);
      case 1:
        return MainViewModel.isNewcomerLink((Uri) o);
      case 2:
        return CreateEventViewModel.hasNoEventExtra((Intent) o);
      default:
        return MessengerViewModel.isListNotEmpty((List) o);
    }
  }
}

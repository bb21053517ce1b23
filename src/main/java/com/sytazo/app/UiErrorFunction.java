/*
 * Provides stateless RxJava Consumer and Function callbacks, both chosen by the same number.
 * accept mostly hands a Throwable to a static handler. apply converts Intents, Pairs or Lists into
 * the value the next stream step needs. The meaning of a selector therefore depends on which
 * method is used.
 */
package com.sytazo.app;

import android.content.Intent;
import android.util.Pair;

import com.sytazo.app.libs.transformers.ObserveForUITransformer;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/*
 Consumer that also provides a Function
 */
public final class UiErrorFunction implements Consumer, Function {

  public final int selector;

  public UiErrorFunction(final int selector) {
    this.selector = selector;
  }

  @Override
  public void accept(final Object o) {
    // Selectors 4 and above, and negatives, go to the messenger subscription error handler.
    switch (selector) {
      case 0:
        MainViewModel.ignoreOffersError((Throwable) o);
        break;
      case 1:
        // noop
        break;
      case 2:
        EventActivityViewModel.ignoreErrorTwo((Throwable) o);
        break;
      case 3:
        MessengerViewModel.ignoreMessageError((Throwable) o);
        break;
      default:
        MessengerViewModel.ignoreSubscribeError((Throwable) o);
    }
  }

  @Override
  public Object apply(final Object o) {
    switch (selector) {
      case 0:
        return ObserveForUITransformer.observeOnUi(o);
      case 1:
        return EventActivityViewModel.attachPlanningInterestThird((Pair) o);
      case 2:
        // Intent.getData returns null when the intent carries no data URI.
        return ((Intent) o).getData();
      case 3:
        return EventActivityViewModel.attachPlanningInterest((Pair) o);
      case 4:
        return EventActivityViewModel.parsePunoFromIntentAlt((Intent) o);
      case 5:
        return MessengerViewModel.getRoomExtra((Intent) o);
      case 6:
        return MessengerViewModel.getMessageExtra((Intent) o);
      default:
        // Selectors 7 and above, and negatives, sort a List through MessengerViewModel.
        return MessengerViewModel.sortList((List) o);
    }
  }
}

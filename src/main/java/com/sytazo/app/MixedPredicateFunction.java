/*
 * Bundles a Predicate, a BiFunction, a listener invoke and an Action run behind one selector, with
 * no other state. The selector is shared, so its meaning depends on which method is called. The
 * constructor that takes an event time and an exception stores just the selector.
 */
package com.sytazo.app;

import android.content.Intent;
import android.util.Pair;

import com.sytazo.app.models.Event;
import com.sytazo.app.models.Puno;
import com.sytazo.app.models.planning.Planning;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.room.RoomsViewModel;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.HashMap;
import java.util.List;

/*
 Predicate, BiFunction, listener event and Action callbacks in one class, chosen by the selector
 */
public final class MixedPredicateFunction implements Predicate, BiFunction, f4.j_2.a_2, cr.a_2 {

  public final int selector;

  public MixedPredicateFunction(int selector) {
    this.selector = selector;
  }

  public MixedPredicateFunction(k4.b_2.a_2 eventTime, Exception exception, int selector) {
    this.selector = selector;
  }

  @Override
  public boolean test(final Object object) {
    switch (selector) {
      case 0:
        return MainViewModel.isEnabledFlag((Boolean) object);
      case 1:
        return MainViewModel.isNotPrivateEvent((Pair) object);
      case 2:
        return MainViewModel.hasDataUri((Intent) object);
      case 3:
        return MainViewModel.isSupportedIntent((Intent) object);
      case 4:
        // A second value of 0 fails the test and any other Integer passes. A null second value
        // throws when unboxed.
        return ((Integer) ((androidx.core.util.Pair) object).second) != 0;
      case 5:
        return EventActivityViewModel.isOwnPrivateEventHidden((Pair) object);
      case 6:
        return EventActivityViewModel.isViewActionAlt((Intent) object);
      default:
        return MessengerViewModel.isMapPresent((HashMap) object);
    }
  }

  @Override
  public Object apply(final Object first, final Object second) {
    switch (selector) {
      case 0:
        // Selector 0 builds an android.util.Pair, while selector 1 builds an
        // androidx.core.util.Pair, so the next step must cast to the matching class.
        return Pair.create((Event) first, (Planning) second);
      case 1:
        return new androidx.core.util.Pair<>((Puno) first, (List) second);
      default:
        // Selectors 2 and above, and negatives, combine two lists through RoomsViewModel.
        return RoomsViewModel.pairRoomsWithCount((List) first, (List) second);
    }
  }

  @Override
  public void invoke(final Object o) {
    // The argument must be a k4.b_2. Selector 0 calls U on it and any other selector calls p0.
    switch (selector) {
      case 0:
        ((k4.b_2) o).U();
        break;
      default:
        ((k4.b_2) o).p0();
    }
  }

  @Override
  public void run() {
    // run takes no input, so the selector alone picks which of the two fixed messages goes to
    // h1.c_2.u0.
    switch (selector) {
      case 0:
        h1.c_2.u0("Impression store write success");
        break;
      default:
        h1.c_2.u0("Wrote to cache");
        break;
    }
  }
}

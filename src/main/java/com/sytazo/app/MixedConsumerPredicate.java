/*
 * Packs five callback shapes into one stateless class. They are a Predicate, a Consumer, a
 * two-argument apply, a one-argument apply, and a listener invoke that calls a method on a k4.b_2.
 * Each method switches on the same selector and the methods have different numbers of branches, so
 * a selector only fits the method it was created for. Both constructors store just the selector.
 */
package com.sytazo.app;

import android.content.Intent;

import com.sytazo.app.models.Puno;
import com.sytazo.app.models.User;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.onboarding.OnboardingViewModel;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/*
 Predicate, Consumer, BiFunction, Function and listener event callbacks, chosen by the selector
 */
public final class MixedConsumerPredicate implements Predicate, Consumer, f4.j_2.a_2, BiFunction, se.e_2 {

  public final int selector;

  public MixedConsumerPredicate(final int selector) {
    this.selector = selector;
  }

  public MixedConsumerPredicate(final k4.b_2.a_2 eventTime, final boolean flag, final int index, final int selector) {
    this.selector = selector;
  }

  @Override
  public boolean test(final Object object) {
    switch (selector) {
      case 0:
        return MainViewModel.hasIntentData((Intent) object);
      case 1:
        return MainViewModel.hasAction((Intent) object);
      case 2:
        // Passes when the Pair's second value is a nonzero Integer. A second value of 3 gives true
        // and 0 gives false, while a null second value throws NullPointerException when unboxed.
        return (Integer) ((androidx.core.util.Pair) object).second != 0;
      case 3:
        return CreateEventViewModel.hasPlaceExtra((Intent) object);
      case 4:
        return EventActivityViewModel.hasIntentAction((Intent) object);
      case 5:
        return EventActivityViewModel.hasIntentData((Intent) object);
      case 6:
        return EventActivityViewModel.hasEventIdExtra((Intent) object);
      case 7:
        return EventActivityViewModel.hasStoryShareExtra((Intent) object);
      case 8:
        return EventActivityViewModel.isStoryAction((Intent) object);
      default:
        return MessengerViewModel.isDirectMessageAction((Intent) object);
    }
  }

  @Override
  public Object apply(final Object first, final Object second) {
    switch (selector) {
      case 0:
        Boolean isEnabled = (Boolean) first;
        Date startDate = (Date) second;
        // Combines the two inputs into one androidx Pair, for example (true, a start date), so a
        // later step can read both together.
        return new androidx.core.util.Pair<>(isEnabled, startDate);
      default:
        return new androidx.core.util.Pair<>((Puno) first, (List) second);
    }
  }

  @Override
  public Object apply(final Object o) {
    switch (selector) {
      case 0:
        return ((v5.b_2) o).c;
      default:
        v5.b_2 adGroup = (v5.b_2) o;
        com.google.common.collect.g_2 adDurationsUs = v5.c_2.q;
        // The value -9223372036854775807 is returned as 0, and any other value is returned
        // unchanged, boxed as a Long. For example, 5000 gives 5000.
        long adGroupDurationUs = adGroup.b == -9223372036854775807L ? 0 : adGroup.b;
        return adGroupDurationUs;
    }
  }

  @Override
  public void accept(final Object o) {
    // Selectors 6 and above, and negatives, go to the onboarding referral error handler.
    switch (selector) {
      case 0:
        MainViewModel.ignoreSupportError((Throwable) o);
        break;
      case 1:
        MainViewModel.ignoreUser((User) o);
        break;
      case 2:
        MessengerViewModel.logReadBy((Room) o);
        break;
      case 3:
        MessengerViewModel.ignoreSendError((Throwable) o);
        break;
      case 4:
        MessengerViewModel.ignoreLoadError((Throwable) o);
        break;
      case 5:
        MessengerViewModel.logLastReadDistinct((HashMap) o);
        break;
      default:
        OnboardingViewModel.ignoreSaveReferralError((Throwable) o);
    }
  }

  @Override
  public void invoke(final Object o) {
    // The argument must be a k4.b_2. Selector 0 calls b0 on it and any other selector calls F.
    switch (selector) {
      case 0:
        ((k4.b_2) o).b0();
        break;
      default:
        ((k4.b_2) o).F();
    }
  }
}

/*
 * Filters RxJava values with a test chosen by the selector, using the captured
 * LifecycleScopeProvider as the object being asked. The provider must be the class each selector
 * expects, or the cast throws ClassCastException. Selector 0 needs a MainViewModel, selector 1 a
 * MessengerActivity, and any other value a MessengerViewModel.
 */
package com.sytazo.app;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.sytazo.app.ui.messenger.MessengerActivity;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

/*
 Creates a shareable predicate object with lifecycle object and response object
 */
public final class LifecyclePredicate implements Predicate {

  public final int selector;
  public final LifecycleScopeProvider provider;

  public LifecyclePredicate(final LifecycleScopeProvider provider, final int selector) {
    this.selector = selector;
    this.provider = provider;
  }

  @Override
  public final boolean test(Object o) {
    switch (selector) {
      case 0:
        return MainViewModel.isFirebaseLoggedIn((MainViewModel) provider, (Boolean) o);
      case 1:
        // The emitted Unit carries no data. The value passes only while the current user is not
        // blocked.
        MessengerActivity messenger = (MessengerActivity) provider;
        kotlin.Unit unit = (kotlin.Unit) o;
        int activityInit = MessengerActivity.classInitMarker;
        return !messenger.isCurrentUserBlocked();
    }
    // Reached for every selector other than 0 and 1, since the switch has no default.
    MessengerViewModel model = (MessengerViewModel) provider;
    return MessengerViewModel.hasRoomLoaded(model, (List) o);
  }

}

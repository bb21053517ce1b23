/*
 * Routes values from an RxJava stream to the captured MainViewModel. Selector 0 passes a Throwable
 * to onErrorHandled, and any other selector passes a User to onUserFetched. Each cast throws
 * ClassCastException on a mismatched value.
 */
package com.sytazo.app;

import com.sytazo.app.models.User;

import io.reactivex.rxjava3.functions.Consumer;

/*
 Consumes a MainViewModel method
 */
public final class MainViewModelConsumer implements Consumer {

  public final MainViewModel model;
  public final int selector;

  public MainViewModelConsumer(final MainViewModel model, final int selector) {
    this.model = model;
    this.selector = selector;
  }

  @Override
  public final void accept(final Object o) {
    switch (selector) {
      case 0:
        MainViewModel.onErrorHandled(model, (Throwable) o);
        break;
      default:
        MainViewModel.onUserFetched(model, (User) o);
    }
  }

}

/*
 * Keeps an error from reaching subscribers: the optional error action sees the error first, then
 * the stream completes empty instead of failing.
 */
package com.sytazo.app.libs.transformers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Consumer;

public class NeverErrorTransformer<T> implements ObservableTransformer<T, T> {
  private final Consumer<Throwable> errorAction;

  /**
   * Without an action, errors are dropped with no side effect.
   */
  public NeverErrorTransformer() {
    this.errorAction = null;
  }

  public NeverErrorTransformer(final Consumer<Throwable> errorAction) {
    this.errorAction = errorAction;
  }

  private void notifyErrorAction(final Throwable e) throws Throwable {
    if (errorAction != null) {
      errorAction.accept(e);
    }
  }

  @Override
  public ObservableSource<T> apply(Observable<T> upstream) {
    // doOnError sits before onErrorResumeNext, so the action sees the original error before the
    // stream is switched to an empty source.
    final Observable<T> loggedObservable = upstream.doOnError(this::notifyErrorAction);

    // Errors are swallowed and replaced by an empty source
    return loggedObservable.onErrorResumeNext(err -> Observable.empty());
  }
}

/*
 * Emits the latest upstream value each time a trigger stream emits, and drops trigger emissions
 * that arrive before upstream has produced anything.
 */
package com.sytazo.app.libs.transformers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class TakeWhenTransformer<S, T> implements ObservableTransformer<S, S> {
  private final Observable<T> when;

  public TakeWhenTransformer(final Observable<T> when) {
    this.when = when;
  }

  @Override
  public ObservableSource<S> apply(Observable<S> upstream) {
    // The trigger drives the output: upstream values alone emit nothing, and one upstream value is
    // emitted again on every trigger until upstream changes.
    return when.withLatestFrom(upstream, TakeWhenTransformer::selectSecond);
  }

  private static <S, T> S selectSecond(final T first, final S second) {
    return second;
  }
}

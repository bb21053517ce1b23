/*
 * Like the plain take-when transformer, except that each trigger emission yields the latest
 * upstream value paired with the trigger's own value. Trigger emissions that come before any
 * upstream value are dropped.
 */
package com.sytazo.app.libs.transformers;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class TakeWhenWithValueTransformer<S, T> implements ObservableTransformer<S, Pair<S, T>> {
  private final Observable<T> when;

  public TakeWhenWithValueTransformer(final Observable<T> when) {
    this.when = when;
  }

  @Override
  public ObservableSource<Pair<S, T>> apply(Observable<S> upstream) {
    return when.withLatestFrom(upstream, TakeWhenWithValueTransformer::pairValue);
  }

  private static <S, T> Pair<S, T> pairValue(final T one, final S value) {
    // The order is swapped here: the upstream value is the pair's first element and the trigger
    // value its second.
    return new Pair<>(value, one);
  }
}

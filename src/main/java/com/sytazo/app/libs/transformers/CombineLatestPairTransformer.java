/*
 * Pairs each upstream item with the latest item of a second stream, and emits a new pair whenever
 * either stream emits once both have emitted at least once.
 */
package com.sytazo.app.libs.transformers;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class CombineLatestPairTransformer<S, T> implements ObservableTransformer<S, Pair<S, T>> {
  private final Observable<T> second;

  public CombineLatestPairTransformer(final Observable<T> second) {
    this.second = second;
  }

  @Override
  public ObservableSource<Pair<S, T>> apply(Observable<S> upstream) {
    // Nothing is emitted until both sources have produced a value, and the upstream value is
    // always the pair's first element.
    return Observable.combineLatest(upstream, second, Pair::new);
  }
}

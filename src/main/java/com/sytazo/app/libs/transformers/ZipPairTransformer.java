/*
 * Pairs upstream items with a second stream's items by position: first with first, second with
 * second, and so on.
 */
package com.sytazo.app.libs.transformers;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class ZipPairTransformer<T, R> implements ObservableTransformer<T, Pair<T, R>> {
  private final Observable<R> second;

  public ZipPairTransformer(final Observable<R> second) {
    this.second = second;
  }

  @Override
  public ObservableSource<Pair<T, R>> apply(Observable<T> upstream) {
    // Each pair waits for both sides, so a faster stream's items are buffered until the slower one
    // catches up.
    return Observable.zip(upstream, second, Pair::new);
  }
}

/*
 * Static factories for the stream transformers in this package, so that a stream can be written as
 * upstream.compose(Transformers.takeWhen(trigger)). Each call builds a new transformer around the
 * stream it is given.
 */
package com.sytazo.app.libs.transformers;

import io.reactivex.rxjava3.core.Observable;

public final class Transformers {

  /**
   * Private constructor, since the class holds only static factories.
   */
  private Transformers() {
  }

  /**
   * The returned transformer subscribes to when as the driving stream, so the output emits at the
   * trigger's pace.
   */
  public static <S, T> TakeWhenTransformer<S, T> takeWhen(final Observable<T> when) {
    return new TakeWhenTransformer<>(when);
  }

  public static <S, T> TakeWhenWithValueTransformer<S, T> takeWhenWithValue(final Observable<T> when) {
    return new TakeWhenWithValueTransformer<>(when);
  }

  public static <T> NeverErrorTransformer<T> neverError() {
    return new NeverErrorTransformer<>();
  }

  public static <T> ObserveForUITransformer<T> observeForUI() {
    return new ObserveForUITransformer<>();
  }

  /**
   * The composed stream supplies the pair's first element and other supplies the second.
   */
  public static <S, T> CombineLatestPairTransformer<S, T> combineLatestPair(final Observable<T> other) {
    return new CombineLatestPairTransformer<>(other);
  }

  public static <S, T> ZipPairTransformer<S, T> zipPair(final Observable<T> other) {
    return new ZipPairTransformer<>(other);
  }
}

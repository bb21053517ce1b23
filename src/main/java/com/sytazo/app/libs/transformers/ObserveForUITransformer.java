/*
 * Delivers each upstream item on Android's main thread, one item at a time and in order. When an
 * item is already produced on the main thread, it is passed through without being posted to the
 * main looper again.
 */
package com.sytazo.app.libs.transformers;

import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ObserveForUITransformer<T> implements ObservableTransformer<T, T> {

  @Override
  public ObservableSource<T> apply(final Observable<T> upstream) {
    // concatMap waits for each single-item source to complete before subscribing to the next, so
    // items keep their order across the thread switch.
    return upstream.concatMap(ObserveForUITransformer::scheduleItemOnUi);
  }

  /** The step that brings one item to the UI's thread, as the merged stream functions call it. */
  public static <T> ObservableSource<T> observeOnUi(final T item) {
    return scheduleItemOnUi(item);
  }

  private static <T> ObservableSource<T> scheduleItemOnUi(final T item) {
    // Compares the thread running this call with the main looper's thread to decide whether a hop
    // is needed.
    final boolean isOnMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();

    if (isOnMainThread) {
      // On the main thread, the trampoline scheduler delivers the item on the current thread
      // instead of posting it to a later loop turn.
      return Observable.just(item).observeOn(Schedulers.trampoline());
    }

    return Observable.just(item).observeOn(AndroidSchedulers.mainThread());
  }
}

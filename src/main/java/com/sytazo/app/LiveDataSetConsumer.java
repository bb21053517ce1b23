/*
 * Pushes values from an RxJava stream into the captured MutableLiveData. Selectors 0 and 1 post a
 * List or a Boolean, which works from any thread. Any other selector sets an Event directly, which
 * LiveData allows only on the main thread.
 */
package com.sytazo.app;

import com.sytazo.app.models.Event;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/*
 Posts or sets a Consumer's value on a LiveData
 */
public final class LiveDataSetConsumer implements Consumer {

  public final androidx.lifecycle.MutableLiveData liveData;
  public final int selector;

  public LiveDataSetConsumer(final androidx.lifecycle.MutableLiveData liveData, final int selector) {
    this.selector = selector;
    this.liveData = liveData;
  }

  @Override
  public final void accept(final Object o) {
    switch (selector) {
      case 0:
        liveData.postValue((List) o);
        break;
      case 1:
        liveData.postValue((Boolean) o);
        break;
      default:
        liveData.setValue((Event) o);
    }
  }

}

/*
 * Forwards each value from an RxJava stream into the captured MutableLiveData. The casts only
 * check the type and the value is stored unchanged. A mismatched type throws ClassCastException
 * before the LiveData is touched.
 */
package com.sytazo.app;

import android.util.Pair;

import com.sytazo.app.models.Event;
import com.sytazo.app.models.billing.Fees;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/*
 Posts or sets a Consumer's value on a LiveData
 */
public final class LiveDataPostConsumer implements Consumer {

  public final androidx.lifecycle.MutableLiveData liveData;
  public final int selector;

  public LiveDataPostConsumer(final androidx.lifecycle.MutableLiveData liveData, final int selector) {
    this.selector = selector;
    this.liveData = liveData;
  }

  @Override
  public final void accept(final Object o) {
    switch (selector) {
      case 0:
        // postValue hands the value to the main thread, so it can be called from any thread. If
        // several posts arrive before it runs, observers see only the last one.
        liveData.postValue((Boolean) o);
        break;
      case 1:
        liveData.postValue((Pair) o);
        break;
      case 2:
        liveData.postValue((Boolean) o);
        break;
      case 3:
        // setValue must run on the main thread, unlike the postValue branches.
        liveData.setValue((Event) o);
        break;
      case 4:
        liveData.postValue((String) o);
        break;
      case 5:
        liveData.postValue((Fees) o);
        break;
      case 6:
        liveData.postValue((Pair) o);
        break;
      case 7:
        liveData.postValue((List) o);
        break;
      default:
        liveData.postValue((Integer) o);
        break;
    }
  }
}

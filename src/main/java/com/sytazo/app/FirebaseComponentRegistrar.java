/*
 * Bundles three unrelated callbacks behind one selector. They are an RxJava Function (apply), a
 * component factory (g) that builds objects from a container, and a consumer (accept) that reports
 * Throwables. The same selector value picks a different branch in each method, so the number
 * passed in must match the method the instance is used through. Nothing but the selector is
 * stored.
 */
package com.sytazo.app;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.storage.StorageRegistrar;
import com.sytazo.app.libs.transformers.NeverErrorTransformer;
import com.sytazo.app.models.User;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/*
 Function, component factory and Consumer callbacks, chosen by the selector
 */
public final class FirebaseComponentRegistrar implements Function, of.d_2, cr.c_2 {

  public final int selector;

  public FirebaseComponentRegistrar(final int selector) {
    this.selector = selector;
  }

  @Override
  public void accept(final Object o) {
    // Every branch casts the argument to Throwable, so any other type throws ClassCastException.
    // Selector 0 writes a fixed line to the Android error log. The other selectors forward the
    // exception message to h1.c_2.A0.
    switch (selector) {
      case 0:
        Throwable throwable = (Throwable) o;
        Log.e("FIAM.Headless", "Impression store write failure");
        break;
      case 1:
        h1.c_2.A0("Impressions store read fail: " + ((Throwable) o).getMessage());
        break;
      default:
        h1.c_2.A0("Service fetch error: " + ((Throwable) o).getMessage());
    }
  }

  @Override
  public Object apply(Object o) {
    // Each branch casts the input to the type its target expects. Selectors 8 and above, and
    // negatives, all return the read-by data of a Room.
    switch (selector) {
      case 0:
        return MainViewModel.getNewcomerUri((Intent) o);
      case 1:
        return NeverErrorTransformer.recoverFromError((Throwable) o);
      case 2:
        return ((lk.f0_2) h1.c_2.O1).b().i().m1((User) o);
      case 3:
        return CreateEventViewModel.getPlaceExtra((Intent) o);
      case 4:
        return EventActivityViewModel.parseEventIdAndScreen((Intent) o);
      case 5:
        return EventActivityViewModel.attachPlanningInterestAlt((Pair) o);
      case 6:
        return EventActivityViewModel.parsePunoFromIntent((Intent) o);
      case 7:
        return MessengerViewModel.parseDirectMessagePuno((Intent) o);
      default:
        return ((Room) o).getReadBy();
    }
  }

  @Override
  public Object g(of.q_2 container) {
    // Selectors 3 and above, and negatives, build storage through StorageRegistrar.
    switch (selector) {
      case 0:
        of.l_2<ScheduledExecutorService> blockingExecutor = ExecutorsRegistrar.a;
        return pf.k_2.INSTANCE;
      case 1:
        return TransportRegistrar.a(container);
      case 2:
        Set handleSet = container.h(wi.d_2.class);
        // lazily creates the shared instance
        wi.c_2 manager = wi.c_2.b;
        // The first check runs without the lock, so once the instance exists later calls skip
        // synchronization.
        if (manager == null) {
          synchronized (wi.c_2.class) {
            // The field is read again under the lock, so two threads that both saw null earlier do
            // not each create and store a manager.
            manager = wi.c_2.b;
            if (manager == null) {
              manager = new wi.c_2();
              wi.c_2.b = manager;
            }
          }
        }
        // Each call returns a new wrapper around the set fetched from the container, but all
        // wrappers share the single manager.
        return new wi.b_2(handleSet, manager);
      default:
        return StorageRegistrar.a(container);
    }
  }
}

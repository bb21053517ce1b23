// Stand-in for androidx.room.rxjava3.RxRoom (androidx.room:room-rxjava3), which no registry here serves:
// a Flowable that runs a query on the database's query executor at subscription and again each time
// one of the watched tables changes, emitting each non-null result.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  /** Emitted when the watched tables change; it carries no data. */
  public static final Object NOTHING = new Object();

  private RxRoom() {}

  public static <T> Flowable<T> createFlowable(RoomDatabase database, String[] tableNames, Callable<T> callable) {
    Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
    Maybe<T> maybe = Maybe.fromCallable(callable);
    return createFlowable(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .flatMapMaybe(o -> maybe);
  }

  public static Flowable<Object> createFlowable(RoomDatabase database, String... tableNames) {
    return Flowable.create(emitter -> {
      InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          if (!emitter.isCancelled()) emitter.onNext(NOTHING);
        }
      };
      if (!emitter.isCancelled()) {
        database.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposable.fromAction(
            () -> database.getInvalidationTracker().removeObserver(observer)));
      }
      if (!emitter.isCancelled()) emitter.onNext(NOTHING);
    }, BackpressureStrategy.LATEST);
  }
}

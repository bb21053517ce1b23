/*
 * Wraps a UserService and offers an RxJava transformer. When enabled, the transformer resubscribes
 * to an Observable each time it fails with GoogleAPIConnectionSuspendedException. Other errors
 * pass straight through, and with the flag off the upstream is returned unchanged.
 */
package app.location;

import com.sytazo.app.models.exceptions.GoogleAPIConnectionSuspendedException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryBiPredicate;

import service.UserService;

public final class RetryingRepository {
    public final UserService service;

    public RetryingRepository(UserService service) {
        this.service = service;
    }

    public static final class RetryOnSuspendTransformer<T> implements ObservableTransformer<T, T> {
        public final boolean retryOnSuspend;

        public RetryOnSuspendTransformer(boolean retryOnSuspend) {
            this.retryOnSuspend = retryOnSuspend;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            if (this.retryOnSuspend) {
                // ObservableRetryBiPredicate resubscribes to upstream whenever the predicate
                // returns true. The predicate looks only at the error type, so a connection that
                // stays suspended keeps retrying without a limit.
                return new ObservableRetryBiPredicate<>(upstream, new ConnectionSuspendedPredicate());
            } else {
                return upstream;
            }
        }

        public static final class ConnectionSuspendedPredicate implements BiPredicate {
            @Override
            public boolean test(Object o, Object o2) {
                Integer retryCount = (Integer) o;
                Throwable t = (Throwable) o2;
                return t instanceof GoogleAPIConnectionSuspendedException;
            }
        }
    }
}

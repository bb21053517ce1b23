/*
 * Holds one provider configuration and offers a transformer that adds a single retry on I/O
 * failure when that configuration asks for it.
 */
package reactivelocation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import java.io.IOException

/**
 * Makes the provider's observables under one [configuration].
 */
class ObservableFactory(val configuration: ProviderConfiguration) {

    /**
     * With [retryOnSuspension], a source that fails with an IOException (the geocoder service was
     * not reachable) is subscribed once more; otherwise errors pass through.
     */
    class RetryTransformer<T : Any>(private val retryOnSuspension: Boolean) : ObservableTransformer<T, T> {
        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            // retry(1, predicate) resubscribes at most once. A second IOException, or any other
            // error, goes downstream unchanged.
            return if (retryOnSuspension) upstream.retry(1) { it is IOException } else upstream
        }
    }
}

package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Subclasses supply setup and one value; each subscription recomputes the value and emits it once,
 * with no onComplete or onError sent here.
 */
abstract class SingleValueObservable<T : Any> : Observable<T>() {
    public final override fun subscribeActual(observer: Observer<in T>) {
        // Runs before computeValue, so the observer is prepared before any value arrives.
        prepare(observer)
        observer.onNext(computeValue())
    }

    /**
     * Allows to set up before the single value computation.
     *
     * @param observer [Observer] to get prepared.
     */
    abstract fun prepare(observer: Observer<in T>)

    /**
     * Computes single value emitted by this [Observable].
     *
     * @return single value emitted by this [Observable].
     */
    abstract fun computeValue(): T
}

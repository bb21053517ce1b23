package rxaction

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/** The privacy sheet's save result is subscribed to on the given scheduler. */
internal fun <T : Any> Observable<T>.w(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

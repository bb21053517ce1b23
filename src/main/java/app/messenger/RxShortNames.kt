package app.messenger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/*
 * Short names EnvironmentConfig calls RxJava's operators by.
 */

/** subscribeOn(scheduler). */
fun <T : Any> Observable<T>.w(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** distinctUntilChanged(): drops a value equal to the one before. */
fun <T : Any> Observable<T>.h(): Observable<T> = distinctUntilChanged()

/** hide(): the stream without its subject. */
fun <T : Any> Observable<T>.t(): Observable<T> = hide()

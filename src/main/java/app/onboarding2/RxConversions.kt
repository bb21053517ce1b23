package app.onboarding2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter

/**
 * RxJava 2's name for Observable.to(converter) (AutoDispose's `as`(autoDisposable(scope))), as
 * the onboarding pages call it.
 */
fun <T : Any, R : Any> Observable<T>.`as`(converter: ObservableConverter<T, out R>): R = to(converter)

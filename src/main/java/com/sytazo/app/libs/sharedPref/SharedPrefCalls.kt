package com.sytazo.app.libs.sharedPref

import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable

// The Gson and RxJava calls of SharedPrefImpl, under the short names it makes them by.

/** Gson.fromJson, the type first: the stored JSON read back as [type], (null for no JSON). */
internal fun <T> Gson.c(type: Class<T>, json: String?): T = fromJson(json, type)

/** Gson.toJson. */
internal fun Gson.h(value: Any?): String = toJson(value)

/** Observable.map. */
internal fun <T : Any, R : Any> Observable<T>.q(mapper: (T) -> R): Observable<R> = map(mapper)

/** Observable.distinctUntilChanged. */
internal fun <T : Any> Observable<T>.h(): Observable<T> = distinctUntilChanged()

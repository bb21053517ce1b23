package com.sytazo.app.ui.place.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.sytazo.app.models.place.Place
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/*
 * The calls of the place search screen under the short names it uses for them: the fragment
 * transaction's add and commit, Rx's skip, debounce and subscribeOn, the carousel's delegate and
 * the place's chip rows.
 */

fun registriesPlaceDetailOpener(activity: PlaceSearchActivity): PlaceDetailOpener = PlaceDetailOpener(activity)

fun FragmentTransaction.e(containerViewId: Int, fragment: Fragment, tag: String): FragmentTransaction =
    add(containerViewId, fragment, tag)

fun FragmentTransaction.i(): Int = commit()

fun <T : Any> Observable<T>.u(count: Long): Observable<T> = skip(count)

fun <T : Any> Observable<T>.z(timeout: Long, unit: TimeUnit): Observable<T> = debounce(timeout, unit)

fun <T : Any> Observable<T>.w(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

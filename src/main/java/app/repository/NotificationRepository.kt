/*
 * Declares a paged search that emits UnsplashSearchResponse values, plus a Completable call keyed
 * by a URL.
 */
package app.repository

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import com.sytazo.app.models.unsplash.UnsplashSearchResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface NotificationRepository {

    /**
     * query may be null.
     */
    fun loadNotifications(page: Int, query: String?): Observable<UnsplashSearchResponse>

    fun markNotificationRead(url: String): Completable
}

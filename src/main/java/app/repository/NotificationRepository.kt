package app.repository

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

interface NotificationRepository {

    /**
     * Paging uses an Int page; the result is an Observable, so it may emit more than once.
     */
    fun loadNotifications(page: Int, userId: String): ObservableMap<*, *>

    fun markNotificationRead(notificationId: String): CompletableSubscribeOn
}

/*
 * Sends reports to ReportService: a comment within an activity, a user, or an activity, each
 * carrying a Report body. Each method wraps the lifted Completable directly in
 * CompletableSubscribeOn, which has the same effect as calling subscribeOn(Schedulers.io()). Each
 * method returns that concrete type rather than a plain Completable.
 */
package app.events2

import app.api.ReportService
import app.util.MultiHolder
import com.google.gson.Gson
import com.sytazo.app.models.Report
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each report method sends one call on Schedulers.io() and has no local side effect on success or
 * failure.
 */
class ReportRepository(
    private val reportApi: ReportService,
    gson: Gson,
) : MultiHolder(gson),
    app.repository.ReportRepository {
    override fun submitReport(activityId: String, commentId: String, report: Report): CompletableSubscribeOn {
        val completable: Completable = reportApi.reportComment(activityId, commentId, report)
        return CompletableSubscribeOn(completable.lift(newGsonAdapter<Any>()),
            Schedulers.io())
    }

    /**
     * Reports the user identified by userId.
     */
    override fun submitEventReport(userId: String, report: Report): CompletableSubscribeOn {
        val completable: Completable = reportApi.reportUser(userId, report)
        return CompletableSubscribeOn(completable.lift(newGsonAdapter<Any>()),
            Schedulers.io())
    }

    /**
     * Reports the activity whose id is passed as eventId.
     */
    override fun submitUserReport(eventId: String, report: Report): CompletableSubscribeOn {
        val completable: Completable = reportApi.reportActivity(eventId, report)
        return CompletableSubscribeOn(completable.lift(newGsonAdapter<Any>()),
            Schedulers.io())
    }
}

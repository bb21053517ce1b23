/*
 * Declares report submission. All three methods return CompletableSubscribeOn, and submitReport
 * also takes the endpoint to send to.
 */
package app.repository

import com.sytazo.app.models.Report
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn

interface ReportRepository {

    fun submitUserReport(
        userId: String,
        report: Report
    ): CompletableSubscribeOn

    fun submitEventReport(
        eventId: String,
        report: Report
    ): CompletableSubscribeOn

    fun submitReport(
        endpoint: String,
        entityId: String,
        report: Report
    ): CompletableSubscribeOn
}

/*
 * Declares the single report submission entry point; every subject, the message and the report
 * type may be null.
 */
package app.observers

import moderation.ReportType
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room

interface ReportCallback {

    fun onReportUser(user: User?, event: Event?, room: Room?, comment: EventComment?, message: String?, reportType: ReportType?)

}

/*
 * Installed as a thread's uncaught-exception handler, it sends a CrashReport only for throwables
 * whose stack, or the stack of any cause, has a frame that CompareUtils.isAppFrame accepts. It
 * then always passes the crash on to the wrapped defaultHandler. CrashReportSender separately
 * lists crash files and uploads up to five pending reports in one JSON array.
 */
package app.crash

import app.logging.CrashReport
import reporting.CompareUtils
import app.util.ViewUtils
import monitoring.CrashFileFilter
import logging.Logger
import org.json.JSONArray
import sorting.ReportComparator
import callbacks.CrashSendCallback

class CrashReportHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(
        t: Thread,
        e: Throwable,
    ) {
        var containsAppFrame = false
        var exception: Throwable? = e
        var previous: Throwable? = null

        // Walks the cause chain until an app frame turns up; the previous check stops a throwable
        // that is its own cause from looping forever.
        outer@ while (exception != null && exception != previous) {
            for (traceElement in exception.stackTrace) {
                if (CompareUtils.isAppFrame(traceElement)) {
                    containsAppFrame = true
                    break@outer
                }
            }
            previous = exception
            exception = exception.cause
        }

        if (containsAppFrame) {
            ViewUtils.recordException(e)
            val crashReport = CrashReport(e, CrashReport.Type.CrashReport)
            crashReport.send()
        }
        // Runs whether or not a report was sent, so the usual crash handling still happens; a null
        // defaultHandler skips it.
        defaultHandler?.uncaughtException(t, e)
    }

    class CrashReportSender {
        fun sendCrashReports() {
            if (Logger.isDisabled()) {
                return
            }

            val crashDirectory = CompareUtils.getCrashDir()
            val pending =
                crashDirectory?.listFiles(CrashFileFilter(1))
                    ?: emptyArray()

            val crashReports = pending.map {
                CrashReport(it)
            }.filter {
                it.isPending()
            }.sortedWith(ReportComparator(4))

            // Only the first five reports after sorting go into the payload, yet the callback
            // below receives the whole pending list.
            val payload = crashReports.take(5).fold(JSONArray()) { json, crashReport ->
                json.put(crashReport)
            }

            CompareUtils.putJsonArray("crash_reports", payload, CrashSendCallback(crashReports, 1))
        }
    }

    companion object {
        var instance: CrashReportHandler? = null
        val sender = CrashReportSender()
    }
}

/*
 * Runs one of two deferred jobs, chosen by which constructor built it. The media3-payload form
 * passes timestampMillis to payload.b.s. The String form closes out a viewed screen using
 * SessionTracker's shared state. It makes sure a current session exists and stamps its last event
 * time, and schedules a SessionTimeoutTask when no activity is counted. It then turns the time
 * since resumeTime into whole seconds, logs them as a time-spent event for the view name when
 * allowed, and finally saves the session.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import app.fensatix.FensaTix
import logging.EventLogger
import media.AudioUtils
import session.SessionInfo
import session.SessionTimeoutTask
import session.SessionTracker
import settings.AppSettings
import settings.AppSettingsManager
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The constructors set type and payload together, and run casts payload according to type, so the
 * two always match for objects built through these constructors.
 */
internal class ActivityTimeTracker : Runnable {
    val type: Int
    val timestampMillis: Long
    val payload: Any

    @Override
    override fun run() {
        when (type) {
            0 -> {
                val onDeactivationListener = payload as androidx.media3.exoplayer.audio.c_2.a_2
                val sdkInt = AudioUtils.SDK_INT
                onDeactivationListener.b.s(this.timestampMillis)
            }
            else -> {
                val completion_time: Long = timestampMillis
                val complete = payload as String
                // A missing session is started at this completion time before its last event time
                // is stamped.
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionInfo(completion_time, null)
                }
                val requestTracker2: SessionInfo? = SessionTracker.currentSession
                if (requestTracker2 != null) {
                    requestTracker2.lastEventTime = completion_time
                }
                // A timeout is scheduled only when the activity count is zero or below, and the
                // returned future replaces pendingTask while SessionTracker.lock is held.
                if (SessionTracker.activityCount.get() <= 0) {
                    val asyncResult1AppEventsLogger = SessionTimeoutTask(completion_time, complete)
                    synchronized(SessionTracker.lock) {
                        val executor: ScheduledExecutorService = SessionTracker.executor
                        val settings: AppSettings? = AppSettingsManager.getSettings(FacebookSdk.getApplicationId())
                        // Falls back to 60 seconds when no settings are available
                        SessionTracker.pendingTask = executor.schedule(
                                asyncResult1AppEventsLogger,
                                (if (settings == null) 60 else settings.sessionTimeoutSeconds).toLong(),
                                TimeUnit.SECONDS
                        )
                    }
                }
                val j: Long = SessionTracker.resumeTime
                var l: Long = 0L
                // Elapsed time is counted in whole seconds and truncated: resumeTime 10000 and
                // completion 25500 give 15500 ms, so l is 15. When no resume time is recorded (0
                // or below), l stays 0.
                if (j > 0L) {
                    l = completion_time - j
                    l /= 1000L
                }
                val applicationContext: Context = FacebookSdk.getApplicationContext()
                val appSettings: AppSettings? = AppSettingsManager.querySettings(FacebookSdk.getApplicationId(), false)
                // Only a positive duration is logged, so a view left after 900 ms gives l = 0 and
                // no event.
                if (appSettings != null && appSettings.automaticLoggingEnabled && l > 0L) {
                    val logger = EventLogger(applicationContext, null)
                    val data: Bundle = Bundle(1)
                    data.putCharSequence("fb_aa_time_spent_view_name", complete)
                    val timeSpent = l.toDouble()
                    // Exceptions from logEvent go to FensaTix instead of escaping run.
                    if (FacebookSdk.getAutoLogAppEventsEnabled() && !FensaTix.isObjectCrashing(logger)) {
                        try {
                            logger.logEvent("fb_aa_time_spent_on_view", timeSpent, data, false, SessionTracker.currentSessionId())
                        } catch (e: Throwable) {
                            FensaTix.handleThrowable(logger, e)
                        }
                    }
                }
                // The session is saved whether or not an event was logged.
                SessionTracker.currentSession?.save()
            }
        }
    }

    internal constructor(timestampMillis: Long, payload: String) {
        this.type = 1
        this.timestampMillis = timestampMillis
        this.payload = payload
    }

    internal constructor(payload: androidx.media3.exoplayer.audio.c_2.a_2, timestampMillis: Long) {
        this.type = 0
        this.payload = payload
        this.timestampMillis = timestampMillis
    }
}

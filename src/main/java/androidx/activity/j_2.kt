/*
 * Runs one of many unrelated actions chosen by the integer c, casting d to the type that action
 * needs, so a single Runnable class serves many posting sites. run reads c once and takes exactly
 * one branch. d must be an instance of the type cast in that branch, or run throws
 * ClassCastException. Inside the with blocks, names such as d, c and q refer to the receiver's own
 * members first, not to this runnable's fields. Any c outside 0 to 23 falls through to the last
 * branch.
 */
package androidx.activity

import actions.PendingAction
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.o0_2
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import animation.StartableAnimation
import autodispose2.android.internal.MainThreadDisposable
import codec.FlushCoordinator
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.provider.FirebasePerfProvider
import com.sytazo.app.MainActivity
import com.sytazo.app.libs.utils.scaleIn
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.onboarding.OnboardingActivity
import comments.EventCommentListener
import app.ui.binding.RewardDialogBinding
import dialogs.AccessDialogFragment
import app.util.hide
import extensions.removeCircularReveal
import java.util.concurrent.TimeUnit
import notifications.ProxyNotificationSetup
import queue.TaskQueue
import scheduling.SyncScheduler
import storage.EventController
import timing.TimePoint
import tracing.ProcessState
import tracing.TraceMetric
import ui.verify.sheet.BottomSheetVerifySuccess

/**
 * Runnable whose action is selected by [c]; [d] is the object the action works on.
 */
class j_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {
    @Suppress("DEPRECATION")
    override fun run() {
        when (c) {
            0 -> {
                // Here d on the next two lines is the receiver's field, so the stored runnable is
                // run and then cleared. Running this action again finds null and does nothing.
                with(d as ComponentActivity.f_2) {
                    d?.run()
                    d = null
                }
            }
            1 -> (d as Toolbar).l()
            2 -> PendingAction.execute(d as PendingAction)
            3 -> (d as () -> Unit).invoke()
            // The d, c and q used in this block all belong to the o0_2 receiver. ON_PAUSE is
            // dispatched before ON_STOP. ON_STOP is only sent once q has been set, here or
            // earlier, so a stop never goes out without a recorded pause.
            4 -> with(d as o0_2) {
                if (d == 0) {
                    q = true
                    y.f(Lifecycle.Event.ON_PAUSE)
                }
                if (c == 0 && q) {
                    y.f(Lifecycle.Event.ON_STOP)
                    t = true
                }
            }
            5 -> {
                // Only a null target gets past this check; both paths end in an exception.
                k_2.s(d)
                throw NullPointerException()
            }
            // The q flag makes this release body run at most once. Later runs skip the callback
            // and skip the removal from the outer n collection.
            6 -> with (d as DefaultDrmSessionManager.c_2) {
                if (!q) {
                    d?.d(c)
                    `this$0`.n.remove(this)
                    q = true
                }
            }
            7 -> with (d as FlushCoordinator) {
                // The decrement and the check share one lock with other users of the counter. For
                // example, with two pending flushes the first run leaves 1 and does nothing, and
                // the second reaches 0 and calls flush. Going below zero reports an error instead
                // of flushing. After shutDown the counter is left untouched.
                synchronized(lock) {
                    if (shutDown) return@synchronized
                    pendingFlushCount--
                    when {
                        pendingFlushCount > 0 -> {}
                        pendingFlushCount == 0L -> flush()
                        else -> onError(IllegalStateException())
                    }
                }
            }
            8 -> with(d as androidx.media3.exoplayer.source.m_2) {
                e2 = true
            }
            9 -> throw NullPointerException()
            10 -> throw NullPointerException()
            11 -> (d as MainThreadDisposable).x()
            12 -> with(d as AccessDialogFragment) {
                updateState()
            }
            13 -> {
                val listener = d as EventCommentListener
                listener.remove()
            }
            // Creates the index tables and a read_time index in one pass. Plain CREATE statements
            // fail with a SQLException if a table or index already exists, so this must run only
            // once per database. remote_documents must already have both read_time columns.
            14 -> (d as EventController).db.run {
                execSQL(
                    "CREATE TABLE index_configuration ("
                            + "index_id INTEGER,"
                            + " collection_group TEXT,"
                            + " index_proto BLOB,"
                            + " PRIMARY KEY (index_id)"
                            + ")")

                // One row per (index_id, uid) pair, holding the read time split into seconds and
                // nanos.
                execSQL(
                    "CREATE TABLE index_state ("
                            + "index_id INTEGER,"
                            + " uid TEXT,"
                            + " sequence_number INTEGER,"
                            + " read_time_seconds INTEGER,"
                            + " read_time_nanos INTEGER,"
                            + " document_key TEXT,"
                            + " largest_batch_id INTEGER,"
                            + " PRIMARY KEY (index_id, uid)"
                            + ")")

                // Each entry is unique across all five key columns, so the same document can
                // appear once per distinct array and directional value.
                execSQL(
                    "CREATE TABLE index_entries ("
                            + "index_id INTEGER,"
                            + " uid TEXT,"
                            + " array_value BLOB,"
                            + " directional_value BLOB,"
                            + " document_key TEXT,"
                            + " PRIMARY KEY ("
                            + "index_id, uid, array_value, "
                            + "directional_value, document_key)"
                            + ")")
                execSQL(
                    "CREATE INDEX read_time ON remote_documents("
                            + "read_time_seconds, read_time_nanos"
                            + ")")
            }
            15 -> with (d as TaskQueue.DelayedTask) {
                // markDone is called before task.run, so the task counts as done even if it
                // throws. A null scheduledHandle skips the task entirely.
                `this$0`.verifyCurrentThread()
                if (this.scheduledHandle != null) {
                    this.markDone()
                    task.run()
                }
            }
            16 -> (d as SyncScheduler).schedule(false)
            17 -> with (d as FirebaseMessaging) {
                // This stays true unless the manifest metadata sets the delegation key. A missing
                // package is ignored and keeps that default.
                var isProxyNotificationEnabled = true
                val applicationContext: Context? = this.d.applicationContext
                val preferences =
                    (applicationContext ?: this.d).getSharedPreferences(
                        "com.google.firebase.messaging",
                        Context.MODE_PRIVATE
                    )

                // The whole setup is skipped once the stored flag is true.
                if (!preferences.getBoolean("proxy_notification_initialized", false)) {
                    try {
                        val packageManager = this.d.applicationContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo =
                                packageManager.getApplicationInfo(
                                    this.d.applicationContext.packageName,
                                    PackageManager.GET_META_DATA
                                )
                            if (applicationInfo != null && applicationInfo.metaData != null) {
                                val key: String = "firebase_messaging_notification_delegation_enabled"
                                if (applicationInfo.metaData.containsKey(key)) {
                                    isProxyNotificationEnabled =
                                        applicationInfo.metaData.getBoolean(key)
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    // Below Android Q, run returns here and no proxy setup is started.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null)
                        return
                    }

                    val completionSource = TaskCompletionSource<Any>()
                    val runnable: Runnable =
                        ProxyNotificationSetup(this.d, isProxyNotificationEnabled, completionSource)

                    // The setup runs on the current thread rather than on an executor.
                    runnable.run()
                    completionSource.task
                }
            }
            18 -> with(d as AppStartTrace) {
                // On API 24+ the process start is converted from elapsed realtime to wall-clock micros.
                val appStart: TimePoint =
                    if (Build.VERSION.SDK_INT >= 24) {
                        // Converts the process start from the elapsed clock to wall-clock micros.
                        // With now at 1,000,000 ms wall and 50,000 ms elapsed, and the process
                        // started at 40,000 ms elapsed, the start is 40,000,000 − 50,000,000 +
                        // 1,000,000,000 = 990,000,000 µs.
                        val startElapsedRealtime = Process.getStartElapsedRealtime()
                        val timeUnit = TimeUnit.MILLISECONDS
                        val startElapsedMicros = timeUnit.toMicros(startElapsedRealtime)
                        val currentTimeMicros = timeUnit.toMicros(System.currentTimeMillis())
                        val startTimeMicros =
                            startElapsedMicros - TimeUnit.NANOSECONDS.toMicros(
                                SystemClock.elapsedRealtimeNanos()
                            ) + currentTimeMicros
                        TimePoint(startTimeMicros, startElapsedMicros)
                    } else {
                        FirebasePerfProvider.getAppStartTime()
                    }

                val endTime = I1
                val ttidMetric = TraceMetric.newBuilder()
                ttidMetric.setName("_experiment_app_start_ttid")
                ttidMetric.setStartMicros(appStart.wallMicros)
                // The duration uses elapsed micros on both ends, so changes to the wall clock
                // don't affect it.
                ttidMetric.setDurationMicros(endTime.elapsedMicros - appStart.elapsedMicros)

                val classLoadMetric = TraceMetric.newBuilder()
                classLoadMetric.setName("_experiment_classLoadTime")
                // This metric starts from the provider's recorded start, not from the process
                // start above.
                classLoadMetric.setStartMicros(FirebasePerfProvider.getAppStartTime().wallMicros)
                val provider = FirebasePerfProvider.getAppStartTime()
                classLoadMetric.setDurationMicros(endTime.elapsedMicros - provider.elapsedMicros)

                // copyOnWrite is called before each direct edit of the builder's instance, so the
                // builder has its own copy when the subtrace and then the session are added.
                ttidMetric.copyOnWrite()
                TraceMetric.addSubtrace(ttidMetric.instance, classLoadMetric.build())
                val session = J1.toProto()
                ttidMetric.copyOnWrite()
                TraceMetric.addSession(ttidMetric.instance, session)

                this.d.log(
                    ttidMetric.build(),
                    ProcessState.FOREGROUND_BACKGROUND
                )
            }
            19 -> with (d as MainActivity) {
                binding?.imageViewCloseIcon?.let {
                    // Swings between shrinking angles, ±25, ±15 and ±6, then settles at 0 over one
                    // second. Nothing happens when binding or the icon is null.
                    val rotationAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                    rotationAnimator.duration = 1000
                    rotationAnimator.interpolator = AccelerateDecelerateInterpolator()
                    rotationAnimator.start()
                }
            }
            20 -> with(d as BaseViewModel) {
                // postValue sets the value from any thread, and observers on the main thread
                // receive null.
                errorWithPayloadData.postValue(null)
            }
            21 -> (d as StartableAnimation).start()
            22 -> with (d as OnboardingActivity) {
                this.binding.viewPager.let {
                    // Moves the pager forward by exactly one page.
                    it.currentItem = it.currentItem + 1
                }
            }
            23 -> with(d as RewardDialogBinding) {
                closeText.removeCircularReveal()
            }
            else -> with(d as BottomSheetVerifySuccess) {
                // Title and subtitle get identical scaleIn arguments. close differs only in its
                // third argument, 250 instead of 0.
                binding?.animationViewSuccess?.hide()
                binding?.textViewTitle!!.scaleIn(true, 550, 0)
                binding?.textViewSubTitle!!.scaleIn(true, 550, 0)
                binding?.close!!.scaleIn(true, 550, 250)
            }
        }
    }
}

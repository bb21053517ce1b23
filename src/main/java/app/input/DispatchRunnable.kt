/*
 * Packs an action number and two untyped references into one Runnable, so code such as
 * ViewSoftInputController can post work to a view or executor without a class per action. run
 * switches on caseId once, casts target and argument to the types that branch expects, and does
 * the work at once on whatever thread calls it. Branches share no fields of this class; any state
 * they touch belongs to the objects passed in or to static helpers. Nothing is checked at
 * construction, so a mismatched pair fails only when run executes.
 */
package app.input

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import animation.RevealEndListener
import bindings.TransparentBinding
import buttons.ButtonIndexer
import callbacks.TextChannel
import checks.Checks
import com.sytazo.app.libs.uiMode.TransparentActivity
import common.IndexedTask
import concurrency.CrashReportingExecutor
import concurrency.PriorityThreadFactory
import concurrency.ReportingExceptionHandler
import core.ActivityStopScope
import core.ClientCore
import core.EventRouter
import core.QueryViewEntry
import core.QueryWatcher
import events.TrackedEvent
import fonts.FontLoader
import futures.BaseFuture
import futures.ResultFuture
import guard.CrashGuard
import listeners.StateListener
import lists.ListFactory
import local.ReleaseTargetTask
import login.LoginTracker
import messaging.IntentHandler
import metrics.MetricCollector
import motion.Interpolators
import ondevice.OnDeviceEvents
import ondevice.RemoteEventService
import player.ConcatTimeline
import player.DecoderStats
import player.PlayerCore
import player.PlayerWorker
import player.SourceList
import progressive.DurationSeekIndex
import pubsub.PubSubEvent
import pubsub.PubSubHandler
import remote.CallProvider
import remote.RemoteHeaders
import remote.StreamBase
import rendering.RenderEventListener
import reveal.RevealState
import rpc.RpcChannel
import rpc.RpcMetadata
import rpc.RpcStatus
import seeking.SeekIndex
import sync.SyncState
import timing.TimePoint
import tracing.PendingTrace
import tracing.TraceRecorder
import tracking.StateTracker
import values.ValueSource
import work.ForegroundTask
import java.util.Collections
import java.util.Locale

/**
 * Runs one of several deferred actions on [target] and [argument], chosen by [caseId].
 */
class DispatchRunnable(
    val caseId: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        // Every branch casts without checking, so a wrong pair surfaces as a ClassCastException
        // inside run, on the thread that runs it, not where the runnable was created.
        when (caseId) {
            0 -> {
                // Reached through ViewSoftInputController.postShowSoftInput, which posts this to
                // the view's queue instead of calling showSoftInput directly; flags 0 asks for a
                // plain show.
                val imm = target as InputMethodManager
                val controller = argument as ViewSoftInputController
                imm.showSoftInput(controller.`view`, 0)
            }
            1 -> {
                // The callback receives the typeface on the thread that runs this action.
                val target1 = target as FontLoader.Callback
                val typeface = argument as Typeface
                target1.onFontLoaded(typeface)
            }
            2 -> {
                val target1 = target as androidx.fragment.app.z0_2
                val info = argument as androidx.fragment.app.z0_2.a_2
                androidx.fragment.app.z0_2.a(target1, info)
            }
            3 -> {
                val tag = target as String
                val violation = argument as Violation
                // Logs under the fragment tag and then rethrows, so the violation escapes run and
                // ends whatever thread or looper is executing it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
            4 -> {
                val target1 = target as PlayerCore
                val update = argument as PlayerWorker.StateUpdate
                // Subtracts the acknowledged operations from the pending count. For example, 3
                // pending and an update acknowledging 2 leaves 1, so this update only records its
                // reasons and the state is applied by a later update that brings the count to 0.
                var operationAcks: Int = target1.pendingOperationAcks
                operationAcks -= update.operationAcks
                target1.pendingOperationAcks = operationAcks

                // The pending flag and reasons persist across partial updates until the count
                // reaches zero, so an earlier reason survives unless a later update overwrites it.
                if (update.positionDiscontinuity) {
                    target1.pendingDiscontinuityReason = update.discontinuityReason
                    target1.pendingDiscontinuity = true
                }

                if (update.hasPlayWhenReadyChangeReason) {
                    target1.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }

                // Only a fully acknowledged update is applied; states from intermediate updates
                // are dropped, while their pending flags carry over.
                if (operationAcks == 0) {
                    val newTimeline: androidx.media3.common.t_2 = update.state.timeline
                    if (!target1.currentState.timeline.q() && newTimeline.q()) {
                        target1.maskingWindowIndex = -1
                        target1.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.q()) {
                        // Each child timeline is copied into the snapshot at the same index, so
                        // the two lists must have equal length, which is the condition handed to D
                        // before the loop.
                        val timelines = (newTimeline as ConcatTimeline).timelines.asList()
                        kotlin.jvm.internal.i_2.D(timelines.size == target1.sourceSnapshots.size)

                        var i = 0
                        while (i < timelines.size) {
                            val playbackInfoHolder = target1.sourceSnapshots[i] as PlayerCore.SourceSnapshot
                            playbackInfoHolder.timeline = timelines[i]
                            i++
                        }
                    }

                    // These are the values passed on when no discontinuity is pending: false and
                    // the sentinel -9223372036854775807L.
                    var positionDiscontinuity: Boolean = false
                    var contentPosition: Long = -9223372036854775807L

                    if (target1.pendingDiscontinuity) {
                        // A pending discontinuity is reported only if the period id or the
                        // requested content position differs from the current state; otherwise the
                        // flag is dropped and no position is passed.
                        positionDiscontinuity =
                            update.state.periodId != target1.currentState.periodId ||
                                update.state.requestedContentPositionUs != target1.currentState.positionUs
                        if (positionDiscontinuity) {
                            // When q() on the new timeline and b() on the period id are both
                            // false, the position is the requested one plus period.x, read from
                            // the shared target1.period after h is called with the id and that
                            // period; e.g. 5000 requested plus x of 1000 gives 6000. Otherwise the
                            // requested position is used unchanged.
                            if (!newTimeline.q() && !update.state.periodId.b()) {
                                val mediaPeriodId = update.state.periodId
                                val updatedMediaPeriod = update.state.requestedContentPositionUs
                                val id = mediaPeriodId.a
                                val period = target1.period
                                newTimeline.h(id, period)
                                contentPosition =
                                    updatedMediaPeriod + period.x
                            } else {
                                contentPosition = update.state.requestedContentPositionUs
                            }
                        }
                    } else {
                        contentPosition = -9223372036854775807L
                    }

                    // Cleared before updatePlaybackState runs, so the next update starts with no
                    // pending discontinuity even if that call throws.
                    target1.pendingDiscontinuity = false
                    target1.updatePlaybackState(
                        update.state,
                        1,
                        target1.pendingPlayWhenReadyChangeReason,
                        positionDiscontinuity,
                        target1.pendingDiscontinuityReason,
                        contentPosition,
                        -1,
                        false,
                    )
                }
            }
            5 -> {
                val target1 = target as SourceList.EventForwarder
                val update = argument as Pair<*, *>
                // The pair must hold the index first and the period id second; both casts fail if
                // it is built the other way round.
                val adGroupIndex = update.first as Int
                val mediaPeriodId = update.second as androidx.media3.exoplayer.source.i_2.b_2
                target1.`this$0`.eventListener.onPeriodEvent(adGroupIndex, mediaPeriodId)
            }
            6 -> {
                val feature = target as androidx.media3.exoplayer.audio.c_2.a_2
                val update = argument as DecoderStats
                feature.b.k(update)
            }
            7 -> {
                val target1 = target as DefaultDrmSessionManager.c_2
                val config = argument as androidx.media3.common.i_2
                val manager = target1.`this$0`
                // Nothing happens unless manager.p is nonzero and target1.q is false; in that case
                // the config is ignored and the holder is not added to manager.n.
                if (manager.p != 0 && !target1.q) {
                    val looper = manager.t!!
                    target1.d = manager.f(looper, target1.c, config, false)
                    manager.n.add(target1)
                }
            }
            8 -> {
                val target1 = target as androidx.media3.exoplayer.drm.b_2.a_2
                val update = argument as androidx.media3.exoplayer.drm.b_2
                update.h0(target1.a, target1.b)
            }
            9 -> {
                val target1 = target as androidx.media3.exoplayer.source.m_2
                val update = argument as SeekIndex
                // X1 takes the incoming seek index only when Q1 is null; otherwise it becomes an
                // Unseekable index with the sentinel duration.
                target1.X1 = if (target1.Q1 == null) update else SeekIndex.Unseekable(-9223372036854775807L)
                // Y1 is read here before it is overwritten below, so the wrap check uses the
                // previous value: an index reporting the sentinel duration is wrapped in
                // DurationSeekIndex only when Y1 already held a real duration.
                val targetInitialPositionUs: Long = target1.Y1
                if (update.durationUs() == -9223372036854775807L && targetInitialPositionUs != -9223372036854775807L) {
                    target1.X1 = DurationSeekIndex(target1, target1.X1)
                }
                target1.Y1 = target1.X1.durationUs()
                // Dynamic means e2 is false and the incoming index reports the sentinel duration;
                // a2 then becomes 7, and 1 otherwise.
                val isDynamic: Boolean =
                    !target1.e2 && update.durationUs() == -9223372036854775807L
                target1.Z1 = isDynamic
                target1.a2 = if (isDynamic) 7 else 1
                val durationUs = target1.Y1
                val isSeekable = update.isSeekable()
                val isLive = target1.Z1
                (target1.X as androidx.media3.exoplayer.source.n_2).v(isSeekable, isLive, durationUs)
                if (!target1.U1) {
                    target1.x()
                }
            }
            10 -> {
                androidx.activity.k_2.s(target)
                // This action always ends in a NullPointerException.
                throw NullPointerException()
            }
            11 -> {
                val feature = target as RenderEventListener.Dispatcher
                val update = argument as DecoderStats
                // The empty synchronized block takes and releases the stats object's monitor
                // before the listener sees it, so this waits for any thread currently holding that
                // lock and sees the writes made under it.
                synchronized(update) { }
                feature.listener.onDisabled(update)
            }
            12 -> {
                val target1 = target as List<*>
                val tracker = argument as StateTracker
                // Listeners run in list order, and tracker.currentState is read again for each
                // one, so a listener that changes the tracker changes what later listeners
                // receive.
                for (listener in target1) {
                    (listener as StateListener).onStateChanged(tracker.currentState)
                }
            }
            13 -> {
                val target1 = target as ForegroundTask
                val executor = argument as ResultFuture
                // If the task's own future was cancelled, the result future is cancelled too, with
                // interruption allowed, instead of asking the worker for foreground info.
                if (target1.future.value !is BaseFuture.Cancelled) {
                    executor.setFuture(target1.worker.foregroundInfo())
                } else {
                    executor.cancel(true)
                }
            }
            14 -> {
                val appId = target as String
                val event = argument as TrackedEvent
                // Two nested guards: a class flagged as crashing makes its stage skip silently, a
                // failure while sending is charged to RemoteEventService, any other failure to
                // OnDeviceEvents, and nothing propagates out of run.
                if (!CrashGuard.isCrashing(OnDeviceEvents::class.java)) {
                    try {
                        // The single event is wrapped in a one-element list because sendEvents
                        // takes a list.
                        val events = ListFactory.singleton(event)
                        if (!CrashGuard.isCrashing(RemoteEventService::class.java)) {
                            try {
                                val flushReason = RemoteEventService.EventType.CUSTOM_APP_EVENTS
                                RemoteEventService.sendEvents(flushReason, appId, events)
                            } catch (e: Throwable) {
                                CrashGuard.handle(RemoteEventService::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(OnDeviceEvents::class.java, e)
                    }
                }
            }
            15 -> {
                val target1 = target as String
                val update = argument as String
                ButtonIndexer.Matcher.logMatchedEvent(target1, update, FloatArray(0))
            }
            16 -> {
                val target1 = target as LoginTracker
                val update = argument as Bundle
                // Logs the bundle under a fixed event name unless LoginTracker is flagged as
                // crashing; any throwable goes to the guard instead of escaping.
                if (!CrashGuard.isCrashing(LoginTracker::class.java)) {
                    try {
                        val eventName = "fb_mobile_login_heartbeat"
                        target1.logger.logEvent(update, eventName)
                    } catch (e: Throwable) {
                        CrashGuard.handle(LoginTracker::class.java, e)
                    }
                }
            }
            17 -> {
                val target1 = target as Map.Entry<*, *>
                val update = argument as PubSubEvent
                // Only the entry's key is used, as the handler; its value is ignored.
                val key = target1.key as PubSubHandler
                key.handle(update)
            }
            18 -> {
                val target1 = target as PriorityThreadFactory
                val update = argument as Runnable
                val priority = target1.priority
                // Process.setThreadPriority and StrictMode.setThreadPolicy apply to the calling
                // thread, so this branch configures the thread that runs it before running the
                // wrapped task there; a null policy leaves the existing policy in place.
                Process.setThreadPriority(priority)
                val tp0 = target1.threadPolicy
                if (tp0 != null) {
                    StrictMode.setThreadPolicy(tp0)
                }
                update.run()
            }
            19 -> {
                val target1 = target as Runnable
                val update = argument as CrashReportingExecutor.ExceptionHandler
                // Only Exception is caught, so an Error escapes unreported; a reported exception
                // is rethrown, so the caller sees the failure as well as the handler.
                try {
                    target1.run()
                } catch (exception: Exception) {
                    (update as ReportingExceptionHandler).onException(exception)
                    throw exception
                }
            }
            20 -> {
                val target1 = target as SyncState.Receiver
                val update = argument as ValueSource
                // The value is read from the source when this runs, not when the action was
                // created.
                val m = update.current()
                target1.accept(m)
            }
            21 -> {
                val target1 = target as TextChannel.Listener
                val update = argument as String
                target1.onText(update)
            }
            22 -> {
                val target1 = target as Activity
                val update = argument as Runnable
                // Reuses the observer fragment found under the fixed tag; a new one is added when
                // none exists or the existing one is being removed.
                var fragment: ActivityStopScope.StopObserverFragment? = ActivityStopScope.castFragment(
                    ActivityStopScope.StopObserverFragment::class.java,
                    target1.fragmentManager.findFragmentByTag("FirestoreOnStopObserverFragment"),
                    "FirestoreOnStopObserverFragment",
                )
                if (fragment == null || fragment.isRemoving) {
                    fragment = ActivityStopScope.StopObserverFragment()
                    target1.fragmentManager.beginTransaction()
                        .add(fragment, "FirestoreOnStopObserverFragment")
                        .commitAllowingStateLoss()
                    target1.fragmentManager.executePendingTransactions()
                }
                // The runnable is added to the fragment's callbacks whether the fragment was found
                // or just created.
                fragment.callbacks.add(update)
            }
            23 -> {
                val target1 = target as ClientCore
                val update = argument as QueryWatcher
                val eventManager = target1.eventManager
                val key = update.query
                val infos = eventManager.groups
                // A missing group leaves empty false, so removing a watcher for an unknown query
                // changes nothing else.
                val group = infos[key] as EventRouter.ListenerGroup?
                val empty: Boolean
                if (group != null) {
                    val queryListeners = group.listeners
                    queryListeners.remove(update)
                    empty = queryListeners.isEmpty()
                } else {
                    empty = false
                }

                // Once the last watcher for a query is gone, its group and view entry are dropped
                // and the query leaves its target's list; the target is released only when no
                // other query shares it. With two queries on target 5, removing the first keeps
                // target 5, and removing the second releases it locally, stops remote listening
                // and cleans it up with OK.
                if (empty) {
                    infos.remove(key)
                    val syncCoordinator = eventManager.coordinator
                    syncCoordinator.assertCallback("stopListening")
                    val targets = syncCoordinator.viewsByQuery
                    val localTarget = targets[key] as QueryViewEntry?
                    Checks.verify(localTarget != null, "Trying to stop listening to a query not found")
                    targets.remove(key)
                    val targetId = localTarget!!.targetId
                    @Suppress("UNCHECKED_CAST")
                    val queries = syncCoordinator.queriesByTarget[targetId] as MutableList<Any?>
                    queries.remove(key)
                    if (queries.isEmpty()) {
                        val localStore = syncCoordinator.localStore
                        val releaseTask = ReleaseTargetTask(localStore, targetId)
                        // The local release runs as a transaction before the remote side stops
                        // listening and the target is cleaned up.
                        localStore.persistence.runTransaction(releaseTask, "Release target")
                        syncCoordinator.remoteStore.stopListening(targetId)
                        syncCoordinator.removeAndCleanupTarget(targetId, RpcStatus.OK)
                    }
                }
            }
            24 -> {
                val target1 = target as StreamBase.Observer
                val update = argument as RpcMetadata
                // Headers are collected only when l0() returns true.
                if (kotlin.jvm.internal.i_2.l0()) {
                    val metadata = HashMap<String, String?>()
                    val keys: Set<String>
                    // Key names are rebuilt from raw bytes with the String(byte[], hibyte)
                    // constructor and hibyte 0, which maps each byte to the char of the same value
                    // from 0 to 255; with no keys the set is empty.
                    if (update.keyCount == 0) {
                        keys = Collections.emptySet()
                    } else {
                        val result = HashSet<String>(update.keyCount)
                        var i = 0
                        while (i < update.keyCount) {
                            result.add(java.lang.String(update.keyBytes(i), 0).toString())
                            i++
                        }
                        keys = Collections.unmodifiableSet(result)
                    }

                    for (headerName in keys) {
                        // A header is kept only when its lowercase form in the English locale is
                        // in LOGGED_HEADERS, so Content-Type still matches a lowercase entry; its
                        // value is read with an ASCII key built from the original name.
                        if (RemoteHeaders.LOGGED_HEADERS.contains(headerName.lowercase(Locale.ENGLISH))) {
                            metadata[headerName] =
                                update.get(RpcMetadata.AsciiKey(headerName, RpcMetadata.ASCII_MARSHALLER)) as String?
                        }
                    }

                    // Nothing is logged when no header matched; the message tags the stream by its
                    // identity hash in hex.
                    if (!metadata.isEmpty()) {
                        val stream = target1.`this$0`
                        kotlin.jvm.internal.i_2.N(
                            1,
                            stream.javaClass.simpleName,
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            metadata,
                        )
                    }
                }
            }
            25 -> {
                val target1 = target as CallProvider
                val update = argument as RpcChannel
                kotlin.jvm.internal.i_2.N(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
                // Any running connectivity timer is cancelled and cleared first; the reset is then
                // handed to workerQueue as IndexedTask case 18 with the provider and channel, not
                // run inline.
                if (target1.connectivityTimer != null) {
                    kotlin.jvm.internal.i_2.M("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
                    target1.connectivityTimer!!.cancel()
                    target1.connectivityTimer = null
                }
                val runnable = IndexedTask(18, target1, update)
                target1.workerQueue.enqueue(runnable)
            }
            26 -> {
                // target is only cast, which fails when it is not an IntentHandler; the intent
                // goes to the static handleIntent.
                target as IntentHandler
                val update = argument as Intent
                IntentHandler.handleIntent(update)
            }
            27 -> {
                val target1 = target as MetricCollector
                val update = argument as TimePoint
                // A null sample is skipped, so samples gains only what readSample actually
                // returns.
                val sample = target1.readSample(update)
                if (sample != null) {
                    target1.samples.add(sample)
                }
            }
            28 -> {
                val target1 = target as TraceRecorder
                val update = argument as PendingTrace
                // The two parts of the pending trace are passed to record in order.
                target1.record(update.first, update.second)
            }
            else -> {
                // Every caseId not matched above, including negative values, lands here and runs
                // the reveal.
                val target1 = target as TransparentActivity
                val update = argument as kotlin.jvm.internal.x_2
                val revealView: ImageView = (update.c as TransparentBinding).imageView
                // The reveal shrinks from RevealState.radius to 0 around the stored centre over
                // 400 ms; RevealEndListener is given both the view and the activity.
                val animator: Animator = ViewAnimationUtils.createCircularReveal(
                    revealView,
                    RevealState.centerX,
                    RevealState.centerY,
                    RevealState.radius.toFloat(),
                    0.0f,
                )
                animator.setDuration(400L)
                animator.setInterpolator(Interpolators.DEFAULT)
                animator.addListener(RevealEndListener(revealView, target1))
                animator.start()
            }
        }
    }
}

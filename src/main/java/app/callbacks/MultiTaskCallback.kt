/*
 * Packs many small callbacks into one class, with each interface method casting first and second
 * to its own types, and kind choosing the branch in apply, invoke and run. The impression paths
 * chain together: apply builds a new impression list, writes it through ProtoWriteCallable and
 * pairs the write with a new MultiTaskCallback of kind 0 or 1, whose run stores that list in the
 * holder's b field. Other methods cover LRU collection of the SQLite-backed cache, remote config
 * fetch bookkeeping, the in-app review flow, participant menu actions and handing events to an
 * uploader. Calling a method on an instance built for another role fails with ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.v0_2
import app.account.DismissOnClickListener
import app.account.MessageLengthWatcher
import app.account.ParticipantSubmitAction
import app.account.showSwitchHostSheet
import app.event.participants.ParticipantViewHolder
import com.sytazo.app.ui.event.RemoveParticipantAction
import app.event.participants.SetHostAction
import session.SessionManager
import app.ui.binding.BottomsheetRemoveParticipantBinding
import app.ui.binding.ParticipantItemBinding
import app.view.setOnDebouncedClickListener
import callables.ProtoWriteCallable
import com.app.imagepickerlibrary.ExtensionsKt
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import eh.b1_2
import eh.d0_2
import eh.e1_2
import eh.h0_2
import eh.n0_2
import eh.s0_2
import eh.z0_2
import app.callbacks.b_2
import lambdas.CursorLongReader
import lambdas.CursorPredicate
import listeners.ReviewFlowListener
import mappers.CursorValueMapper
import util.AppUtils
import wh.k0_2
import java.util.Date
import java.util.Locale

class MultiTaskCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : f4.j_2.a_2<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    qc.a_2.a_3<Any?>,
    pc.n_2.a_2<Any?, Any?>,
    jh.k_2<Any?>,
    cr.d_2<Any?, Any?>,
    Continuation<Any?, Any?>,
    re.a_2<Any?>,
    v0_2.a_2,
    cr.a_2 {

    /**
     * Hands both functions and the activity result straight to ExtensionsKt.a, with no work here
     * beyond the casts.
     */
    override fun a(value: Any?) {
        val parent = first as kotlin.jvm.functions.Function1
        val item = second as kotlin.jvm.functions.Function1
        val result = value as androidx.activity.result.a_2

        ExtensionsKt.a(parent, item, result)
    }

    override fun apply(value: Any?): Any? {
        // Kind 7 adds an impression and kind 5 checks for stored events. Every other kind takes
        // the removal branch, so an unexpected kind removes impressions.
        when (kind) {
            7 -> {
                val holder = first as wh.w_2
                val impression = second as ij.a_2
                val impressions = value as ij.b_2

                // This builder is seeded from the stored impressions, unlike the removal branch,
                // which starts from an empty L() builder.
                val builder = ij.b_2.M(impressions)
                builder.u()
                ij.b_2.I(impression, builder.d as ij.b_2)
                val updated = builder.s() as ij.b_2

                val protoStorage = holder.a
                val writeCallable = ProtoWriteCallable(1, protoStorage, updated)
                val writeCompletable = hr.d_2(writeCallable)
                // Kind 0 selects the run() branch that stores updated in holder.b, so the cached
                // list follows what was written.
                val onWritten = MultiTaskCallback(0, holder, updated)
                return hr.f_2(writeCompletable, er.a_2.d, onWritten)
            }
            5 -> {
                val store = first as pc.n_2
                val transportContext = second as ic.s_2
                val database = value as SQLiteDatabase

                // A null context id from pc.n_2.A short-circuits to false without touching the
                // events table. Otherwise LIMIT 1 keeps the query an existence check that reads at
                // most one row, however many events share the id.
                return pc.n_2.A(database, transportContext)?.let { contextId ->
                    val eventsCursor =
                        store.u().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString()))

                    pc.n_2.I(eventsCursor, CursorPredicate(20)) as Boolean
                } ?: false
            }
            else -> {
                val holder = first as wh.w_2
                val campaignIds = second as HashSet<String>
                val impressions = value as ij.b_2

                AppUtils.logDebug("Existing impressions: ${impressions}")

                // Only impressions whose K() is absent from campaignIds are passed to this empty
                // builder. For example, with stored A, B and C and campaignIds {B}, the cleared
                // list holds A and C, and an empty campaignIds keeps everything.
                val builder = ij.b_2.L()
                for (impression in impressions.J()) {
                    if (!campaignIds.contains(impression.K())) {
                        builder.u()
                        ij.b_2.I(impression, builder.d as ij.b_2)
                    }
                }

                val cleared = builder.s() as ij.b_2

                AppUtils.logDebug("New cleared impression list: ${cleared}")

                val protoStorage = holder.a
                val writeCallable = ProtoWriteCallable(1, protoStorage, cleared)
                val writeCompletable = hr.d_2(writeCallable)
                // Kind 1 reaches the same run() branch as kind 0, so holder.b also receives the
                // cleared list. Only invoke treats kinds 0 and 1 differently.
                val onWritten = MultiTaskCallback(1, holder, cleared)
                return hr.f_2(writeCompletable, er.a_2.d, onWritten)
            }
        }

    }

    // Runs the LRU garbage collection of the local cache and logs timings
    override fun get(): Any? {
        val localStore = first as eh.j_2
        val collector = second as eh.o_2

        val activeTargets: SparseArray<e1_2> = localStore.j
        val params = collector.b
        val thresholdBytes = params.a
        var upperBound = -1L
        val results: eh.o_2.c_2

        // A threshold of -1 turns collection off, so no size query runs at all.
        if (thresholdBytes == -1L) {
            kotlin.jvm.internal.i_2.N(1, "LruGarbageCollector", "Garbage collection skipped; disabled")
            results = eh.o_2.c_2()
        } else {
            val delegate = collector.a as n0_2
            val persistence: s0_2 = delegate.c
            // The cache size is page_count times page_size, so 2,500 pages of 4,096 bytes give
            // 10,240,000 bytes.
            val pageCount = persistence.t4("PRAGMA page_count").c(CursorValueMapper(26)) as Long
            val byteCount = (persistence.t4("PRAGMA page_size").c(CursorLongReader(22)) as Long) * pageCount
            val cacheThreshold = params.a
            // Collection starts once the size reaches the threshold, and a size exactly equal to
            // it counts.
            if (byteCount >= cacheThreshold) {
                val startMs = System.currentTimeMillis()

                val targetCount = persistence.X.f
                // Collects a tenth of the sequence numbers, capped below
                var sequenceNumberCount =
                    (10 / 100.0f
                        * ((persistence.t4("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                        .c(CursorLongReader(21)) as Long) + targetCount)).toInt()
                // The tenth is taken of orphaned documents plus targets. For example, 500 and 30
                // give (0.1f × 530).toInt() = 53, while 11,500 and 500 give 1,200, which is cut to
                // 1,000 here.
                if (sequenceNumberCount > 1000) {
                    kotlin.jvm.internal.i_2.N(
                        1,
                        "LruGarbageCollector",
                        "Capping sequence numbers to collect down to the maximum of 1000 from " + sequenceNumberCount,
                    )
                    sequenceNumberCount = 1000
                }

                val countedMs = System.currentTimeMillis()
                val targetCache: b1_2 = persistence.X
                // With a count of 0 the buffer step is skipped and upperBound stays -1. Both
                // removal queries then only match sequence numbers at or below -1.
                if (sequenceNumberCount != 0) {
                    val buffer = eh.o_2.d_2(sequenceNumberCount)
                    val targetConsumer = eh.m_2(buffer, 0)
                    // Target rows and then orphaned document sequence numbers both feed one buffer
                    // built with sequenceNumberCount. The head of its queue afterwards becomes the
                    // cutoff for removal.
                    targetCache.a.t4("SELECT target_proto FROM targets").d(z0_2(1, targetCache, targetConsumer))
                    val sequenceConsumer = eh.n_2(buffer, 0)
                    persistence.t4("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                        .d(eh.m_2(sequenceConsumer, 1))
                    upperBound = buffer.a.peek()
                }

                val dlruMs = System.currentTimeMillis()
                // A one-element array lets the row callback keep a count that is read back once
                // the query has finished.
                val removedTargets = IntArray(1)
                val targetQuery = targetCache.a.t4("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?")
                targetQuery.a(upperBound)
                targetQuery.d(d0_2(2, targetCache, activeTargets, removedTargets))
                targetCache.l()
                val targetsRemoved = removedTargets[0]

                val targetTime = System.currentTimeMillis()
                val removedDocuments = IntArray(1)
                val documentKeys = ArrayList<Any?>()
                // Removes orphaned documents in pages of 100
                do {
                    // Each page asks for up to 100 paths at or below upperBound. The loop repeats
                    // only while the returned value equals that limit, so 230 matches run as pages
                    // of 100, 100 and 30.
                    val documentQuery = persistence.t4("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?")
                    documentQuery.a(upperBound, 100)
                } while (documentQuery.d(h0_2(1, delegate, removedDocuments, documentKeys)) == 100)
                // Keys gathered over all pages go to persistence.Z in a single call after the
                // loop, not page by page.
                persistence.Z.e(documentKeys)
                val documentsRemoved = removedDocuments[0]
                val docTime = System.currentTimeMillis()

                // The timing report is built only when i_2.l0() is true, so the String.format
                // calls are skipped otherwise.
                if (kotlin.jvm.internal.i_2.l0()) {
                    val locale = Locale.ROOT
                    kotlin.jvm.internal.i_2.N(
                        1,
                        "LruGarbageCollector",
                        "LRU Garbage Collection:\n\tCounted targets in " + (countedMs - startMs) + "ms\n" +
                            String.format(
                                locale,
                                "\tDetermined least recently used %d sequence numbers in %dms\n",
                                sequenceNumberCount,
                                (dlruMs - countedMs),
                            ) +
                            String.format(
                                locale,
                                "\tRemoved %d targets in %dms\n",
                                targetsRemoved,
                                (targetTime - dlruMs),
                            ) +
                            String.format(
                                locale,
                                "\tRemoved %d documents in %dms\n",
                                documentsRemoved,
                                (docTime - targetTime),
                            ) +
                            String.format(
                                locale,
                                "Total Duration: %dms",
                                docTime - startMs,
                            ),
                    )
                }

                // The collected branch returns a fresh c_2 directly, so the results variable only
                // carries the skip paths.
                return eh.o_2.c_2()
            }
            // For example, a 6,000,000-byte cache against a 10,000,000-byte threshold ends here
            // without removing anything.
            kotlin.jvm.internal.i_2.N(
                1,
                "LruGarbageCollector",
                ("Garbage collection skipped; Cache size " +
                        byteCount +
                        " is lower than threshold " +
                        cacheThreshold)
            )
            results = eh.o_2.c_2()
        }

        return results
    }

    /**
     * Here kind picks the listener method: 0 calls B0, 1 calls v0 and any other value calls o0.
     * The same kind values mean different things in apply and run.
     */
    override fun invoke(value: Any?) {
        val listener = value as b_2
        when (kind) {
            0 -> listener.B0()
            1 -> listener.v0()
            else -> listener.o0()
        }
    }

    override fun run() {
        when (kind) {
            0, 1 -> {
                val holder = first as wh.w_2
                val impressions = second as ij.b_2

                // Both impression write paths end here, replacing holder.b with a value derived
                // from the list that was just written.
                holder.b = yq.i_2.c(impressions)
            }
            else -> {
                val holder = first as wh.r_2
                val action = second as ai.a_2

                val metricsLogger = holder.f
                val message = holder.h
                // The fiam_action event is recorded only when message.b.t is false. The listener
                // dispatch below happens either way.
                if (!message.b.t) {
                    metricsLogger.c
                        .id
                        .addOnSuccessListener(k0_2(metricsLogger, message))
                    metricsLogger.c(message, "fiam_action", true)
                }

                // Each registered listener gets its own task on the shared wh.j_2.e executor,
                // carrying the message and the action.
                for (listener in metricsLogger.f.a.values as Collection<wh.j_2.a_2>) {
                    val listenerExecutor = wh.j_2.e
                    listenerExecutor.execute(androidx.fragment.app.e_2(5, listener, message, action))
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val fetchHandler = first as com.google.firebase.remoteconfig.internal.a_2
        val fetchTime = second as Date

        if (task.isSuccessful) {
            val metadata = fetchHandler.h
            // Locking on metadata.b writes the status and fetch time in one edit. apply() updates
            // the preferences in memory at once and writes them to disk in the background.
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            // A throttled fetch goes to d() and any other failure goes to c(). A failed task with
            // no exception updates nothing.
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    fetchHandler.h.d()
                } else {
                    fetchHandler.h.c()
                }
            }
        }

        // The incoming task is returned unchanged, so later continuations see the fetch result
        // itself.
        return task
    }

    override fun c(task: re.l_2<Any?>) {
        val manager = first as i0.n_2
        val activity = second as Activity

        // Nothing happens unless task.c() is true: no flow starts and the preference is left
        // alone.
        if (task.c()) {
            // The review-requested flag is cleared as soon as review info arrives, before either
            // flow branch runs.
            val reviewInfo = task.b() as ReviewInfo
            (AppUtils.session as SessionManager).getUserStore().getPreferences().setReviewRequested(false)
            val flowTask: re.l_2<Any?>
            if (reviewInfo.b()) {
                // Nothing to show, so the flow completes right away
                val completedTask = re.l_2<Any?>()
                // Completing under the lock on completedTask.a throws IllegalStateException if the
                // task was already completed. Listeners are only notified through b.e after the
                // lock is released.
                synchronized(completedTask.a) {
                    if (completedTask.c) {
                        throw IllegalStateException("Task is already complete")
                    }
                    completedTask.c = true
                    completedTask.d = null
                }
                completedTask.b.e(completedTask)
                flowTask = completedTask
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                // The intent carries reviewInfo's confirmation intent, the activity's current
                // system UI flags and a result receiver tied to manager.q and completionSource.
                // The task of completionSource becomes the flow task.
                intent.putExtra("confirmation_intent", reviewInfo.a())
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val completionSource = re.i_2<Any?>()
                intent.putExtra("result_receiver", oe.c_2(manager.q as Handler, completionSource))
                activity.startActivity(intent)
                flowTask = completionSource.a
            }
            // In both branches the same listener entry is added to flowTask.b before flowTask.e()
            // is called.
            val flowListener = ReviewFlowListener(27)
            val mainExecutor = re.d_2.a
            val listenerEntry = re.e_2(mainExecutor, flowListener)
            flowTask.b.d(listenerEntry)
            flowTask.e()
        }
    }

    override fun onMenuItemClick(item: MenuItem) {
        val viewHolder = first as ParticipantViewHolder
        val binding = second as ParticipantItemBinding

        val itemId = item.itemId
        val listener = viewHolder.listener
        val participant: EventParticipantsDTO = viewHolder.participant
        // Item ids other than remove and switch host fall through with no effect.
        if (itemId != R.id.menuRemoveParticipant) {
            if (itemId == R.id.menuSwitchHost) {
                val context: Context = binding.root.context
                // Switching host requires participant.user to be set, because the !! throws when
                // it is null.
                val user: User = participant.user!!
                showSwitchHostSheet(context, user, SetHostAction(listener))
            }
        } else {
            // Asks for confirmation in a bottom sheet before removing the participant
            val removeAction = RemoveParticipantAction(listener)
            val event: Event = viewHolder.event
            val activity = viewHolder.activity
            val dialog = BottomSheetDialog(activity)
            val layoutInflater: LayoutInflater = activity.layoutInflater
            val sheetBinding = BottomsheetRemoveParticipantBinding.bind(
                layoutInflater.inflate(R.layout.bottomsheet_remove_participant, null, false)
            )
            dialog.setContentView(sheetBinding.root)

            val title = activity.getString(R.string.event_remove_participant_title)
            sheetBinding.textViewTitle.text = String.format(title, participant.user?.name)

            val subtitle = activity.getString(R.string.event_remove_participant_subtitle)
            sheetBinding.textViewSubtitle.text = String.format(subtitle, participant.user?.name)

            val hint = activity.getString(R.string.event_remove_participant_hint)
            val reasonInput: TextView = sheetBinding.editTextReason
            reasonInput.hint = String.format(hint, participant.user?.name)
            reasonInput.addTextChangedListener(MessageLengthWatcher(event, sheetBinding))

            // With host validation on, the remove button starts disabled and both the
            // forced-reason container and the minimum-length text are shown. MessageLengthWatcher
            // receives the same event and sheet binding.
            val removeEnabled = !event.isHostValidation
            val removeButton: View = sheetBinding.buttonRemove
            removeButton.isEnabled = removeEnabled
            val forcedContainer: LinearLayout = sheetBinding.containerForced
            AppUtils.setVisible(forcedContainer, event.isHostValidation)
            val minCharText: TextView = sheetBinding.textViewMinChar
            AppUtils.setVisible(minCharText, event.isHostValidation)

            // Only the remove button is debounced. Cancel uses a plain click listener that holds
            // the same dialog.
            setOnDebouncedClickListener(removeButton, ParticipantSubmitAction(sheetBinding, removeAction, participant, dialog))
            sheetBinding.buttonCancel.setOnClickListener(DismissOnClickListener(dialog, 0))
            dialog.show()
        }
    }

    /**
     * Passes events to uploader.c.r and always returns null, so callers get no result value.
     */
    override fun b(): Any? {
        val uploader = first as oc.i_2
        val events = second as Iterable<*>

        uploader.c.r(events)
        return null
    }
}

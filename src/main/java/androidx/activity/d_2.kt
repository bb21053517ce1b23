/*
 * Bundles many unrelated deferred tasks into one Runnable. A caller builds an instance with a
 * target object and an integer code, then posts or schedules it, and run() switches on the code,
 * casts the target to the type that branch expects and does that branch's work. If the code and
 * target do not match, the cast throws ClassCastException when run() executes, not when the object
 * is built. The branches share no state with each other: each touches only its target and static
 * holders such as RecreateHelper, AppIndexing and Backfiller. Code 17 enqueues a fresh instance of
 * itself, so it repeats until the queue stops running it.
 */
package androidx.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import app.listener.DispatchingAnimatorListener
import app.listener.FadeViews
import async.WorkQueue
import attribution.AttributionIds
import backfill.Backfiller
import app.launcher.icons.PremiumBannerViewHolder
import app.ui.binding.PremiumScreenBinding
import com.facebook.FacebookSdk
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.internal.CalendarLayoutManager
import com.sytazo.app.R
import com.sytazo.app.libs.utils.ViewAnimations
import com.sytazo.app.ui.premium.PremiumActivity
import core.ConnectionState
import crash.CrashShield
import device.DeviceChecks
import expandable.ExpandableTextView
import graph.ApiRequest
import indexing.AppIndexing
import invite.HeightAnimationListener
import invite.InviteBottomSheetFragment
import org.json.JSONArray
import prefs.PreferenceQueue
import progress.SetProgressBarColorEvent
import realtime.FailureHandler
import realtime.RetryTask
import recreate.CallbackTokenTask
import recreate.RecreateHelper
import recreate.UnregisterCallbacksTask
import remote.BaseStream
import remote.ConnectivityTracker
import remote.StreamState
import support.Checks
import support.IndexedSupplier
import tasks.IndexedContinuation
import textinput.KeyboardFocusHelper
import trace.TraceHelper
import typeface.TypefaceFiles
import typeface.TypefaceHelper
import java.util.Locale

/**
 * Runnable whose work is picked by [c]; [d] is the object that work is done on.
 */
class d_2(
    @JvmField val d: Any,
    @JvmField val c: Int
) : Runnable {

    /**
     * Used by code 8. All three steps run while holding the lock on m, so other code that
     * synchronizes on the same object sees them as one unit; h is closed only when it is non-null.
     */
    private inline fun closeResources() {
        val autoCloser = d as androidx.room.d_2
        synchronized(autoCloser.m) {
            autoCloser.g = false
            autoCloser.i.d()
            autoCloser.h?.close()
        }
    }

    /**
     * Used by code 20. It rewrites the whole queue as one string under the queue's own lock, so
     * code that locks the same queue cannot change it while it is being iterated.
     */
    private inline fun writePrefs() {
        val prefsQueue = d as PreferenceQueue
        synchronized(prefsQueue.queue) {
            val editor = prefsQueue.sharedPreferences.edit()
            val keyName = prefsQueue.queueKey
            // Every item is followed by the separator, including the last one: items a and b with
            // separator "," give "a,b,", and an empty queue stores an empty string.
            val sb = buildString {
                for (current in prefsQueue.queue) {
                    this.append(current)
                    this.append(prefsQueue.itemSeparator)
                }
            }
            // commit() writes synchronously on the thread running this task, unlike apply().
            editor.putString(keyName, sb).commit()
        }
    }

    /**
     * Deprecation is suppressed for the Configuration.locale read in code 12.
     */
    @Suppress("DEPRECATION")
    override fun run() {
        when (c) {
            0 -> {
                val componentActivity = d as ComponentActivity
                componentActivity.invalidateMenu()
            }
            1 -> {
                val supportActionBarView = d as Toolbar
                val actionMenuPresenter = supportActionBarView.n2
                // Null-safe chain: nothing is collapsed when either the presenter or its d is
                // null.
                val menuItem = actionMenuPresenter?.d
                menuItem?.collapseActionView()
            }
            2 -> {
                val editText = d as KeyboardFocusHelper
                // The pending reference is cleared first, before any early exit, so the helper no
                // longer holds this runnable once it has run.
                editText.pendingRunnable = null
                // Without focus, queued keyboard actions are dropped rather than replayed later.
                if (!editText.view.isFocused) {
                    editText.commandQueue.clear()
                } else {
                    // Both flags start as null, meaning no request was seen. The loop folds the
                    // queue into a final decision, so only the net effect of all queued actions is
                    // applied once.
                    var shouldShowKeyboard: Boolean? = null
                    var willShowKeyboard: Boolean? = null
                    val actions = editText.commandQueue
                    val size = actions.size
                    if (size > 0) {
                        val objects = actions.content
                        var index = 0
                        do {
                            val action = objects[index] as KeyboardFocusHelper.KeyboardAction

                            when (action.ordinal) {
                                0 -> {
                                    shouldShowKeyboard = true
                                    willShowKeyboard = true
                                }

                                1 -> {
                                    shouldShowKeyboard = false
                                    willShowKeyboard = false
                                }

                                // Ordinals 2 and 3 only set the show or hide outcome, and only if
                                // an ordinal 1 action has not forced shouldShowKeyboard to false.
                                // Example: a queue of ordinal 1 then ShowKeyboard leaves both
                                // flags false, so the keyboard is hidden and input restarted.
                                2, 3 -> {
                                    if (shouldShowKeyboard != false) {
                                        willShowKeyboard = action == KeyboardFocusHelper.KeyboardAction.ShowKeyboard
                                    }
                                }
                            }
                            index++
                        } while (index < size)
                    }
                    // The queue is emptied before the input method calls, so actions are not
                    // applied twice if this task runs again.
                    actions.clear()
                    // Input is restarted before showing when ordinal 0 was seen, and after hiding
                    // when ordinal 1 won, as the two restartInput calls below show.
                    if (shouldShowKeyboard == true) {
                        val keyboard = editText.inputMethodManager
                        keyboard.restartInput()
                    }
                    if (willShowKeyboard != null) {
                        val keyboard = editText.inputMethodManager
                        if (willShowKeyboard!!) keyboard.showKeyboard() else keyboard.hideKeyboard()
                    }
                    if (shouldShowKeyboard == false) {
                        val keyboard = editText.inputMethodManager
                        keyboard.restartInput()
                    }
                }
            }
            3 -> {
                val activity = d as Activity
                // A finishing activity is left alone, so no recreate happens for it.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    var recreated = false
                    // From API 28 a plain recreate() is used; below that, the reflective path is
                    // tried first.
                    if (sdk >= 28) {
                        activity.recreate()
                        recreated = true
                    } else {
                        // Older releases relaunch through the activity thread by reflection
                        val isOreo = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateHelper.relaunchMethod
                        // The reflective path runs only when every reflected member it needs was
                        // found: the relaunch method is required only on API 26 and 27, and at
                        // least one stop method is required on all levels.
                        if ((!isOreo || relaunchMethod != null) &&
                            (RecreateHelper.stopLegacyMethod != null || RecreateHelper.stopMethod != null)
                        ) {
                            try {
                                val token = RecreateHelper.tokenField.get(activity)
                                // A null token or main thread leaves recreated false, so the plain
                                // recreate below runs instead.
                                if (token != null) {
                                    val mainThread = RecreateHelper.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateHelper.RecreateCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateHelper.mainHandler
                                        // The token task is posted before the relaunch, and the
                                        // unregister task is posted in finally. The callbacks are
                                        // therefore removed even when the invoke throws.
                                        handler.post(CallbackTokenTask(callbacks, token))
                                        try {
                                            if (isOreo) {
                                                // On API 26 and 27 the activity thread's relaunch
                                                // method is invoked with the token; every other
                                                // argument is null, 0 or false.
                                                relaunchMethod!!.invoke(
                                                    mainThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false,
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(UnregisterCallbacksTask(application, callbacks))
                                        }
                                        recreated = true
                                    }
                                }
                            } catch (e: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    // This is the fallback for every failed or skipped reflective attempt,
                    // including any Throwable swallowed above.
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            7 -> {
                val fadeViews = d as FadeViews
                fadeViews.setMode(2)
            }
            8 -> {
                closeResources()
            }
            // Codes 9 and 10 always throw NullPointerException and do no other work.
            9 -> throw NullPointerException()
            10 -> throw NullPointerException()
            11 -> {
                androidx.work.impl.background.systemalarm.c_2.b(
                    d as androidx.work.impl.background.systemalarm.c_2
                )
            }
            12 -> {
                val appId = d as String
                // The whole branch is skipped while CrashShield reports AppIndexing as crashing; a
                // Throwable inside is reported back to CrashShield instead of propagating.
                if (!CrashShield.isObjectCrashing(AppIndexing::class.java)) {
                    try {
                        val bundle = Bundle()
                        val applicationContext = FacebookSdk.getApplicationContext()
                        val attributionIds = AttributionIds.Companion.fromContext(applicationContext)
                        // extinfo is a positional array: model, attribution id or "", a fixed "0",
                        // emulator flag "1" or "0", then the locale.
                        val extInfo = JSONArray()
                        val model = Build.MODEL
                        extInfo.put(model ?: "")
                        if (attributionIds?.getAttributionId() != null) {
                            extInfo.put(attributionIds.getAttributionId())
                        } else {
                            extInfo.put("")
                        }
                        extInfo.put("0")
                        extInfo.put(if (DeviceChecks.isEmulator()) "1" else "0")
                        // Any exception reading the configured locale falls back to the JVM
                        // default locale.
                        val configLocale: Locale? = try {
                            FacebookSdk.getApplicationContext().resources.configuration.locale
                        } catch (e: Exception) {
                            null
                        }
                        val locale = configLocale ?: Locale.getDefault()
                        // The locale is written as language_country, for example "en_US"; an empty
                        // country gives "en_".
                        extInfo.put(locale.language + "_" + locale.country)
                        bundle.putString("device_session_id", AppIndexing.deviceSessionId())
                        bundle.putString("extinfo", extInfo.toString())
                        // Locale.US keeps the path formatting independent of the device locale,
                        // giving "<appId>/app_indexing_session".
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val response = ApiRequest.Companion.newPostRequest(path, bundle, null)
                            .executeAndWait()
                            .jsonObject
                        val indexingEnabled = AppIndexing.isIndexingEnabled
                        // A null response or a missing flag counts as disabled.
                        indexingEnabled.set(
                            response != null && response.optBoolean("is_app_indexing_enabled", false)
                        )
                        // When disabled, the session id is cleared; when enabled, the scheduler
                        // runs only if it is non-null.
                        if (!indexingEnabled.get()) {
                            AppIndexing.sessionId = null
                        } else {
                            AppIndexing.indexingScheduler?.schedule()
                        }
                        // This flag is reset only on the success path, because a thrown error
                        // skips this line.
                        AppIndexing.isCheckingSession = false
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppIndexing::class.java, e)
                    }
                }
            }
            15 -> {
                val textInputLayout = d as TextInputLayout
                TextInputLayout.a(textInputLayout)
            }
            16 -> {
                val retryTask = d as RetryTask
                val client = retryTask.client
                // The token fetch is chained to the continuation on the client's executor, and
                // failures of the chained task go to FailureHandler on the retry task's own
                // executor.
                val task = client.tokenSource.fetch()
                val continuation = IndexedContinuation(client, 10)
                val nextTask = task.onSuccessTask(client.executor, continuation)
                nextTask.addOnFailureListener(retryTask.failureExecutor, FailureHandler(retryTask, 0))
            }
            17 -> {
                val scheduler = d as Backfiller.Scheduler
                val backfiller = scheduler.backfiller
                val supplier = IndexedSupplier(backfiller, 8)
                // Logs the number of documents written by the backfill transaction. The
                // transaction result is cast to Int before it is logged.
                kotlin.jvm.internal.i_2.N(
                    1,
                    "IndexBackfiller",
                    "Documents written: %s",
                    backfiller.persistence.runTransaction("Backfill Indexes", supplier) as Int,
                )
                val delay = Backfiller.regularDelay
                val timerId = WorkQueue.TimerId.INDEX_BACKFILL
                // The branch re-schedules itself with a new instance after regularDelay, so
                // backfilling repeats while the work queue keeps running timers.
                scheduler.queue.enqueueAfterDelay(timerId, delay, d_2(scheduler, 17))
            }
            18 -> {
                val stream = d as BaseStream
                val state = stream.state
                // This branch must fire only while the stream is still backing off; any other
                // state fails the assertion before anything changes.
                Checks.hardAssert(state == StreamState.Backoff, "State should still be backoff but was %s", state)
                // The state is set to Initial before start(), and afterwards the stream must
                // report it has started or hardAssert fails.
                stream.state = StreamState.Initial
                stream.start()
                Checks.hardAssert(stream.isStarted(), "Stream should have started")
            }
            19 -> {
                val tracker = d as ConnectivityTracker
                // The timer reference is cleared first because this run is the timer firing.
                tracker.offlineTimer = null
                // Reaching here in any state other than UNKNOWN means the timer should have been
                // cancelled, so hardAssert fails.
                Checks.hardAssert(
                    tracker.state == ConnectionState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state.",
                )
                tracker.logWarning(
                    String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10)
                )
                tracker.updateState(ConnectionState.OFFLINE)
            }
            21 -> {
                val calendarView = d as CalendarView
                CalendarView.c(calendarView)
            }
            22 -> {
                val layoutManager = d as CalendarLayoutManager
                layoutManager.n()
            }
            24 -> {
                val expandableTextView = d as ExpandableTextView
                val original = expandableTextView.textView
                val layout = original.layout
                val collapsedLines = expandableTextView.collapsedLines
                if (layout != null) {
                    val linesCount = layout.lineCount
                    // Text counts as expandable when the last laid-out line is ellipsized or there
                    // are more lines than the collapsed limit. With collapsedLines 3 and a 5-line
                    // layout, this gives true; with no layout yet, it is false.
                    val hasEllipsisLines =
                        linesCount > 0 && layout.getEllipsisCount(linesCount - 1) > 0
                    expandableTextView.isExpandable =
                        hasEllipsisLines || linesCount > collapsedLines
                } else {
                    expandableTextView.isExpandable = false
                }
                original.maxLines = collapsedLines
                expandableTextView.onExpandableChanged(expandableTextView.isExpandable!!)
                // The width is passed in mode 1073741824, which MeasureSpec defines as EXACTLY,
                // and the height as 0 in mode 0 (UNSPECIFIED). The measured height is then the
                // full text height under the current maxLines.
                original.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        expandableTextView.textView.width,
                        1073741824,
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                )
                expandableTextView.collapsedHeight = original.measuredHeight
                // The second measurement removes the line limit, so expandedHeight is the height
                // of all the text.
                original.maxLines = Integer.MAX_VALUE
                original.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        expandableTextView.textView.width,
                        1073741824,
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                )
                expandableTextView.expandedHeight = original.measuredHeight
                original.maxLines = expandableTextView.collapsedLines
                val layoutParams = expandableTextView.textView.layoutParams
                // The view's height is pinned to the collapsed height through layout params.
                // maxLines is then left unlimited, so the visible area is set by that height, not
                // by a line count.
                layoutParams.height = expandableTextView.collapsedHeight
                original.layoutParams = layoutParams
                original.maxLines = Integer.MAX_VALUE
            }
            4 -> {
                val loader = d as androidx.emoji2.text.m_2.b_2
                // If h is null there is no one to deliver to, and run() returns without loading.
                // The check is made under the lock on loader.d.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.d()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) { }
                    }
                    // Any non-zero result code throws here and is caught below, so it reaches h.a
                    // like every other load failure.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo = try {
                        // The trace sections are nested, and each end() is in a finally block, so
                        // begin and end stay balanced even when opening the font fails.
                        TraceHelper.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceHelper.impl.createFromFonts(loader.a, arrayOf(fontInfo), 0)
                        val buffer = TypefaceFiles.mmap(loader.a, fontInfo.uri)
                        // A missing memory-mapped buffer or typeface is turned into a
                        // RuntimeException, which the outer catch handles.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            TraceHelper.Section.begin("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.o_2(typeface, androidx.emoji2.text.n_2.a(buffer))
                        } finally {
                            TraceHelper.Section.end()
                        }
                    } finally {
                        TraceHelper.Section.end()
                    }
                    // Delivery to h happens under the same lock that guards the null check above.
                    // Both the success and failure paths then call loader.b().
                    synchronized(loader.d) {
                        loader.h?.b(metadataRepo)
                    }
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.a(e)
                    }
                    loader.b()
                }
            }
            6 -> {
                val playerControlView = d as androidx.media3.ui.c_2
                playerControlView.o()
            }
            13 -> {
                val repeaterActionView = d as CarouselLayoutManager
                repeaterActionView.E()
            }
            23 -> {
                val imageView = d as PremiumBannerViewHolder
                imageView.refresh()
            }
            25 -> {
                val paddingProvider = d as PremiumActivity
                val currentView = paddingProvider.binding as PremiumScreenBinding?
                val currentPagerHeight = currentView?.footer?.measuredHeight ?: 0
                // The bottom padding is the footer height plus margin_16 truncated to int. For
                // example, a 120 px footer plus a 32 px margin gives 152.
                val padding: Int = currentPagerHeight + paddingProvider.resources.getDimension(
                    R.dimen.margin_16
                )
                    .toInt()
                val recyclerView = (paddingProvider.binding as PremiumScreenBinding).content
                recyclerView.setPadding(0, 0, 0, padding)
                (paddingProvider.binding as PremiumScreenBinding).content.requestLayout()
            }
            26 -> {
                val target26 = d as SetProgressBarColorEvent
                target26.applyColor()
            }
            20 -> {
                writePrefs()
            }
            27 -> {
                val bottomSheetFragment = d as InviteBottomSheetFragment
                // The target height is the content's measured height minus margin_cell_48,
                // truncated to int.
                val targetHeight = bottomSheetFragment.contentView().measuredHeight -
                    bottomSheetFragment.requireContext().resources
                        .getDimension(R.dimen.margin_cell_48)
                        .toInt()
                // Animates from the fragment's current height to the target over 450 ms.
                // DispatchingAnimatorListener receives each update, and HeightAnimationListener is
                // given the final target.
                val animator = ValueAnimator.ofInt(bottomSheetFragment.currentHeight, targetHeight)
                if (animator != null) {
                    animator.duration = 450L
                }
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(DispatchingAnimatorListener(bottomSheetFragment, 6))
                animator.addListener(HeightAnimationListener(bottomSheetFragment, targetHeight))
                animator.start()
                // Each !! throws NullPointerException if binding or that view is null. The
                // container is passed false, the app bar and list are passed true, and the list
                // gets 250 as its last argument.
                ViewAnimations.animateVisibility(bottomSheetFragment.binding?.container!!, false, 550, 0)
                ViewAnimations.animateVisibility(bottomSheetFragment.binding?.appBar!!, true, 550, 0)
                ViewAnimations.animateVisibility(bottomSheetFragment.binding?.recyclerView!!, true, 550, 250)
            }
            else -> {
                // Every code not matched above, such as 5 or 14, lands here, so d must be this
                // indicator type or the cast throws ClassCastException.
                val dotsIndicator = d as com.tbuonomo.viewpagerdotsindicator.a_2
                dotsIndicator.d()
            }
        }
    }
}

/*
 * Bundles many unrelated callback roles into one class whose integer kind, fixed at construction,
 * picks what each override runs. Cursors, messages, Bundles, JSON readers, token payloads and
 * Tasks each go through the override their caller uses and come back as mapped or rebuilt objects.
 * onChecked instead switches SDK helper classes on or off. Apart from kind the class keeps no
 * state, so calls need no particular order; the only run-once guard it uses is
 * AutoLogTracker.initialized.
 */
package app.dispatch2

import a1.SwitchFactory
import a5.Extractor
import a5.ExtractorProvider
import app.events2.EventRecorder
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.media3.common.k_2
import androidx.media3.common.s_2
import androidx.media3.common.t_2
import androidx.media3.common.x_2
import bl.CompareUtils
import com.facebook.FacebookSdk
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import cr.Filter
import cr.Mapper
import e6.ComponentFactory
import e6.ReaderFactory
import f4.CallbackTypes
import f4.Timestamp
import ge.AppLocator
import gf.TokenResponse
import app.util.ViewUtils
import hf.ExpiringToken
import hf.TokenData
import hf.TokenResult
import hj.Message2
import hr.ErrorMessage
import java.io.IOException
import java.util.concurrent.TimeUnit
import jh.Observer2
import jr.EmptyMessage
import mb.GraphCallback
import mb.Logger
import mb.SdkUtils
import n5.ServiceHandler
import org.json.JSONException
import pb.AutoLogTracker
import pb.PeriodicFlush
import pc.AppEventConstants
import rb.CrashGuard
import se.Defaults
import w.EnumUtils
import wa.GraphRequest
import wa.HttpMethod
import wa.LogCategory
import wf.FrameList
import wf.ThreadModel
import wi.Listener
import xa.Executable
import xf.JsonCodecs
import ya.DeferredSetup
import yq.MessageHolder
import app.data.CloudBridgeSettings
import app.data.SettingsCallback

/**
 * Each override branches on kind, and a kind a method does not list falls to its else branch; e.g.
 * apply with kind 5 returns ErrorMessage.EMPTY, and f with kind 3 builds a track Selection.
 */
class MultiplexedHandler(val kind: Int) : androidx.media3.common.d_2.a_2,
  CallbackTypes.Handler, CallbackTypes.FinishedHandler, ServiceHandler.Listener, ExtractorProvider,
  r7.Dispatcher.Callback, GraphCallback.Listener, fc.Callback, AppEventConstants.Listener,
  Listener.Callback, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
  JsonCodecs.Codec, Observer2, Mapper, Filter {

  override fun onFailure(e: Exception) {
  }

  /**
   * Kind 21 tells whether the cursor has any rows, and kind 26 reads column 0 of the current row,
   * so the caller must already have moved the cursor onto a row.
   */
  override fun apply(value: Any?): Any? {
    return when (kind) {
      21 -> (value as Cursor).count > 0
      26 -> (value as Cursor).getLong(0)
      27 -> {
        val message = value as Message2
        val caseIndex = EnumUtils.ordinalOf(message.getContent().getContentCase())
        // Only content-case ordinals 0 to 3 pass; e.g. ordinal 4 logs and yields
        // EmptyMessage.EMPTY instead of a MessageHolder.
        if (caseIndex != 0 && caseIndex != 1 && caseIndex != 2 && caseIndex != 3) {
          ViewUtils.log("Filtering non-displayable message")
          EmptyMessage.EMPTY
        } else {
          MessageHolder.of(message)
        }
      }
      else -> ErrorMessage.EMPTY
    }
  }

  @Throws(IOException::class)
  override fun read(reader: JsonReader): Any {
    reader.beginObject()
    var name: String? = null
    var importance: Int? = null
    var frames: FrameList? = null
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "frames" -> frames = JsonCodecs.parseArray(reader, SwitchFactory(25))
        "name" -> {
          name = reader.nextString()
          if (name == null) {
            throw NullPointerException("Null name")
          }
        }
        "importance" -> importance = reader.nextInt()
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    // Every missing property is collected before throwing, so an object holding only frames fails
    // with "Missing required properties: name importance".
    var missing = if (name == null) " name" else ""
    if (importance == null) {
      missing += " importance"
    }
    if (frames == null) {
      missing += " frames"
    }
    if (missing.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:$missing")
    }
    return ThreadModel(name, importance!!, frames)
  }

  /**
   * A new one-element array is built on each call; swipeReveal ignores its uri and headers and
   * returns the same result.
   */
  fun createExtractors(): Array<Extractor> {
    return arrayOf<Extractor>(
      ComponentFactory(1, Timestamp(0L), ReaderFactory(com.google.common.collect.o0_2.x), 112800)
    )
  }

  override fun extractVersion(context: Context): String {
    val applicationInfo = context.applicationInfo
    return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
  }

  override fun onFinished(listener: Any?, flags: androidx.media3.common.h_2) {
  }

  /**
   * Rebuilds a media object from a Bundle. Kinds 1, 2, 5 and 6 read their fields key by key, with
   * defaults for absent keys. Kind 4 dispatches on the stored rating type, and any other kind
   * builds a track Selection.
   */
  override fun f(bundle: Bundle): androidx.media3.common.d_2 {
    when (kind) {
      1 -> {
        val builder = k_2.c_2.a_2()
        val unset = k_2.c_2.y
        // Absent keys fall back to the matching field of the unset instance, so an empty Bundle
        // copies that instance's values into the builder.
        val start = bundle.getLong(k_2.c_2.X, unset.c)
        kotlin.jvm.internal.i_2.n(start >= 0L)
        builder.a = start
        val end = bundle.getLong(k_2.c_2.Y, unset.d)
        // Unlike the start, the end may also be Long.MIN_VALUE.
        kotlin.jvm.internal.i_2.n(end == Long.MIN_VALUE || end >= 0L)
        builder.b = end
        builder.c = bundle.getBoolean(k_2.c_2.Z, unset.q)
        builder.d = bundle.getBoolean(k_2.c_2.H1, unset.t)
        builder.e = bundle.getBoolean(k_2.c_2.I1, unset.x)
        return k_2.d_2(builder)
      }
      2 -> {
        val builder = k_2.h_2.a_2()
        builder.a = bundle.getParcelable<Uri>(k_2.h_2.x) as Uri?
        builder.b = bundle.getString(k_2.h_2.y)
        builder.c = bundle.getBundle(k_2.h_2.X)
        return k_2.h_2(builder)
      }
      4 -> {
        val ratingType = bundle.getInt(androidx.media3.common.q_2.c, -1)
        // A missing rating key reads as -1, which, like any value outside 0 to 3, throws
        // IllegalArgumentException.
        return when (ratingType) {
          0 -> androidx.media3.common.j_2.X.f(bundle) as androidx.media3.common.q_2
          1 -> androidx.media3.common.n_2.x.f(bundle) as androidx.media3.common.q_2
          2 -> androidx.media3.common.r_2.X.f(bundle) as androidx.media3.common.q_2
          3 -> s_2.X.f(bundle) as androidx.media3.common.q_2
          else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
        }
      }
      5 -> {
        val itemBundle = bundle.getBundle(t_2.c_2.S1)
        val mediaItem = if (itemBundle != null) k_2.L1.f(itemBundle) as k_2 else k_2.X
        // -9223372036854775807L equals Long.MIN_VALUE + 1 and is the default for each absent time
        // and for the duration.
        val startTime = bundle.getLong(t_2.c_2.T1, -9223372036854775807L)
        val windowTime = bundle.getLong(t_2.c_2.U1, -9223372036854775807L)
        val offsetTime = bundle.getLong(t_2.c_2.V1, -9223372036854775807L)
        val seekable = bundle.getBoolean(t_2.c_2.W1, false)
        val dynamic = bundle.getBoolean(t_2.c_2.X1, false)
        val liveBundle = bundle.getBundle(t_2.c_2.Y1)
        val liveConfig = if (liveBundle != null) k_2.f_2.J1.f(liveBundle) as k_2.f_2 else null
        val placeholder = bundle.getBoolean(t_2.c_2.Z1, false)
        val defaultPosition = bundle.getLong(t_2.c_2.a2, 0L)
        val duration = bundle.getLong(t_2.c_2.b2, -9223372036854775807L)
        val firstIndex = bundle.getInt(t_2.c_2.c2, 0)
        val lastIndex = bundle.getInt(t_2.c_2.d2, 0)
        val positionOffset = bundle.getLong(t_2.c_2.e2, 0L)
        val window = t_2.c_2()
        window.b(
          t_2.c_2.Q1, mediaItem, null, startTime, windowTime, offsetTime, seekable, dynamic,
          liveConfig, defaultPosition, duration, firstIndex, lastIndex, positionOffset
        )
        window.J1 = placeholder
        return window
      }
      6 -> {
        // The group Bundle is required, and without it the !! throws before any other key is read.
        val groupBundle = bundle.getBundle(x_2.a_2.y)!!
        val trackGroup = androidx.media3.common.u_2.Y.f(groupBundle) as androidx.media3.common.u_2
        // The fallbacks passed in are an all-zero IntArray and an all-false BooleanArray, each of
        // length trackGroup.c.
        val trackSupport = Defaults.orDefault(bundle.getIntArray(x_2.a_2.X), IntArray(trackGroup.c))
        val trackSelected = Defaults.orDefault(bundle.getBooleanArray(x_2.a_2.Y), BooleanArray(trackGroup.c))
        val adaptive = bundle.getBoolean(x_2.a_2.Z, false)
        return x_2.a_2(trackGroup, adaptive, trackSupport, trackSelected)
      }
      else -> {
        // A missing group or type reads as -1 and so fails the condition checked below, and a
        // missing tracks array throws at the !!.
        val groupIndex = bundle.getInt(v4.TrackSelector.Selection.KEY_GROUP, -1)
        val tracks = bundle.getIntArray(v4.TrackSelector.Selection.KEY_TRACKS)
        val type = bundle.getInt(v4.TrackSelector.Selection.KEY_TYPE, -1)
        kotlin.jvm.internal.i_2.n(groupIndex >= 0 && type >= 0)
        return v4.TrackSelector.Selection(groupIndex, type, tracks!!)
      }
    }
  }

  override fun swipeReveal(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
    return createExtractors()
  }

  /**
   * Kind 15 forwards the flag unchanged to FacebookSdk.c, and kind 18 sets EventRecorder.enabled
   * to it. Kinds 16, 17 and the default branch do nothing when the flag is false.
   */
  override fun onChecked(enabled: Boolean) {
    when (kind) {
      15 -> FacebookSdk.c(enabled)
      16 -> if (enabled) {
        // Each guarded block skips its work while CrashGuard.isCrashing reports true for the
        // class, and passes any Throwable back to CrashGuard for that class.
        if (!CrashGuard.isCrashing(DeferredSetup::class.java)) {
          try {
            // Exceptions from scheduling are only logged under DeferredSetup.TAG, so only Errors
            // and throws from the logging itself reach the outer catch.
            try {
              FacebookSdk.getExecutor().execute(Executable(1))
            } catch (e: Exception) {
              SdkUtils.logDebug(DeferredSetup.TAG, e)
            }
          } catch (e: Throwable) {
            CrashGuard.handleThrowable(DeferredSetup::class.java, e)
          }
        }
      }
      17 -> if (enabled) {
        val tag = CloudBridgeSettings.TAG
        val behavior = LogCategory.APP_EVENTS
        try {
          val callback = SettingsCallback()
          // Builds a GET for the app id's cloudbridge_settings path with a new SettingsCallback,
          // logs the request, then starts it asynchronously; a JSONException only gets its stack
          // trace logged.
          val request = GraphRequest(
            null,
            FacebookSdk.getApplicationId() + "/cloudbridge_settings",
            null,
            HttpMethod.GET,
            callback
          )
          Logger.log(behavior, tag as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
          request.executeAsync()
        } catch (e: JSONException) {
          Logger.log(
            behavior,
            tag as String,
            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
            AppLocator.stackTraceOf(e)
          )
        }
      }
      18 -> {
        if (enabled) {
          if (!CrashGuard.isCrashing(EventRecorder::class.java)) {
            try {
              EventRecorder.enabled.set(true)
            } catch (e: Throwable) {
              CrashGuard.handleThrowable(EventRecorder::class.java, e)
            }
          }
        } else {
          if (!CrashGuard.isCrashing(EventRecorder::class.java)) {
            try {
              EventRecorder.enabled.set(false)
            } catch (e: Throwable) {
              CrashGuard.handleThrowable(EventRecorder::class.java, e)
            }
          }
        }
      }
      else -> if (enabled) {
        // The class lock makes concurrent enabled calls run the guard check and the one-time start
        // one after another.
        synchronized(AutoLogTracker::class.java) {
          if (!CrashGuard.isCrashing(AutoLogTracker::class.java)) {
            try {
              // 只启动一次
              if (!AutoLogTracker.initialized.getAndSet(true)) {
                // Tracking starts only when auto-logging is enabled in the SDK, but the periodic
                // flush below is scheduled either way.
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                  AutoLogTracker.start()
                }
                if (!CrashGuard.isCrashing(PeriodicFlush::class.java)) {
                  try {
                    // Runs PeriodicFlush.task at once and then every 500 ms, and reports failures
                    // here under PeriodicFlush rather than AutoLogTracker.
                    PeriodicFlush.executor.scheduleAtFixedRate(PeriodicFlush.task, 0L, 500L, TimeUnit.MILLISECONDS)
                  } catch (e: Throwable) {
                    CrashGuard.handleThrowable(PeriodicFlush::class.java, e)
                  }
                }
              }
            } catch (e: Throwable) {
              CrashGuard.handleThrowable(AutoLogTracker::class.java, e)
            }
          }
        }
      }
    }
  }

  override fun invoke(listener: Any?) {
    (listener as androidx.media3.common.p_2.c_2).p()
  }

  /**
   * Returns true exactly for false; null or a non-Boolean throws.
   */
  override fun test(value: Any?): Boolean {
    return !(value as Boolean)
  }

  override fun then(result: Any?): Task<Any?> {
    val tokenData = result as TokenData
    Preconditions.checkNotNull(tokenData)
    // Every "s" is stripped and the rest is read as seconds; e.g. "3600s" gives 3600000 ms. If the
    // text is not numeric, the lifetime is exp minus iat from the token's claims, times 1000.
    val ttlMillis: Long = try {
      (tokenData.ttl.replace("s", "").toDouble() * 1000.0).toLong()
    } catch (e: NumberFormatException) {
      val claims = CompareUtils.decodeClaims(tokenData.token)
      val issuedAt = ExpiringToken.readLongClaim("iat", claims)
      1000L * (ExpiringToken.readLongClaim("exp", claims) - issuedAt)
    }
    val token = tokenData.token
    val currentTimeMillis = System.currentTimeMillis()
    return Tasks.forResult<Any?>(ExpiringToken(ttlMillis, currentTimeMillis, token))
  }

  /**
   * Both outcomes return an already-completed Task. Failure pairs the task's exception, wrapped in
   * a FirebaseException, with a fixed token string.
   */
  override fun then(task: Task<Any?>): Any? {
    return if (task.isSuccessful) {
      Tasks.forResult(TokenResult.fromToken(task.result as TokenResponse))
    } else {
      val error = FirebaseException(task.exception!!.message!!, task.exception!!)
      Tasks.forResult(TokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", Preconditions.checkNotNull(error)))
    }
  }
}

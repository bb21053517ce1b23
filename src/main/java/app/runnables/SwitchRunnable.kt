/*
 * Runs one of many unrelated actions chosen by kind, casting target and payload to the types that
 * branch expects, so a kind paired with the wrong objects fails with a ClassCastException. The
 * secondary constructor selects kind 8 for a Runnable whose success or exception settles a future.
 * Branches cover view tagging, media and profile callbacks, date-format errors, fragment setup,
 * task completion, experiment updates and image loading.
 */
package app.runnables

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.z0_2
import androidx.media3.exoplayer.audio.AudioSink
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.l0_2
import com.google.firebase.abt.AbtException
import com.sytazo.app.R
import app.event.participants.a6_2
import app.runnables.e_2
import app.runnables.v_2
import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.concurrent.Callable
import app.ui.binding.j3_2
import app.ui.binding.w2_2
import pf.h_2.a

/**
 * Any kind not matched below, such as values above 18, reaches the else branch.
 */
class SwitchRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    constructor(payload: Runnable, target: pf.h_2.b_2) : this(8, target, payload)

    override fun run() {
        when (kind) {
            0 -> {
                val self = target as v_2.a_2
                val r = payload as Runnable
                // self.a() is in finally, so it runs even if r throws.
                try { r.run() } finally { self.a() }
            }
            1 -> {
                val self = target as androidx.constraintlayout.motion.widget.c_2
                val views = payload as Array<View>
                // A tag id of -1 skips that step: p receives the current nanoTime on each view and
                // q is cleared to null.
                if (self.p != -1) {
                    for (v in views) {
                        v.setTag(self.p, System.nanoTime())
                    }
                }
                if (self.q != -1) {
                    for (v in views) {
                        v.setTag(self.q, null)
                    }
                }
            }
            2 -> {
                val self = target as z0_2
                val operation = payload as z0_2.a_2
                self.b.remove(operation)
                self.c.remove(operation)
            }
            3 -> {
                val self = target as AudioSink.b_2
                val underrun = payload as AudioSink.a_2
                val dispatcher = (self as androidx.media3.exoplayer.audio.g_2.b_2).`this$0`.f3
                // Nothing is posted when the dispatcher's handler a is null.
                val handler = dispatcher.a
                handler?.post(f4.m_2(3, dispatcher, underrun))
            }
            5 -> {
                val self = target as ProfileInstallerInitializer
                val context = payload as Context
                // From API P the handler comes from ProfileInstallerInitializer.b_2.a; older
                // versions use a plain Handler on the main looper.
                val handler =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                    else
                        Handler(Looper.getMainLooper())
                // nextInt(1000) yields 0 to 999, so the delay is 5000 to 5999 ms, e.g. 250 gives
                // 5250.
                val nextInt = Random().nextInt(maxOf(1000, 1))
                handler.postDelayed(e_2(context, 1), (nextInt + 5000).toLong())
            }
            6 -> {
                val self = target as wa.s_2.a_2
                (self as wa.s_2.b_2).b()
            }
            7 -> {
                val self = target as com.google.android.material.datepicker.e_2
                val s = payload as String
                val tl = self.c
                val c = tl.context
                val s1 = c.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces so the pattern and example are not split
                // across lines.
                val s2 = String.format(
                    c.getString(R.string.mtrl_picker_invalid_format_use),
                    s.replace(' ', '\u00a0'))
                val s3 = c.getString(R.string.mtrl_picker_invalid_format_example)
                // The example is the date from l0_2.f() formatted with self.q.
                val anotherStr = self.q.format(Date(l0_2.f().timeInMillis)).replace(' ', '\u00a0')
                // Sets tl's error to three lines: the message, the expected pattern and the
                // formatted example.
                tl.error = "$s1\n$s2\n${String.format(s3, anotherStr)}"
                self.a()
            }
            8 -> {
                val r = payload as Runnable
                val self = target as pf.h_2.b_2
                // On success the future is completed with X through y.b, and d runs only when y.b
                // returns true; any Exception from r is passed to a(e).
                try {
                    r.run()
                    // completes the outer future with a null result
                    val future = (self as a).`this$0`
                    val nullValue = j2.a_2.X
                    if (j2.a_2.y.b(future, null, nullValue)) {
                        j2.a_2.d(future)
                    }
                } catch (e: Exception) {
                    (self as a).a(e)
                }
            }
            9 -> {
                val self = target as androidx.fragment.app.s_2
                val r = payload as Runnable
                // Looks up the fragment by its tag; a new one is added when none is found or the
                // found one is being removed.
                var fragment = ch.a_2.a(
                    ch.a_2.c_2::class.java,
                    self.supportFragmentManager.C("FirestoreOnStopObserverSupportFragment"),
                    "FirestoreOnStopObserverSupportFragment")
                if (fragment == null || fragment.isRemoving) {
                    fragment = ch.a_2.c_2()
                    val fm = self.supportFragmentManager
                    val transaction = androidx.fragment.app.b_2(fm)
                    transaction.d(0, fragment, "FirestoreOnStopObserverSupportFragment", 1)
                    transaction.j(true)
                    val fm2 = self.supportFragmentManager
                    // After the commit, x(true) and D() run on the manager before r is registered.
                    fm2.x(true)
                    fm2.D()
                }
                // r is registered on fragment.c whether the fragment was found or just created.
                fragment.c.a(r)
            }
            10 -> {
                val self = target as eh.j_2
                val bytes = payload as com.google.protobuf.h_2
                self.c.b(bytes)
            }
            11 -> {
                val self = target as ih.q_2
                val doc = payload as nq.a0_2
                val msg = ih.p_2(self, doc, 1)
                self.b.b(msg)
            }
            12 -> {
                val source = target as TaskCompletionSource<Any?>
                val callable = payload as Callable<*>
                // The callable's result or exception settles the source; an exception is also
                // rethrown wrapped in a RuntimeException, so the caller sees it too.
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                    throw RuntimeException(e)
                }
            }
            13 -> {
                val self = target as jh.l_2
                val r = payload as Runnable
                r.run()
                self.d.release()
            }
            14 -> {
                val self = target as wh.a_2
                val experiment = payload as mh.k_2
                try {
                    h1.c_2.u0("Updating active experiment: $experiment")
                    val abt = self.a
                    // Builds af.a_2 from the experiment's values, with K() turned into a Date.
                    val experimentPayload = af.a_2(
                        experiment.J(),
                        experiment.O(),
                        experiment.M(),
                        Date(experiment.K()),
                        experiment.N(),
                        experiment.L()
                    )
                    abt.d()
                    af.a_2.c(experimentPayload.b())
                    val list = ArrayList<af.a_2>()
                    val values = experimentPayload.b()
                    // The triggerEvent key is removed from the values before they are rebuilt with
                    // af.a_2.a and passed to abt.a as a one-element list.
                    values.remove("triggerEvent")
                    list.add(af.a_2.a(values))
                    abt.a(list)
                } catch (ex: AbtException) {
                    Log.e("FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n${ex.message}")
                }
            }
            15 -> {
                val self = target as wh.j_2.f_2
                throw NullPointerException()
            }
            16 -> {
                val self = target as si.a_2
                val image = payload as ui.h_2
                // Only a non-null result of self.b is added to self.a.
                val localImage = self.b(image)
                if (localImage != null) {
                    self.a.add(localImage)
                }
            }
            17 -> {
                val imageView = target as ImageView?
                val holder = payload as a6_2
                // Restores scale and alpha of binding.l to 1 only while the view is non-null and
                // attached to a window.
                if (imageView != null && imageView.isAttachedToWindow) {
                    val binding = holder.Y() as w2_2
                    binding.l.scaleX = 1f
                    binding.l.scaleY = 1f
                    binding.l.alpha = 1f
                }
            }
            18 -> {
                val self = target as `in`.b0_2
                val holder = payload as j3_2
            }
            else -> {
                // Every other kind treats target as xn.i_2 and hands the view to t().
                val self = target as xn.i_2
                val v = payload as View
                self.t(v)
            }
        }
    }
}

/*
 * Bundles several unrelated callback roles into one class, and each interface method casts payload
 * and context to the types it needs. The roles are a rate-limit counter update, a media array
 * built from a format, an executor listener registration, a storage upload exposed as an
 * Observable, a task continuation, a listener dispatch and a purchase acknowledgement. Only invoke
 * reads kind. Every other method depends on the constructor arguments matching its role, so
 * calling the wrong method fails with ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import session.SessionManager
import app.storage.StorageConfig
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.sytazo.app.global.IAPService
import concurrent.InlineExecutor
import app.feed.EmitterFailureListener
import handlers.ExecutorListenerRegistration
import ig.n0_2
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.util.concurrent.ExecutorService
import app.callbacks.b_2
import lambdas.UploadProgressListener
import logging.DebugLog
import text.StringBuilderUtils
import util.AppUtils
import wh.t0_2
import wh.u0_2

class ActionCallback(
    val kind: Int,
    val payload: Any?,
    val context: Any?
) :
    f4.j_2.a_2<Any?>,
    a5.r_2,
    bi.a_2.a_3<Any?>,
    cr.d_2<Any?, Any?>,
    Continuation<Any?, Any?>,
    ObservableOnSubscribe<Any?>
{
    /**
     * Returns a rebuilt rate-limits object whose entry for this limit holds the counter advanced
     * by one. Both changes go through builders seeded from the inputs.
     */
    override fun apply(p0: Any?): Any? {
        val rateLimits = payload as u0_2
        val limit = context as ai.m_2
        val counter = p0 as t0_2

        val counterBuilder = t0_2.P(counter)
        counterBuilder.u()
        t0_2.J(counterBuilder.d as t0_2)
        // The value is read from the original counter, not the builder, so a counter whose N() is
        // 4 is written back as 5.
        val newValue = counter.N() + 1L
        counterBuilder.u()
        t0_2.I(counterBuilder.d as t0_2, newValue)
        val updatedCounter = counterBuilder.s() as t0_2

        val limitsBuilder = u0_2.L(rateLimits)
        val limitKey: String = limit.b()
        limitsBuilder.u()
        // The updated counter is stored under the key from limit.b(), so each limit keeps its own
        // count.
        u0_2.I(limitsBuilder.d as u0_2).put(limitKey, updatedCounter)
        return limitsBuilder.s() as u0_2
    }

    /**
     * The uri and headers are ignored, so every call gives the same result as a().
     */
    override fun h(p0: Uri, p1: Map<String, List<String>>): Array<a5.o_2> {
        return a()
    }

    override fun j(b3: bi.b_2<Any?>) {
        val executor = payload as ExecutorService
        val listener = context as n0_2.b_2

        (b3.get() as jf.b_2).b(
            ExecutorListenerRegistration(executor, listener)
        )
    }

    override fun subscribe(p0: ObservableEmitter<Any?>) {
        val path = payload as String
        val uri = context as Uri

        // The upload target is resolved from path first and then from StorageConfig.folder.
        val reference = StorageConfig.storage.a(path).a(StorageConfig.folder)
        Preconditions.checkArgument(uri != null, "uri cannot be null")
        val storageTask = zi.q_2(reference, uri)
        if (storageTask.k(2)) {
            storageTask.o()
        }
        // Progress reports are tagged with path. Completion and failure are both forwarded to the
        // same emitter, so the subscriber learns the outcome of this single upload.
        storageTask.a(null, UploadProgressListener(path, 12))
            .addOnCompleteListener(hi.h0_2(p0, 1))
            .addOnFailureListener(EmitterFailureListener(p0, 3))
    }

    override fun then(p0: Task<Any?>): Any? {
        val appContext = payload as Context
        val intent = context as Intent

        // A new task is started from appContext and intent only on Android O or later with a
        // result of 402. Every other case passes the incoming task through unchanged.
        return if (PlatformVersion.isAtLeastO() && (p0.result as Int) == 402) {
            hi.j_2.a(appContext, intent)
                .continueWith(InlineExecutor(1), StringBuilderUtils())
        } else {
            p0
        }
    }

    override fun invoke(value: Any?) {
        // Kind 3 is the only case that reads context, passing it on as event data. Any kind
        // outside 0 to 3 falls through to x0.
        when (kind) {
            0 -> (value as b_2).M()
            1 -> (value as b_2).f0()
            2 -> (value as b_2).I0()
            3 -> {
                val eventData = context as j4.f_2
                (value as b_2).b(eventData)
            }
            else -> (value as b_2).x0()
        }
    }
    
    /**
     * The first product id of the purchase is recorded in the session preferences before the
     * service handles the purchase. responseCode and debugMessage feed only the log line.
     */
    fun acknowledge(billingResult: com.android.billingclient.api.c_2) {
        val purchase = payload as Purchase
        val service = context as IAPService

        val responseCode = billingResult.a
        val debugMessage: String = billingResult.b
        (AppUtils.session as SessionManager).getUserStore().getPreferences()
            .addPurchasedProduct(purchase.a()[0] as String)
        service.handlePurchase(purchase)
        DebugLog.log("acknowledgePurchase: " + responseCode + " " + debugMessage)
    }

    /**
     * Always returns a one-element array. It holds a v5.j_2 wrapping factory.a(format) when
     * factory.c(format) is true, and otherwise the media3 d_2.b_2 built from format alone.
     */
    override fun a(): Array<a5.o_2> {
        val factory = payload as v5.d_2
        val format = context as androidx.media3.common.i_2

        return arrayOf<a5.o_2>(
            if (factory.c(format)) {
                v5.j_2(
                    factory.a(format),
                    format
                )
            } else {
                androidx.media3.exoplayer.source.d_2.b_2(format)
            }
        )
    }
}

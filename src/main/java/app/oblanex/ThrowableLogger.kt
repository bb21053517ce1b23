/*
 * Serves as both an RxJava Throwable consumer that hands errors to Logger.log and an ErrorHandler
 * whose apply casts its argument to zzfz and returns zzc().
 */
package app.oblanex

import com.google.android.gms.internal.play_billing.zzfz
import handlers.ErrorHandler
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class ThrowableLogger : ErrorHandler, Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.log(t)
    }

    override fun apply(o: Any?): Any? = (o as zzfz<*>).zzc()

    companion object {
        @JvmField
        val consumerInstance = ThrowableLogger()

        @JvmField
        val functionInstance = ThrowableLogger()
    }
}

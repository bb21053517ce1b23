package app.errors

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** Error consumers shared by the subscriptions that have no error handling of their own. */
object ErrorHandlers {
    /** Reports the error as not handled to RxJava's global handler, like a subscribe without onError. */
    @JvmField
    val DEFAULT: Consumer<Throwable> = Consumer { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
}

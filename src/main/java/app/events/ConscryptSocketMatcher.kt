/*
 * Serves two roles. As an OkHttp DeferredSocketAdapter.Factory, it recognises sockets whose class
 * lies under the packageName package and wraps them. As an Rx function, it picks the first list
 * element that ErrorLog(packageName) accepts.
 */
package app.events

import app.diagnostics.ErrorLog
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class ConscryptSocketMatcher(val packageName: String) : Function<Any, Maybe<Any>>, DeferredSocketAdapter.Factory {

    constructor(): this("com.google.android.gms.org.conscrypt")

    override fun matchesSocket(socket: SSLSocket): Boolean {
        // The appended dot limits matches to classes inside that package or its sub-packages,
        // compared case-sensitively.
        return socket.javaClass.name.startsWith(packageName
                .plus("."), false)
    }

    override fun apply(t: Any): Maybe<Any> {
        return t.let {
            // The input must be a List. elementAt(0) gives an empty Maybe when no element passes
            // the filter, so the item is dropped and no error is raised.
            Observable.fromIterable(it as List<Any>)
                .filter(ErrorLog(packageName))
                .elementAt(0)
        }
    }

    override fun create(socket: SSLSocket): SocketAdapter {
        val originalClass: Class<*> = socket.javaClass
        var socketClass: Class<*> = originalClass
        // Climbs superclasses until one has the simple name OpenSSLSocketImpl; running past Object
        // yields null and throws the AssertionError.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
        }
        return AndroidSocketAdapter(socketClass as Class<in SSLSocket>)
    }

}

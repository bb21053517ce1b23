/*
 * Wraps a nullable-Uri function as a LiveData Observer and forwards each value to it unchanged.
 */
package go

import android.net.Uri
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(

        private val function: (Uri?) -> Unit
) : Observer<Uri?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(it: Uri?) {
        function.invoke(it)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> &&
                    other is FunctionAdapter &&
                    function == other.functionDelegate

    override fun hashCode(): Int =
            function.hashCode()
}

/*
 * Static accessor for the application. Reading it before ComponentHolder.application is assigned
 * throws UninitializedPropertyAccessException.
 */
package globals

import android.app.Application
import holder.ComponentHolder

/** The running application, for the services that reach it statically (see holder.ComponentHolder). */
object AppGlobals {

    @JvmStatic
    val application: Application
        get() = ComponentHolder.application
}

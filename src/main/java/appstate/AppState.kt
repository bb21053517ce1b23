/*
 * A static holder that forwards component to ComponentHolder.component on every read and keeps no
 * copy of its own.
 */
package appstate

import app.di.AppComponent
import holder.ComponentHolder

/** The app's component, for the view models that reach it statically (see holder.ComponentHolder). */
object AppState {

    @JvmStatic
    val component: AppComponent
        get() = ComponentHolder.component
}

/*
 * Process-wide holder of the application and its component, filled at start and then read
 * statically. The component sits in a nullable field, so isReady can check it without throwing,
 * while every accessor reads through component and throws until it is set. getAppComponent takes
 * the JVM name typedAppComponent so it does not clash with appComponent's getter, which has the
 * same name and no parameters. Its cast is unchecked, so a wrong type fails only where the caller
 * uses the result.
 */
package holder

import android.app.Application
import android.content.Context
import app.di.AppComponent

/**
 * The one static way to the app's component, for code that has no Application at hand (view
 * holders, interceptors, workers, models). CkApplication fills it in onCreate, before anything asks.
 */
object ComponentHolder {

    /** The running application; set by CkApplication.onCreate. */
    @JvmStatic
    lateinit var application: Application

    private var current: AppComponent? = null

    /** The app's component. Throws if asked before the application created it. */
    @JvmStatic
    var component: AppComponent
        get() = current ?: throw IllegalStateException("The app component is not created yet")
        set(value) {
            // Assigning it again replaces the component for every later reader.
            current = value
        }

    @JvmStatic
    val appComponent: AppComponent
        get() = component

    /** The component as the caller's type (getAppComponent<AppComponent>(), getAppComponent() as AppComponent). */
    @JvmStatic
    @JvmName("typedAppComponent")
    @Suppress("UNCHECKED_CAST")
    fun <T> getAppComponent(): T = component as T

    @JvmStatic
    val instance: AppComponent
        get() = component

    @JvmStatic
    val graph: AppComponent
        get() = component

    /** The application, under the names the callers cast it from. */
    @JvmStatic
    val appInstance: Application
        get() = application

    @JvmStatic
    val appContext: Context
        get() = application

    /** Whether the component is there yet. */
    @JvmStatic
    fun isReady(): Boolean = current != null
}

/** The app's component, for the files that import it as a top-level value. */
val appComponent: AppComponent
    get() = ComponentHolder.component

/** The running application, for the files that import it as a top-level value. */
val appInstance: Application
    get() = ComponentHolder.application

/*
 * Java-callable forwarders to ViewUtils, plus a combiner for the map's two readiness flags. The
 * combiner yields true only when both flags are true: refreshed data with no map yet, true and
 * false, gives false. appComponent goes through ViewUtils on every read rather than being cached.
 */
package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.di.AppComponent
import app.util.ViewUtils
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The map screen's view helpers (over app.util.ViewUtils) and the combiner of its start signals.
 */
object Helpers {

    @JvmStatic
    fun show(view: View) = ViewUtils.show(view)

    @JvmStatic
    fun hide(view: View) = ViewUtils.hide(view)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)

    @JvmStatic
    fun isVisible(view: View): Boolean = ViewUtils.isVisible(view)

    @JvmStatic
    fun drawable(context: Context, resId: Int): Drawable? = ViewUtils.getDrawable(context, resId)

    /** the application's component, for code without an Application at hand */
    @JvmStatic
    val appComponent: AppComponent
        get() = ViewUtils.getAppComponent()

    /** the map screen starts once both the data refresh and the map are ready */
    @JvmStatic
    val readyCombiner: BiFunction<Boolean, Boolean, Boolean> = BiFunction { refreshed, mapReady -> refreshed && mapReady }
}

/*
 * A nested holder forwarding to ResourcesCompat, so Java callers can call Loader.getDrawable
 * statically.
 */
package drawables

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Drawables of the app's resources, on every API level. */
object DrawableResources {
    object Loader {
        /**
         * theme may be null, and the result may be null.
         */
        @JvmStatic
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }
}

/*
 * A nested holder for one static look-up that delegates to ResourcesCompat.getDrawable. A Java
 * caller writes ResourceCompatHelper.DrawableLoader.getDrawable and gets the themed drawable, or
 * null.
 */
package x2

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Resource look-ups that work on every API level. */
object ResourceCompatHelper {
    object DrawableLoader {
        /** The drawable [id] for [theme] (null: no theme), or null when it can't be loaded. */
        @JvmStatic
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }
}

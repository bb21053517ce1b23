/*
 * Loads a bordered shape drawable from the context's resources with no theme; the result is
 * nullable.
 */
package app.gradient

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.sytazo.app.R

fun Context.createRadiusBorderDrawable(): Drawable? =
    ResourcesCompat.getDrawable(
        resources,
        R.drawable.shape_radius_16_border_orange_fill_transparent,
        null
    )

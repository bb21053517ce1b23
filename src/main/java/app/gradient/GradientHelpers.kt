/*
 * Three objects that expose top-level functions and extensions of this package through object
 * names, passing every argument through unchanged and adding no logic.
 */
package app.gradient

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.sytazo.app.models.place.Place

/**
 * The helpers of PlaceViews.kt, BalloonHelper.kt and RadiusBorderDrawables.kt
 * under the object names their callers use (PlaceViews.bindPlaceImage(view, place), ...).
 */
object PlaceViews {
    fun bindPlaceImage(view: ImageView, place: Place?) = app.gradient.bindPlaceImage(view, place)
    fun bindDistanceText(view: TextView, place: Place?) = app.gradient.bindDistanceText(view, place)
    fun bindPromotedText(view: TextView, place: Place?) = app.gradient.bindPromotedText(view, place)

    /** The place's name with its distance, as the map's place card shows it. */
    fun bindName(view: TextView, place: Place?) = app.gradient.bindDistanceText(view, place)
}

object BalloonHelper {
    fun createTipBalloon(context: Context, text: String) = app.gradient.createTipBalloon(context, text)
    /**
     * setHtmlText is a TextView extension, so the view becomes its receiver and the text may be
     * null.
     */
    fun setHtmlText(view: TextView, text: String?) = view.setHtmlText(text)
}

object RadiusBorderDrawables {
    /**
     * The result is nullable, as the extension's is, so callers must handle a missing drawable.
     */
    fun createRadiusBorderDrawable(context: Context): Drawable? = context.createRadiusBorderDrawable()
}

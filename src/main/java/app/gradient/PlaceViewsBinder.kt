package app.gradient

import android.widget.TextView
import com.sytazo.app.models.place.Place

/**
 * The place text binders of PlaceViews.kt under the object name the map's place card calls them by.
 */
object PlaceViews {

    /** the place's name with its distance */
    @JvmStatic
    fun bindName(view: TextView, place: Place?) = bindDistanceText(view, place)

    @JvmStatic
    fun bindPromotedText(view: TextView, place: Place?) = app.gradient.bindPromotedText(view, place)
}

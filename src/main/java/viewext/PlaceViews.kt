/*
 * Receiver-style wrappers that pass the view and the place on to the functions in app.gradient, so
 * Kotlin callers can write view.bindPlaceImage(place); a null place is passed on as it is.
 */
package viewext

import android.widget.ImageView
import android.widget.TextView
import com.sytazo.app.models.place.Place

/* The place card's views filled from a place (app.gradient's PlaceViews.kt), called on the view. */

fun ImageView.bindPlaceImage(place: Place?) = app.gradient.bindPlaceImage(this, place)

fun TextView.bindDistanceText(place: Place?) = app.gradient.bindDistanceText(this, place)

fun TextView.bindPromotedText(place: Place?) = app.gradient.bindPromotedText(this, place)

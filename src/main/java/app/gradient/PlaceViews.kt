/*
 * Binding helpers for place views. They leave text views untouched when the place is null.
 * bindPlaceImage hides the image when the place has no photos. bindDistanceText shows the name as
 * a header, followed by the distance in grey inside parentheses.
 */
package app.gradient

import android.widget.ImageView
import android.widget.TextView
import app.common.setGoneIf
import app.spans.textAppearance
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.place.Place
import up.spantastic

fun bindPlaceImage(view: ImageView, place: Place?) {
    // A null place counts as having no photos, so the view is hidden.
    view.setGoneIf(place?.photos.isNullOrEmpty())
    if (place?.photos.isNullOrEmpty()) {
        Glide.with(view).load(R.drawable.ic_sytazo_doodle).into(view)
    }
}

fun bindDistanceText(view: TextView, place: Place?) {
    place?.let {
        val context = view.context
        // A missing calculated distance is formatted as 0 rather than being left out.
        val distText = LocationUtils.formatDistanceMeters(it.calculatedDistance ?: 0).toString()
        view.text = spantastic {
            (it.displayName) { textAppearance(context, R.style.Sytazo_Text_Header2) }
            "  (" { textAppearance(context, R.style.Sytazo_Text_Input_Grey) }
            distText { textAppearance(context, R.style.Sytazo_Text_Input_Grey) }
            ")" { textAppearance(context, R.style.Sytazo_Text_Input_Grey) }
        }
    }
}

fun bindPromotedText(view: TextView, place: Place?) {
    place?.let {
        view.text = it.getTextFromPromoted(view.context)
    }
}

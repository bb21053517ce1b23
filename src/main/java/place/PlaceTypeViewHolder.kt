/*
 * Binds one place chip whose text, icon and colours depend on promotedString. It can show a fixed
 * badge text, a promoted style, an activity count or a price level, and otherwise falls back to a
 * place-type label. Tapping any chip opens the place detail screen.
 */
package place

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sytazo.app.R
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.place.getTextFromPlaceType
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.ChipBinding

data class PlaceTypeViewHolder(val type: String? = null, val count: Int = 0, val promotedString: String? = null, val from: String, val place: Place, val id: String) : ViewBindingModel<ChipBinding>(R.layout.viewholder_place_type_chip) {

    override fun bindBinding(binding: ChipBinding) {
        val root = binding.getRoot()
        val context = root.getContext()
        // Colour, tint and icon are reset on every bind so that a reused chip view does not keep
        // the promoted icon and colours from an earlier bind. Only the promoted case changes them
        // again.
        val colorStateList = ContextCompat.getColorStateList(context, R.color.darkGrey)
        val chip2 = binding.chip
        chip2.setTextColor(colorStateList)
        chip2.setBackgroundTintList(null)
        chip2.setChipIcon(null)
        
        when (promotedString) {
            "badgeChildren" -> chip2.setText(context.getString(R.string.place_badge_chilren))
            "badgeSports" -> chip2.setText(context.getString(R.string.place_badge_sports))
            "promoted" -> {
                chip2.setChipIcon(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_badge_editor_choice, null))
                chip2.setText(place.getTextFromPromoted(root.getContext()))
                chip2.setTextColor(ContextCompat.getColorStateList(context, R.color.whiteAnyMode))
                chip2.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.black_70_anymode))
            }
            "badgeLiveMusic" -> chip2.setText(context.getString(R.string.place_badge_live_music))
            "badgeActivityCount" -> {
                val string = root.getContext().getString(R.string.place_activity_count)
                // count is passed as the single format argument of the place_activity_count
                // string.
                chip2.setText(String.format(string, count))
            }
            "badgePrice" -> if (count > 0) {
                when (count) {
                    1 -> chip2.setText("\ud83d\udcb8")
                    2 -> chip2.setText("\ud83d\udcb8  \ud83d\udcb8")
                    3 -> chip2.setText("\ud83d\udcb8\ud83d\udcb8\ud83d\udcb8 ")
                }
            }
            else -> chip2.setText(getTextFromPlaceType(context, promotedString))
        }
        
        // The handler keeps this holder so it can read from and id when the chip is tapped.
        root.setHapticDebouncedClick(OpenPlaceDetailHandler(binding, this))
    }
}

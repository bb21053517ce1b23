/*
 * Renders a compliments map as chips and rebuilds the chip group on every bind. Each chip's title
 * comes from a string resource looked up by name at runtime.
 */
package profile

import android.view.LayoutInflater
import app.ui.base.ViewBindingModel
import app.ui.binding.ComplimentBinding
import com.google.android.material.chip.Chip
import com.sytazo.app.R
import com.sytazo.app.models.ComplimentExtra

/**
 * The profile's row of compliments received as host: one chip per compliment key, in the order of
 * [compliments] (the profile passes them highest count first). A count above one is shown after
 * the title, e.g. "Top organizer (3)"; a key without a title string is skipped.
 */
data class ComplimentsModel(
    val compliments: Map<String, ComplimentExtra>
) : ViewBindingModel<ComplimentBinding>(R.layout.viewholder_rating_compliments) {

    override fun bind(binding: ComplimentBinding) {
        val context = binding.root.context
        val group = binding.chipGroupCompliment
        // The group is reused when the row is recycled, so the chips of an earlier bind go first.
        group.removeAllViews()
        compliments.forEach { (key, extra) ->
            val titleRes = context.resources.getIdentifier("compliment_$key", "string", context.packageName)
            if (titleRes == 0) return@forEach
            // Inflated against the group to get its layout params but not attached, then added
            // explicitly below.
            val chip = LayoutInflater.from(context).inflate(R.layout.chip_compliment, group, false) as Chip
            val title = context.getString(titleRes)
            // A count of 0 or 1 shows the bare title.
            chip.text = if (extra.count > 1) "$title (${extra.count})" else title
            group.addView(chip)
        }
    }
}

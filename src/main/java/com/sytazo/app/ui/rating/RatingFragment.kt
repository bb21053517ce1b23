/*
 * Fills the two texts of one rating section header, choosing the strings by SectionType; only the
 * HOST branch reads the event, and only for its creator's name and its title.
 */
package com.sytazo.app.ui.rating

import androidx.fragment.app.FragmentActivity
import app.ui.base.ViewBindingModel
import app.ui.binding.TitleDescriptionBinding
import com.sytazo.app.R
import com.sytazo.app.models.Event

/**
 * The title of a rating step: the participants (rated by the host), the host (rated by a
 * participant; the event's title and its host's name) or the leavers (rated by the host).
 */
data class RatingFragment(
    val event: Event?,
    val type: SectionType,
    val activity: FragmentActivity
) : ViewBindingModel<TitleDescriptionBinding>(R.layout.viewholder_rating_section) {

    enum class SectionType { PARTICIPANT, HOST, LEAVER }

    /**
     * Every branch sets both texts, so a recycled view keeps nothing from the section it showed
     * before.
     */
    override fun bind(binding: TitleDescriptionBinding) {
        when (type) {
            SectionType.PARTICIPANT -> {
                binding.textViewTitle.text = activity.getString(R.string.rating_section_participants)
                binding.textViewDescription.text = activity.getString(R.string.rating_section_participants_desc)
            }
            SectionType.HOST -> {
                // A null event or creator gives an empty string as the format argument, so the
                // title shows without a name.
                binding.textViewTitle.text = activity.getString(R.string.rating_section_host, event?.creator?.name ?: "")
                // The host section has no fixed description; the event title fills it, empty when
                // unknown.
                binding.textViewDescription.text = event?.title ?: ""
            }
            SectionType.LEAVER -> {
                binding.textViewTitle.text = activity.getString(R.string.rating_section_leavers)
                binding.textViewDescription.text = activity.getString(R.string.rating_section_leavers_desc)
            }
        }
    }
}

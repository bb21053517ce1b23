package app.event.participants

import com.sytazo.app.libs.utils.EventUtils

/**
 * Shows the icon and label of the selected gender category.
 */
class CategoryBinder(
    private val fragment: CreateEventFragment,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Read once and shared by both lookups; the fragment's context can be null while it is
        // detached.
        val ctx = fragment.context
        fragment.binding.imageViewGender.setImageDrawable(EventUtils.genderIcon(ctx, p1))
        fragment.binding.textViewGender.setText(EventUtils.genderLimitationLabel(ctx, p1))
    }
}

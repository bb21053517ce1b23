package app.expandable

import android.view.View

/**
 * Simple Kotlin {@code Function1<View, Unit>} handler used to toggle expansion when the icon is clicked.
 */
class IconClickToggle(private val owner: ExpandableText) : (View) -> Unit {
    /**
     * Same toggle as the text and label handlers; the clicked view itself is ignored.
     */
    override fun invoke(view: View) {
        ExpandableText.toggleExpansion(owner)
    }
}

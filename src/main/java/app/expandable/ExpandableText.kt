package app.expandable

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.animation.AppInterpolators
import com.sytazo.app.R
import app.listener.DispatchingAnimatorListener
import app.gradient.setClickAction

/**
 * A reusable component for expandable text sections with smooth animations.
 */
class ExpandableText(
    val contentView: TextView,
    val toggleLabel: TextView?,
    val arrowView: ImageView?
) {

    var collapsedHeight: Int = 0
    var expandedHeight: Int = 0
    var expanded: Boolean? = null
    val originalMaxLines = 3
    var seeMoreTextRes: Int = -1
    var collapseTextRes: Int = -1

    init {
        seeMoreTextRes = R.string.see_more
        collapseTextRes = R.string.collapse
    }
    
    companion object {

        /**
         * Toggles the expansion state of the given ExpandableText instance.
         *
         * This method handles the logic for expanding or collapsing the text view,
         * updating the arrow and label text, animating the height change,
         * and ensuring all relevant views are properly invalidated.
         *
         * @param expandable The ExpandableText instance whose expansion state should be toggled.
         */
        @JvmStatic
        fun toggleExpansion(expandable: ExpandableText) {
            val contentView = expandable.contentView

            // Direction comes from the measured height, not from expanded: any height other than
            // collapsedHeight, including one in mid-animation, is treated as expanded and
            // collapses.
            val isExpanding = contentView.height == expandable.collapsedHeight
            
            // Update UI elements (arrow and label)
            expandable.updateArrowAndLabel(isExpanding)

            // Create height animation
            val animator = if (isExpanding) {
                // Starts from the current height, so a toggle during a running animation continues
                // from where the view is.
                ValueAnimator.ofInt(contentView.height, expandable.expandedHeight)
            } else {
                ValueAnimator.ofInt(contentView.height, expandable.collapsedHeight)
            }

            animator.apply {
                duration = 350L
                interpolator = AppInterpolators.expandInterpolator
                // The update listener applies each animated height; the 4 is passed through as
                // given.
                addUpdateListener(DispatchingAnimatorListener(expandable, 4))
            }

            animator.start()

            // Force UI refresh
            expandable.toggleLabel?.invalidate()
            expandable.arrowView?.invalidate()
        }

    }

    fun bind() {
        contentView.post {
            // Measured after layout via post, so the height reflects the limited line count; until
            // the post runs both heights are 0.
            collapsedHeight = contentView.height

            // Full height of the text without the line limit
            expandedHeight = contentView.lineHeight * contentView.lineCount +
                contentView.paddingTop + contentView.paddingBottom
        }

        // Set initial state
        setViewsVisible(expanded ?: false)

        // Update arrow rotation and label text
        updateArrowAndLabel(false)

        // Setup click listeners for expand/collapse functionality
        contentView.setClickAction(TextClickToggle(this))
        // Arrow and label get listeners only when present, as the other methods accept
        // nulls.
        arrowView?.setClickAction(IconClickToggle(this))
        toggleLabel?.setClickAction(ActionClickToggle(this))
    }

    fun updateArrowAndLabel(isExpanding: Boolean) {
        if (isExpanding) {
            // Arrow rotates to -180 when expanding and back to 0 when collapsing, overshooting
            // slightly at the end.
            val animator = ObjectAnimator.ofFloat(arrowView, View.ROTATION, 0f, -180f)
            animator.duration = 350L
            animator.interpolator = OvershootInterpolator()
            animator.start()
        } else {
            val animator = ObjectAnimator.ofFloat(arrowView, View.ROTATION, -180f, 0f)
            animator.duration = 350L
            animator.interpolator = OvershootInterpolator()
            animator.start()
        }

        // Update label text
        toggleLabel?.setText(if (isExpanding) collapseTextRes else seeMoreTextRes)
    }

    fun setViewsVisible(expandedState: Boolean) {
        // Arrow and label are shown only while expandedState is true; bind passes false when
        // expanded is null.
        arrowView?.visibility = if (expandedState) View.VISIBLE else View.GONE
        toggleLabel?.visibility = if (expandedState) View.VISIBLE else View.GONE
    }
}

/*
 * Each row gets its own listener holding its interest and view holder. Every listener toggles its
 * interest in the adapter's one shared selection list and then reports the whole list to the
 * adapter's delegate.
 */
package interestviews

import android.view.View
import com.sytazo.app.ui.interests.MultiInterestAdapter

/**
 * A tap on an interest of the extra-interests picker: it is added to or taken out of the chosen
 * ones; more than [MAX_INTERESTS] is refused with the picker's error.
 */
class MultiInterestClickListener(
    private val adapter: MultiInterestAdapter,
    private val interest: String,
    private val holder: MultiInterestAdapter.MultiInterestViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val selected = adapter.selectedInterests
        if (selected.contains(interest)) {
            selected.remove(interest)
        } else {
            // The cap is checked only when adding, so with three chosen a fourth is refused while
            // removing still works.
            if (selected.size >= MAX_INTERESTS) {
                adapter.delegate.showMaxItemError()
                return
            }
            selected.add(interest)
        }
        // A refused add returns early, before this line, so neither the row nor the delegate
        // changes.
        holder.setChecked(selected.contains(interest))
        adapter.delegate.onInterestsChanged(selected)
    }

    companion object {
        /** The profile shows three extra interests. */
        const val MAX_INTERESTS = 3
    }
}

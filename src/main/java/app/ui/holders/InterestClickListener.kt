/*
 * On click, toggles one interest in the adapter's shared selected list, updates the holder's
 * checked state and notifies the delegate; at most four interests can be selected.
 */
package app.ui.holders

import android.view.View
import com.sytazo.app.ui.interests.MultiInterestAdapter

class InterestClickListener(
    val adapter: MultiInterestAdapter,
    val interest: String,
    val listener: MultiInterestAdapter.MultiInterestViewHolder,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val interests = adapter.selectedInterests
        val delegate = adapter.delegate
        if (interests.contains(interest)) {
            interests.remove(interest)
            listener.setChecked(false)
            delegate.onInterestsChanged(interests)
        } else if (interests.size == 4) {
            delegate.showMaxItemError()
        } else {
            interests.add(interest)
            listener.setChecked(true)
            delegate.onInterestsChanged(interests)
        }
    }
}

/*
 * Keeps the holder's list of selected compliment tags in step with chip check changes, allowing at
 * most two, and reports the list to the holder's listener after every change.
 */
package app.rating

import android.widget.CompoundButton
import app.ui.binding.ComplimentBinding
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.sytazo.app.R
import com.sytazo.app.ui.rating.ComplimentsViewHolder

class ComplimentCheckedListener(
    private val fragment: ComplimentsViewHolder,
    private val chip: Chip,
    private val binding: ComplimentBinding
): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val list = fragment.selectedCompliments
        when {
            !isChecked -> {
                list.remove(buttonView.tag.toString())
            }
            // A check is accepted only while fewer than two tags are stored; with two already
            // stored, a third is refused.
            list.size < 2 -> {
                list.add(buttonView.tag.toString())
            }
            else -> {
                // The refused chip is unchecked again and an error message is shown, while the
                // list keeps its two entries.
                chip.isChecked = false
                Snackbar
                    .make(
                        binding.root,
                        binding.root.resources.getText(R.string.compliment_rating_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
            }

        }
        // Reached on every path, including a refused check, so the listener also receives an
        // unchanged list.
        fragment.listener.onComplimentSelected(list)
    }
}

/*
 * Adapts a plain function to the picker's confirm-button listener, passing the chosen start and
 * end milliseconds straight through.
 */
package app.filter

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectionListener(private val callback: (Pair<Long, Long>) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
        callback(selection)
    }
}

/*
 * Keeps the two age labels in step with a range slider by reformatting both thumb values as whole
 * numbers on every value change.
 */
package app.event.participants

import com.google.android.material.slider.RangeSlider
import app.ui.binding.AgeRangeBinding

class AgeRangeChangeListener(val dialogLayout : AgeRangeBinding, val ageFormat : String) : RangeSlider.OnChangeListener {
    override fun onValueChange(p1: RangeSlider, p2: Float, p3: Boolean) {
        val values = (p1 as RangeSlider).values
        // values[0] is the lower thumb and values[1] the upper; toInt truncates, so 24.9 shows as
        // 24.
        dialogLayout.ageMinText.text = java.lang.String.format(ageFormat, values[0].toInt().toString())
        dialogLayout.ageMaxText.text = java.lang.String.format(ageFormat, values[1].toInt().toString())
    }

}

/*
 * Mirrors a Material slider's value into the owner's valueText, whether the user or the code
 * changed it.
 */
package app.map2

import com.google.android.material.slider.Slider
import com.google.android.material.slider.Slider.OnChangeListener

internal class SliderChangeListener(private val owner: SliderFragment) : OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        slider as Slider
        // Skipped when owner.binding is null; 5f shows as 5.0.
        owner.binding?.valueText?.text = value.toString()
    }
}

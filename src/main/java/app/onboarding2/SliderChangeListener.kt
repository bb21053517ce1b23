/*
 * Copies slider moves into a fragment's text and view model. The type code picks which fragment
 * the listener serves.
 */
package app.onboarding2

import app.ui.base.BaseFragment
import com.google.android.material.slider.Slider
import app.util.DimensionUtils

class SliderChangeListener(private val fragment: BaseFragment<*, *>, private val type: Int) :
    Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // fromUser is ignored, so changes made in code are written too.
        applyValue(slider, value)
    }

    fun applyValue(slider: Slider, value: Float) {
        // 0 casts to OnboardingLocationFragment and sets radius. Any other value casts to
        // ProfilePrivacyFragment and writes aroundPrecision, or its onboarding variant when
        // fromOnboarding is set. A type that does not match the fragment throws
        // ClassCastException.
        when (type) {
            0 -> {
                val castedFragment = fragment as OnboardingLocationFragment
                castedFragment.binding.valueText.text = value.toString()
                castedFragment.viewModel?.radius = DimensionUtils.sliderValueToInt(value)
            }
            else -> {
                val castedFragment = fragment as ProfilePrivacyFragment
                castedFragment.binding.valueText.text = value.toString()
                if (castedFragment.fromOnboarding) {
                    castedFragment.viewModel?.aroundPrecisionFromOnboarding = DimensionUtils.sliderValueToInt(value)
                } else {
                    castedFragment.viewModel?.aroundPrecision = DimensionUtils.sliderValueToInt(value)
                }
                castedFragment.updateFormState()
            }
        }

    }
}

package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppComponent
import app.listener.ActionClickDispatcher
import app.ui.base.BaseFragment
import com.sytazo.app.databinding.OnboardingLocationBinding
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import holder.ComponentHolder as ViewUtils

@RequiresViewModel(OnboardingViewModel::class)
class OnboardingLocationFragment : BaseFragment<OnboardingViewModel, OnboardingLocationBinding>() {
    /**
     * A BehaviorSubject hands its latest value to each new subscriber as well as later ones.
     */
    val locationGranted = BehaviorSubject.create<Boolean>()

    companion object {
        // Passed as the listener type, this selects the location branch of SliderChangeListener.
        private val defaultCode = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> OnboardingLocationBinding
        get() = OnboardingLocationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is added before the range is set, so a value clamped by the new bounds is
        // also pushed to the label and radius.
        binding.slider.addOnChangeListener(SliderChangeListener(this,
            defaultCode))
        // The upper bound is set before the lower one; reversing the order could briefly leave the
        // lower bound above the upper one.
        binding.slider.valueTo = (ViewUtils.appComponent as AppComponent).componentGraph.radiusRange.maxValue
        binding.slider.valueFrom = (ViewUtils.appComponent as AppComponent).componentGraph.radiusRange.minValue
        // The integer selects which navigation action the shared listener performs.
        binding.continueButton.setOnClickListener(ActionClickDispatcher(this, 10))
    }

    /**
     * Follows the location permission answer: granted starts the location updates (the store's
     * enabled flag), refused leaves them off.
     */
    fun setLocationEnabled(enabled: Boolean) {
        if (enabled) {
            viewModel?.triggerLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.environment?.settingsRepository?.trackScreenViewed("onboarding_location", null)
    }
}

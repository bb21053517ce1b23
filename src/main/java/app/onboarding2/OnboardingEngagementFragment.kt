/*
 * Shows the engagement onboarding page, whose continue button hands off to ActionClickListener.
 * onCreateView inflates the layout and fetches the OnboardingViewModel, and onViewCreated then
 * uses it to record the screen view.
 */
package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.listener.ActionClickListener
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.databinding.OnboardingEngagementBinding
import com.sytazo.app.ui.onboarding.OnboardingViewModel

class OnboardingEngagementFragment : Fragment() {

    var viewModel: OnboardingViewModel? = null
    var binding: OnboardingEngagementBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = OnboardingEngagementBinding.bind(
            inflater.inflate(R.layout.onboarding_engagement, container, false)
        )
        val activity = requireActivity()
        val application = requireActivity().application as CkApplication
        val factory = application.component.viewModelFactory()
        // The view model is scoped to the activity, so every fragment in it that asks the provider
        // for this class gets the same instance.
        viewModel = ViewModelProvider(activity, factory).get(OnboardingViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.buttonContinue?.setOnClickListener(ActionClickListener(this, 6))
        viewModel?.environment?.settingsRepository?.trackScreenViewed("onboarding_engagement", null)
    }
}

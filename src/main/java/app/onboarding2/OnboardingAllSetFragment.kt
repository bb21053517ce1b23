/*
 * Shows the onboarding "all set" screen, whose continue button moves onboarding forward through
 * the activity-scoped OnboardingViewModel. The binding and view model are both set in
 * onCreateView, so the null-safe calls in onViewCreated find them there. The screen view is
 * tracked again on every resume.
 */
package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ContinueButtonBinding
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.onboarding.OnboardingViewModel

class OnboardingAllSetFragment : Fragment() {

  private var viewModel: OnboardingViewModel? = null
  private var binding: ContinueButtonBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val layout = inflater.inflate(R.layout.onboarding_allset, container, false)
    binding = ContinueButtonBinding.bind(layout)
    // Scoped to the activity, so this is the same OnboardingViewModel instance that the contacts
    // fragment gets.
    viewModel = ViewModelProvider(requireActivity(), (requireActivity().application as CkApplication).viewModelFactory())
        .get(OnboardingViewModel::class.java)

    return binding?.root
  }

  override fun onResume() {
    super.onResume()
    viewModel?.environment?.getSettingsRepository()?.trackScreenViewed("onboarding_all_set", null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.buttonContinue?.setOnClickListener {
      viewModel?.moveToNextPage()
    }
  }
}

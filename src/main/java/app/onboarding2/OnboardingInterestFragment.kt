package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import app.event.participants.ChipClickListener
import app.gradient.LiveDataUtils
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseFragment
import com.sytazo.app.LiveDataDispatcher
import com.sytazo.app.R
import com.sytazo.app.databinding.OnboardingInterestBinding
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import interests.InterestResources
import app.util.ViewUtils

@RequiresViewModel(OnboardingViewModel::class)
class OnboardingInterestFragment : BaseFragment<OnboardingViewModel, OnboardingInterestBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> OnboardingInterestBinding
        get() = OnboardingInterestBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val interests = InterestResources.interests(requireContext())
        for (interest in interests) {
            val chip = layoutInflater.inflate(R.layout.chip_interest, null, false) as Chip
            // The chip id is the interest's hash code, so two interests with equal hash codes
            // would collide in the chip group.
            chip.id = interest.hashCode()
            chip.text = getString(InterestResources.labelRes(interest))
            chip.chipIcon = ViewUtils.loadDrawable(requireContext(),
                InterestResources.iconRes(interest))
            // The tag keeps the interest key so the continue handler can read it back from the
            // checked chips.
            chip.tag = interest
            chip.setOnClickListener(ChipClickListener(4, this, chip))
            binding.chipGroupInterest.addView(chip)
        }

        viewModel?.environment?.currentUser?.userLiveData?.let {
            // The user data is read once, not followed for later changes.
            LiveDataUtils.observeOnce(it, this, LiveDataDispatcher(this, 8))
        }

        binding.buttonContinue.setHapticDebouncedClick {
            val checkedIds = binding.chipGroupInterest.checkedChipIds
            val interests = checkedIds.toList().map { id ->
                val chip = binding.chipGroupInterest.findViewById<Chip>(id)
                // A checked id whose chip cannot be found falls back to "chatting"; duplicates
                // collapse in the set below.
                chip?.let { it.tag as String } ?: "chatting"
            }.toSet()
            // Nothing checked yields an empty set, which is still stored before moving on.
            viewModel?.interests = interests
            viewModel?.moveToNextPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // This reports the same screen name as the location page.
        viewModel?.environment?.settingsRepository?.trackScreenViewed("onboarding_location", null)
        // A missing view model or user counts as not pro.
        val isPro = viewModel?.user?.isPro ?: false
        if (isPro) {
            binding.textViewLabel.text = getString(R.string.onboarding_interest_pro)
        } else {
            binding.textViewLabel.text = getString(R.string.onboarding_interest)
        }
    }
}

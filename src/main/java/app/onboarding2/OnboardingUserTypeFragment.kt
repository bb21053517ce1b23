package app.onboarding2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.onboarding.OnboardingActivity
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import app.ui.binding.PlanSelectionBinding
import app.gradient.GradientAnimations
import app.gradient.setHapticDebouncedClick
import views.ViewUtils

@RequiresViewModel(OnboardingViewModel::class)
class OnboardingUserTypeFragment : BaseFragment<OnboardingViewModel, PlanSelectionBinding>() {

    companion object {
        const val UNUSED_INDEX = 0
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning to this page logs the event again.
        viewModel?.environment?.settingsRepository?.trackScreenViewed("onboarding_location", null)

        // The selection is re-derived from the user on each resume, overwriting any choice made
        // earlier in this page.
        if (viewModel?.user?.isPro == true) {
            selectUserType(false)
        } else {
            selectUserType(true)
        }

        // Only the exact value "female" picks the women image; null or any other value shows the
        // man image.
        if (viewModel?.user?.gender == "female") {
            Glide.with(this).load(R.drawable.ic_women_personal).into(binding.imageViewPersonal)
        } else {
            Glide.with(this).load(R.drawable.ic_man_personal).into(binding.imageViewPersonal)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PlanSelectionBinding {
        return OnboardingUserTypeBindingInflater
    }

    object OnboardingUserTypeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PlanSelectionBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): PlanSelectionBinding {
            // The view is always inflated unattached and added by hand below. When attachToRoot is
            // true, a null container throws here.
            val view = inflater.inflate(R.layout.onboarding_user_type, container, false)
            if (attachToRoot) container!!.addView(view)
            return PlanSelectionBinding.bind(view)
        }
    }

    fun selectUserType(personal: Boolean) {
        binding.radioButtonPro.isChecked = !personal
        binding.radioButtonPersonal.isChecked = personal
        if (personal) {
            with(binding.animationQuatroGradePersonal) {
                GradientAnimations.animateSetTwo(this)
                ViewUtils.show(this)
            }
            with(binding.animationQuatroGradePro) {
                GradientAnimations.cancelSetTwo(this)
                ViewUtils.hide(this)
            }

        } else {
            with(binding.animationQuatroGradePersonal) {
                GradientAnimations.cancelSetTwo(this)
                ViewUtils.hide(this)
            }

            with(binding.animationQuatroGradePro) {
                GradientAnimations.animateSetTwo(this)
                ViewUtils.show(this)
            }
        }
        // Done after the views are updated; nothing is stored when viewModel is null.
        viewModel?.pro = !personal
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.containerPersonal.setHapticDebouncedClick {
            selectUserType(true)
        }

        binding.containerPro.setHapticDebouncedClick {
            selectUserType(false)
        }

        binding.buttonContinue.setHapticDebouncedClick {
            // The page order follows user.isPro, not the radio selection made on this page.
            if (viewModel?.user?.isPro == true) {
                val pagerAdapter = (activity as OnboardingActivity).pagerAdapter
                val list = pagerAdapter.fragments
                // Clearing first lets repeated taps rebuild the list without duplicate pages.
                list.clear()
                list.add(pagerAdapter.getEngagementFragment())
                list.add(pagerAdapter.getLocationFragment())
                // The notification page is added only on API 33 (TIRAMISU) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    list.add(pagerAdapter.getNotificationFragment())
                }
                list.add(pagerAdapter.getProfileSetUpFragment())
                list.add(pagerAdapter.getUserTypeFragment())
                list.add(pagerAdapter.getInterestFragment())
                list.add(pagerAdapter.getContactFragment())
                list.add(pagerAdapter.getAllSetFragment())
                pagerAdapter.notifyDataSetChanged()
            } else {
                val pagerAdapter = (activity as OnboardingActivity).pagerAdapter
                val list = pagerAdapter.fragments
                list.clear()
                list.add(pagerAdapter.getEngagementFragment())
                list.add(pagerAdapter.getLocationFragment())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    list.add(pagerAdapter.getNotificationFragment())
                }
                list.add(pagerAdapter.getProfileSetUpFragment())
                list.add(pagerAdapter.getUserTypeFragment())
                list.add(pagerAdapter.getInterestFragment())
                list.add(pagerAdapter.getContactFragment())
                // The privacy step is created on first use
                if (pagerAdapter.profilePrivacyFragment == null) {
                    pagerAdapter.profilePrivacyFragment = ProfilePrivacyFragment()
                }
                list.add(pagerAdapter.profilePrivacyFragment as ProfilePrivacyFragment)
                list.add(pagerAdapter.getAllSetFragment())
                // The adapter is told about the new list here so that it already holds the rebuilt
                // pages when moveToNextPage runs.
                pagerAdapter.notifyDataSetChanged()
            }
            viewModel?.moveToNextPage()
        }
    }


}

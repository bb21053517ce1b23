/*
 * Bottom sheet where the user types a referral code and, once a referrer comes back, sees that
 * referrer's profile with a follow control. onCreateView sets the binding that every later step
 * uses, so it must run before onViewCreated. onViewCreated logs the screen view, wires the redeem
 * button, and observes loading, referrer and error outputs from the shared view model.
 */
package referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.gradient.animateSetOne
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseBottomSheet
import app.ui.binding.ReferrerBinding
import avatar.AvatarLoader
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.referral.BottomSheetReferralViewModel
import app.util.hide
import app.util.setVisible
import app.util.show

class RedeemCodeBottomSheet : BaseBottomSheet() {

    lateinit var binding: ReferrerBinding
    /**
     * Built lazily on first use from the application's component. The fragment must be attached to
     * an activity whose application is CkApplication, or the cast fails.
     */
    val viewModel by lazy {
        val factory = (activity?.application as CkApplication).appComponent.viewModelFactory()
        ViewModelProvider(this, factory).get(BottomSheetReferralViewModel.ViewModel::class.java)
    }

    companion object {
        const val INDEX_NONE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReferrerBinding.bind(inflater.inflate(R.layout.bottomsheet_redeem_code, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.environment.analytics()
                .trackScreenViewed("referral_redeem_code", null)

        binding.buttonRedeem.setHapticDebouncedClick {
            // Nothing is posted when the edit text or its text is null. Otherwise the code is
            // trimmed and upper-cased, so " ab12 " is sent as "AB12".
            binding.textInputLayoutCode.editText?.text?.let { text ->
                viewModel.inputs.postReferrerCode(text.trim().toString().toUpperCase())
            }
        }

        // While a request is loading, the loader shows and the button is disabled, which blocks a
        // second submit.
        viewModel.outputs.referrerCodeLoading().observe(this) {
            binding.loader.setVisible(it)
            binding.buttonRedeem.isEnabled = !it
        }

        viewModel.outputs.referrer().observe(this) {
            // A null referrer leaves the form untouched. A non-null one replaces the input and
            // button with the profile, resets the like animation to hidden with the label shown,
            // and installs a fresh FollowUserAction for that user.
            if (it != null) {
                binding.apply {
                    textInputLayoutCode.hide()
                    buttonRedeem.hide()

                    containerReferrer.show()
                    AvatarLoader.load(imageViewAvatar, it)
                    textViewDisplayName.text = it.name
                    includedProfile.animationViewLike.hide()
                    includedProfile.textView.show()
                    includedProfile.animationQuatroGradeView.show()
                    animateSetOne(includedProfile.animationQuatroGradeView)

                    includedProfile.container.setClickAction(FollowUserAction(this@RedeemCodeBottomSheet, it))
                }
            }
        }

        viewModel.errorToast.observe(this) {
            showToast(it)
        }
    }
}

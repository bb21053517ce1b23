/*
 * Shows the verification info sheet and reports a screen view using the origin passed in the
 * arguments. It shows either a submit button or a bottom close button depending on whether the
 * current user is verified. Submit sends premium users to an external form tagged with their id,
 * and everyone else to the premium purchase screen. The avatar reloads on every user emission.
 * Half a second after the view is created, the validated badge scales and spins in, and a particle
 * animation follows. The binding is set in onCreateView, and later code reaches views only through
 * safe calls on it.
 */
package ui.verify.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.animation.AppInterpolators
import app.gradient.setHapticDebouncedClick
import avatar.AvatarLoader
import app.ui.base.BaseBottomSheet
import app.ui.binding.ReportSheetBinding
import app.util.setVisible
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.premium.PremiumActivity
import com.sytazo.app.ui.verify.ViewModelVerify
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomSheetVerify : BaseBottomSheet() {

    /**
     * Built on first access, which happens in onCreateView. It needs an attached activity whose
     * application is CkApplication, and it is scoped to this sheet through the app's factory.
     */
    val viewModel: ViewModelVerify.ViewModel by lazy {
        val app = requireActivity().application as CkApplication
        val factory = app.viewModelFactory
        ViewModelProvider(this, factory)[ViewModelVerify.ViewModel::class.java]
    }

    private var binding: ReportSheetBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createVerifyDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReportSheetBinding.bind(inflater.inflate(R.layout.bottomsheet_verify, container, false))

        // Without arguments no screen view is reported, and a missing origin key yields an empty
        // string.
        arguments?.let {
            val from = it.getString("com.sytazo.app.screen.from", "")
            viewModel.inputs.triggerScreenView(from)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // With a null currentUser both checks are false, so neither the submit nor the bottom
            // close button shows and only the top close button remains.
            val showSubmit = viewModel.currentUser?.isVerified == false
            buttonSubmit.setVisible(showSubmit)

            val showClose = viewModel.currentUser?.isVerified == true
            buttonBottomClose.setVisible(showClose)

            buttonClose.setHapticDebouncedClick { dismiss() }
            buttonSubmit.setHapticDebouncedClick {
                // A null user counts as not premium and is sent to the premium screen with the
                // "verify_info" source.
                if (viewModel.currentUser?.isPremium == true) {
                    val id = viewModel.currentUser?.id
                    openLink("https://form.typeform.com/to/FORM_ID#user_id=${id}")
                } else {
                    startActivity(PremiumActivity.Launcher.createIntent(requireContext(), "verify_info"))
                }
            }
            buttonBottomClose.setHapticDebouncedClick { dismiss() }
        }

        // Each emission reloads the avatar, and this is skipped once the binding is gone.
        viewModel.currentUserLiveData?.observe(this) {
            binding?.imageViewAvatar?.let { imageView ->
                AvatarLoader.load(imageView, it)
            }
        }

        lifecycleScope.launch {
            delay(500L)
            binding?.imageViewValidated?.apply {
                // Starting at zero scale keeps the badge hidden until the animation grows it.
                scaleX = 0f
                scaleY = 0f

                val scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f)
                val scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f)
                // 720 degrees means two full turns within the same 1200 ms as the scaling.
                val rotationAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 720f)

                scaleXAnimator.duration = 1200
                scaleYAnimator.duration = 1200
                rotationAnimator.duration = 1200

                AnimatorSet().apply {
                    interpolator = AppInterpolators.standard
                    playTogether(scaleXAnimator, scaleYAnimator, rotationAnimator)
                    start()
                }

                // Particles start 750 ms after the badge animation, which is 1250 ms after view
                // creation, while the badge is still growing.
                lifecycleScope.launch {
                    delay(750L)
                    binding?.animationParticle?.playAnimation()
                }
            }
        }
    }
}

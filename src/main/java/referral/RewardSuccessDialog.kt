/*
 * Shows the reward-unlocked dialog for the Reward passed under the "reward" argument. onCreateView
 * keeps the binding. onViewCreated logs the screen view, fills in the reward text and starts the
 * first animation. onStart makes the dialog non-cancelable, sets its window animation and plays a
 * short vibration. After the first animation ends, the gift and the close button appear in stages.
 */
package referral

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sytazo.app.R
import com.sytazo.app.models.referral.Reward
import app.ui.binding.RewardDialogBinding
import app.di.AppComponent
import app.gradient.animateScaleBounce
import app.gradient.setClickAction
import holder.appComponent
import app.util.hide
import app.util.show

/**
 * Dialog shown when a referral reward is unlocked.
 */
class RewardSuccessDialog : DialogFragment() {
    companion object {
        /**
         * Passed to setStyle in onCreate, together with the dialog_loader theme.
         */
        private const val STYLE_NORMAL = 0
    }

    /**
     * Set in onCreateView so that onViewCreated and the animation callback can reach the views. It
     * stays null if onCreateView has not run.
     */
    private var binding: RewardDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_loader)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_reward_success, container, false)
        val binding = RewardDialogBinding.bind(view)
        this.binding = binding
        return binding.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Back presses and taps outside the dialog cannot close it, so dismissal goes through
            // the close button.
            dialog.setCancelable(false)
            val window = dialog.window!!
            window.attributes.windowAnimations = R.style.loader_animation
        }

        val window = this.dialog!!.window
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Timings of 0, 50, 50 and 50 ms with amplitudes of 0, 50, 0 and 50 give two 50 ms pulses
        // with a 50 ms pause between them, about 150 ms in all. The -1 means the pattern does not
        // repeat.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && vibrator.hasAmplitudeControl()) {
            val vibrationEffect = VibrationEffect.createWaveform(
                longArrayOf(0, 50, 50, 50),
                intArrayOf(0, 50, 0, 50),
                -1
            )
            vibrator.vibrate(vibrationEffect);
        } else {
            // Devices below API 26, or without amplitude control, get one plain 50 ms buzz
            // instead.
            vibrator.vibrate(50)
        }
        // Stops any vibration still running 450 ms after onStart, well after the 150 ms pattern
        // has finished.
        Handler(Looper.getMainLooper()).postDelayed({
            vibrator.cancel()
        }, 450)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (appComponent as AppComponent).componentGraph().analytics.trackScreenViewed("referral_success", null)

        // The caller must put a Reward under this key. If the value is missing or of another type,
        // this cast throws.
        val rewardItem = arguments?.get("reward") as Reward
        val binding = binding
        if (binding != null) {
            val rewardFormatString = getString(R.string.referral_reward_unlocked_item)
            binding.rewardItemText.text = String.format(rewardFormatString, rewardItem.title)
            binding.lottieView.playAnimation()
            binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
                // The reveal is staged: the gift bounces at once, the reward text shows after 350
                // ms and the close button after 1000 ms.
                override fun onAnimationEnd(animation: Animator) {
                    binding.lottieView.hide()

                    // Swap the finished animation for the bouncing gift, then reveal the rest
                    binding.lottieViewGift.animateScaleBounce(scale = 1.2f)
                    Handler(Looper.getMainLooper())
                        .postDelayed({ binding.rewardItemContainer.show() }, 350)
                    Handler(Looper.getMainLooper())
                        .postDelayed({ binding.close.show() }, 1000)
                }
            })

            binding.close.setClickAction {
                dismiss()
            }
        }
    }
}

/*
 * Shows a top-anchored dialog with a Wi-Fi signal animation that loops until the view is
 * destroyed. onCreateView inflates and binds the layout, onStart sets the window to full width
 * with a transparent background, no dimming and a slide animation, and onViewCreated starts the
 * drawable with a callback that restarts it on each end. onDestroyView removes that callback
 * before stopping the drawable, then drops the binding.
 */
package app.connectivity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as AnimatedDrawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import app.ui.binding.ConnectivityBinding
import com.sytazo.app.R

class ConnectivityDialog : DialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so every access goes through safe calls.
     */
    var binding: ConnectivityBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConnectivityBinding.bind(inflater.inflate(R.layout.dialog_connectivity, container, false))
        dialog?.window?.setGravity(Gravity.TOP)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Back presses and outside touches cannot dismiss the dialog; only code can close it.
        isCancelable = false
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With a transparent background and zero dim, only the inflated layout is drawn and the
        // screen behind stays fully visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.0f)
        window?.setWindowAnimations(R.style.dialog_animation_slide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create can return null, in which case the safe calls skip registering and starting.
        val wifiAnimatedDrawable = AnimatedDrawable.create(requireContext(), R.drawable.avd_wifi_signal)
        binding?.imageView?.setImageDrawable(wifiAnimatedDrawable)
        wifiAnimatedDrawable?.registerAnimationCallback(SignalAnimationCallback(wifiAnimatedDrawable))
        wifiAnimatedDrawable?.start()
    }

    override fun onDestroyView() {
        // The callback is unregistered before stop(), which would otherwise restart the animation.
        (binding?.imageView?.drawable as? AnimatedDrawable)?.run {
            clearAnimationCallbacks()
            stop()
        }
        binding = null
        super.onDestroyView()
    }

    class SignalAnimationCallback(private val animatedDrawable: AnimatedDrawable) : AnimationCallback() {

        private val handler = Handler(Looper.getMainLooper())

        override fun onAnimationEnd(drawable: Drawable?) {
            // Posting defers the restart until after the end callback returns, so the animation
            // repeats indefinitely.
            handler.post { animatedDrawable.start() }
        }
    }
}

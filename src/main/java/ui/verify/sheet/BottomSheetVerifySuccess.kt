/*
 * Shows a success sheet that back presses and outside taps cannot dismiss. On view creation it
 * plays a sound, gives a haptic tick and starts a success animation. When that animation ends, the
 * attached listener dismisses the sheet after a delay, and the close button dismisses it at once.
 */
package ui.verify.sheet

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseBottomSheet
import app.ui.binding.SuccessSheetBinding
import com.sytazo.app.R

class BottomSheetVerifySuccess : BaseBottomSheet() {

    private var binding: SuccessSheetBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createSuccessDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SuccessSheetBinding.bind(inflater.inflate(R.layout.bottomsheet_verify_succes, container, false))

        // Because of this, only the close button or the animation-end listener can close the
        // sheet.
        isCancelable = false
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.close?.setHapticDebouncedClick { dismiss() }

        MediaPlayer.create(context, R.raw.success).start()

        binding?.root?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        binding?.animationViewSuccess?.addAnimatorListener(DismissOnAnimationEndListener(this))
        binding?.animationViewSuccess?.playAnimation()
    }
}

/*
 * Shows a centered indeterminate ProgressBar in a dialog the user cannot dismiss. It turns off
 * cancelling by back press and by outside touch, and it makes the window background transparent so
 * only the spinner shows over the screen.
 */
package app.loader

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * The full-screen loader shown over a screen while it waits for work to finish: a spinner on a
 * transparent, non-cancelable dialog. The host shows and dismisses it.
 */
class LoaderFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this in onCreate, before the dialog exists, makes DialogFragment apply it to the
        // dialog it creates, so the back button does not close the loader.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without the transparent drawable, the default dialog frame would be drawn around the
        // spinner.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This is also set on the dialog itself, so a tap outside the spinner leaves the loader
        // showing.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The view is built in code, with no layout resource: a FrameLayout fills the dialog, and
        // the spinner sits centered in it at wrap-content size.
        return FrameLayout(context).apply {
            addView(
                ProgressBar(context).apply { isIndeterminate = true },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }
}

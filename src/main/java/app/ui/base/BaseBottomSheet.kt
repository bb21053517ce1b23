/*
 * createDialog sets the behaviour inside the show listener, so the sheet opens expanded every time
 * it is shown, even after an earlier drag. createBottomSheetDialog and createVerifyDialog add the
 * keyboard resize on top of it. The behaviour, content and toast helpers need an attached dialog,
 * view or context, and throw without one.
 */
package app.ui.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: dialogs that open fully expanded, plus the toast and link
 * helpers the sheets share.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    /**
     * A bottom sheet dialog that opens expanded and closes without a collapsed step.
     */
    open fun createDialog(): Dialog {
        // theme is the fragment's dialog theme, so a subclass that overrides getTheme styles the
        // sheet.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * The expanded dialog of createDialog, resized above the keyboard so that fields stay visible.
     */
    fun createBottomSheetDialog(): Dialog {
        val dialog = createDialog()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    /**
     * The same dialog as createBottomSheetDialog, under another name.
     */
    fun createVerifyDialog(): Dialog = createBottomSheetDialog()

    /** The peek height the sheet last asked for (BottomSheetHeightListener sets it on show). */
    var peekHeight: Int = 0

    /** The behaviour of this sheet's dialog (its peek height, state and bounds). */
    fun getSheetBehavior(): BottomSheetBehavior<*> = (requireDialog() as BottomSheetDialog).behavior

    /** The sheet's own content, as the fragment created it. */
    fun getContentView(): View = requireView()

    /**
     * Uses requireContext, so calling it after the sheet is detached throws IllegalStateException.
     */
    open fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the link in an app that can view it; nothing happens when none can.
     */
    /** The same as openLink, under the name some screens call. */
    fun openUrl(url: String) = openLink(url)

    fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when no app handles the intent; without this check,
        // startActivity would throw ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }
}

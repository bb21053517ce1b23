/*
 * Closes the preview fragment's billing bottom sheet on click; that sheet must be non-null when
 * clicked.
 */
package app.event.participants

import android.view.View

class DismissDialogClickHandler2(private val previewFragment: PreviewEventFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        previewFragment.billingBottomSheet!!.dismiss()
    }
}

/*
 * Click handler that dismisses the preview fragment's billing bottom sheet, and throws if that
 * sheet is null.
 */
package app.event.participants

import android.view.View

internal class DismissDialogLambda(private val fragment: PreviewEventFragment) : Function1<View,Unit> {
        public override fun invoke(it:View) {
            val dialog = this.fragment.billingBottomSheet
            dialog!!.dismiss()
        }
    }

/*
 * Click handler that opens the request-sent sheet on the fragment's activity, giving it a
 * PreviewInputsSheet built around the preview view model's inputs.
 */
package app.event.participants

import android.view.View
import app.account.showRequestSentSheet
import com.sytazo.app.ui.event.PreviewViewModel

class PreviewInputsDialogClick(
    private val fragment: PreviewEventFragment,
    private val previewModel: PreviewViewModel,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        with(fragment) {
            showRequestSentSheet(requireActivity(), PreviewInputsSheet(previewModel.inputs))
        }
    }
}

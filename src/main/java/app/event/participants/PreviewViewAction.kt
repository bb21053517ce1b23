/*
 * Completion Action for preview operations. Type 0 calls showDmSuccess and type 1 ends
 * participation loading. Any other type posts true to showSwitchHostSuccess.
 */
package app.event.participants

import com.sytazo.app.ui.event.PreviewViewModel
import io.reactivex.rxjava3.functions.Action

class PreviewViewAction(
    private val previewModel: PreviewViewModel,
    private val type: Int
) : Action {
    override fun run() {
        when (type) {
            0 -> PreviewViewModel.showDmSuccess(previewModel)
            1 -> previewModel.updateParticipationLoading(false)
            else -> previewModel.showSwitchHostSuccess.postValue(true)
        }
    }
}

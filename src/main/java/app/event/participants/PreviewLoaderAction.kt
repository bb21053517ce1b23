/*
 * Completion Action for preview requests, chosen by type. Type 0 defers to onLoaderActionComplete.
 * Type 1 hides the loader and ends participation loading. Any other type only hides the loader.
 */
package app.event.participants

import com.sytazo.app.ui.event.PreviewViewModel
import io.reactivex.rxjava3.functions.Action

class PreviewLoaderAction(val previewModel: PreviewViewModel, val type: Int) : Action {
    override fun run() {
        when (type) {
            0 -> PreviewViewModel.onLoaderActionComplete(previewModel)
            1 -> {
                previewModel.showLoader.postValue(false)
                previewModel.updateParticipationLoading(false)
            }
            else -> previewModel.showLoader.postValue(false)
        }
    }
}

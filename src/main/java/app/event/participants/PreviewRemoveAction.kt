/*
 * An Rx completion action whose kind picks the effect: 0 hides the loader, 1 stops participation
 * loading, and any other value posts true to showRemoveSuccess.
 */
package app.event.participants

import com.sytazo.app.ui.event.PreviewViewModel
import io.reactivex.rxjava3.functions.Action

class PreviewRemoveAction(val kind: Int, val viewModel: PreviewViewModel) : Action {
    override fun run() {
        when (kind) {
            0 -> viewModel.hideLoader()
            1 -> viewModel.stopParticipationLoading()
            else -> viewModel.showRemoveSuccess.postValue(true)
        }
    }
}

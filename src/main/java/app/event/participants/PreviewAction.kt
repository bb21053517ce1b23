/*
 * An Rx completion action: kind 0 shows the mute success, and any other kind ends participation
 * loading.
 */
package app.event.participants

import com.sytazo.app.ui.event.PreviewViewModel
import io.reactivex.rxjava3.functions.Action

class PreviewAction(val kind: Int, val viewModel: PreviewViewModel) : Action {
    override fun run() {
        when (kind) {
            0 -> viewModel.showMuteSuccess()
            else -> viewModel.updateParticipationLoading(false)
        }
    }
}

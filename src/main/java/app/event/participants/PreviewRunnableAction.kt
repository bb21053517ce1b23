/*
 * An Rx completion action chosen by kind: 0 shows the unmute success, 1 posts true to dmSuccess,
 * and any other value ends loading and posts the success pair.
 */
package app.event.participants

import state.EventCommentsState
import com.sytazo.app.ui.event.PreviewViewModel
import io.reactivex.rxjava3.functions.Action

class PreviewRunnableAction(val kind: Int, val viewModel: PreviewViewModel) : Action {
    override fun run() {
        when (kind) {
            0 -> viewModel.showUnMuteSuccess()
            1 -> viewModel.dmSuccess.postValue(true)
            else -> {
                // Loading ends first, and then a Pair of true and the event is posted. nestedData
                // must hold an EventCommentsState, or the cast throws.
                viewModel.updateParticipationLoading(false)
                viewModel.sytazoPaiementSuccess.postValue(
                    androidx.core.util.Pair(
                        true,
                        (viewModel.nestedData.value as EventCommentsState).event
                    )
                )
            }
        }
    }
}

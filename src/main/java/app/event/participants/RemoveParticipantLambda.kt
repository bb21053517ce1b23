/*
 * Forwards a pair to the preview view model's participant removal. The cast throws if the model is
 * another view model type.
 */
package app.event.participants

import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.event.PreviewViewModel

internal class RemoveParticipantLambda(private val model: BaseViewModel) : Function1<Pair<*,*>,Unit> {
        public override fun invoke(username:Pair<*,*>) {
            (model as PreviewViewModel).removeParticipant(username)
        }
    }

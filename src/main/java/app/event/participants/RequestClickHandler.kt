/*
 * Click handler that passes true and the model's participant to its delegate's onRequestClick.
 */
package app.event.participants

import android.view.View

class RequestClickHandler(
    private val fragment: EventParticipantModel,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.delegate.onRequestClick(true, fragment.participant)
    }
}

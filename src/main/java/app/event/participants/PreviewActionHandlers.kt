/*
 * Small callbacks the preview screen registers for view clicks and view-model requests. Each one
 * captures what it needs when it is built and forwards to the fragment or the preview inputs when
 * it is invoked.
 */
package app.event.participants

import android.view.View
import booster.BoosterBottomSheet
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.ui.event.PreviewViewModel
import inputs.PreviewInputs

/** Rocket icon of the event page: opens the booster sheet for the event, once. */
class BoosterClickListener(
    private val event: Event,
    private val fragment: PreviewEventFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val manager = fragment.childFragmentManager
        // The tag lookup on the child fragment manager stops a second tap from stacking another
        // booster sheet while one is still attached.
        if (manager.findFragmentByTag("Booster") == null) {
            BoosterBottomSheet.Factory.newInstance("event_page", event).show(manager, "Booster")
        }
    }
}

/** The remove-participant request of the view model: asks the host to confirm, with a reason. */
class RemoveParticipantHandler(private val fragment: PreviewEventFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        // Hands the user to an ObserverAction of kind 0 and feeds it the current nestedData value.
        // That value is null when the fragment has no view model yet.
        ObserverAction(0, user, fragment).onChanged(fragment.viewModel?.nestedData?.value)
    }
}

/** Positive button of the blocked-user warning: joins the event anyway. */
class ParticipateAction(private val inputs: PreviewInputs) : () -> Unit {
    override fun invoke() {
        inputs.participate()
    }
}

/** The request-sent sheet's cancel button: withdraws the pending join request. */
class PreviewInputsSheet(private val inputs: PreviewInputs) : (String) -> Unit {
    /**
     * The request is cancelled only when the inputs are a PreviewViewModel; any other
     * PreviewInputs makes this a no-op.
     */
    override fun invoke(message: String) {
        (inputs as? PreviewViewModel)?.cancelRequest()
    }
}

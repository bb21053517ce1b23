/*
 * Runs one of three UI actions, chosen by kind, on a target cast to the type that kind needs; any
 * other kind does nothing.
 */
package app.ui2

import app.events.EventsUiState
import app.gradient.setClickAction
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import app.ui.binding.MainBinding
import com.sytazo.app.ui.community.CommunityImpl

// The app's cases of UiTask.kt (which stays out: its other cases are the dots indicator's and
// RxAndroid's MainThreadDisposable's runnables, merged in by R8).
// Callers: UIModeHandler (0, recreate after the theme switch), UserStateEmitter (1, the community upsell),
// ShareEventBottomSheet (4, the event's invite link).
/**
 * Runnable that performs one of several UI actions on [target], selected by [kind].
 */
class UiTask(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Each kind expects a specific target type; a mismatched pair throws ClassCastException.
        when (kind) {
            // Inflate the layout stub if it is not inflated yet, then bind the button's click action.
            1 -> {
                // The cast ties this case to CommunityImpl; its activity's binding is read as a
                // nullable MainBinding, so a null binding skips the inflate.
                val impl = target as CommunityImpl
                // The stub is inflated only once; the binding may still be null afterwards, and
                // then no click action is set.
                if (impl.layoutBinding == null) {
                    (impl.activity.binding as MainBinding?)?.layoutStub?.inflate()
                }
                impl.layoutBinding?.button?.let { button ->
                    button.setClickAction(EventsUiState(impl))
                }
            }
            // Recreate the activity.
            0 -> (target as ActivityHost).recreate()
            // Build the invite link for the event and pass it to the view model.
            4 -> {
                val sheet = target as app.share.ShareEventBottomSheet
                // The event's id fills the format placeholders of the dynamicUrl string; event!!
                // throws if the sheet has no event yet.
                sheet.inviteLink = sheet.getString(com.sytazo.app.R.string.dynamicUrl).format(sheet.event!!.getid())
                // inviteLink stays stored on the sheet even when viewModel or its inputs is null,
                // and in that case the link is never handed on.
                sheet.viewModel?.inputs?.setInviteLink(sheet.inviteLink!!)
            }
        }
    }
}

package app.ui2

import app.account.SupportDialogs
import app.events.EventsUiState
import app.gradient.setClickAction
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import app.share.ShareEventBottomSheet
import app.ui.binding.MainBinding
import app.ui.binding.StarCardBinding
import com.sytazo.app.R
import com.sytazo.app.ui.community.CommunityHandler
import com.sytazo.app.ui.premium.PremiumActivity
import io.reactivex.rxjava3.android.MainThreadDisposable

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
                val impl = target as CommunityHandler.CommunityImpl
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
            3 -> {
                (target as PremiumActivity).startLogoAnimation()
            }
            // Build the invite link for the event and pass it to the view model.
            4 -> {
                val sheet = target as ShareEventBottomSheet
                // The event id is substituted into the dynamicUrl format string; a null event
                // throws.
                sheet.inviteLink = sheet
                    .getString(R.string.dynamicUrl)
                    .format(sheet.event!!.getid())
                // If the view model or its inputs are null, the link is stored but never sent.
                sheet.viewModel?.inputs?.setInviteLink(sheet.inviteLink!!)
            }
            2 -> SupportDialogs.DialogHelpers.wobbleView(target as StarCardBinding)
            5 -> {
                val indicator = target as com.tbuonomo.viewpagerdotsindicator.a_2
                indicator.d()
            }
            // Release the disposable's resources on the main thread.
            else -> (target as MainThreadDisposable).onDispose()
        }
    }
}

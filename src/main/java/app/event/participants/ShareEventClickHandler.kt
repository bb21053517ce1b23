/*
 * Opens sharing for a previewed event when its access allows it; otherwise shows a short toast
 * naming the creator.
 */
package app.event.participants

import android.view.View
import android.widget.Toast
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.PreviewViewModel

class ShareEventClickHandler(
    private val event: Event,
    private val fragment: PreviewEventFragment,
    private val previewViewModel: PreviewViewModel
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // && binds tighter than ||, so sharing is allowed when access is neither "private" nor
        // "friends" (case-sensitive, since ignoreCase is false), or whenever isOwnEvent() is true.
        if (!event.access.equals(
                "private",
                false
            ) && !event.access.equals(
                "friends",
                false
            ) || event.isOwnEvent()
        ) previewViewModel.inputs.showShare()
        else {
            // The creator's name fills the blocked-share string's placeholder and may be null.
            Toast.makeText(
                fragment.context,
                String.format(
                    fragment.getString(R.string.event_share_blocked_private),
                    event.creator?.name
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

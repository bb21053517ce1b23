/*
 * Click handler for the like checkbox that passes the event, the clicked checkbox and the like
 * animation view to the interested toggle, with the preview inputs wrapped as its click adapter.
 */
package app.event.participants

import android.view.View
import android.widget.CheckBox
import app.gradient.InterestedToggle
import app.ui.binding.BoosterBinding2
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.PreviewViewModel

internal class LikeCheckBoxClickLambda(private val binding: BoosterBinding2, private val event: Event, private val fragment: PreviewEventFragment, private val viewModel: PreviewViewModel) : Function1<View,Unit> {
        public override fun invoke(it:View) {
            // Clicks from any view that is not a CheckBox are ignored.
            if (it is CheckBox) {
                InterestedToggle.toggleInterested(this.fragment.requireActivity(), this.event, it as CheckBox, this.binding.includedLayout.animationViewLike, InterestedClickAdapter(this.viewModel.inputs))
            }
        }
    }

/*
 * Binds the tip row for an event, enabling the tip button only for non-creators on uncancelled
 * events that are upcoming or that they attended. Either the button or an info icon is shown,
 * depending on the user's role, and both clicks are debounced and forwarded to the Listener.
 */
package event.ui

import android.view.View
import app.gradient.onDebouncedHapticClick
import app.ui.base.ViewBindingModel
import app.ui.binding.MelteLinBinding
import app.util.hide
import holder.appComponent as mAppComponent
import app.util.show
import com.sytazo.app.R
import com.sytazo.app.models.Event

data class MelteLinViewHolder(
  val delegate: Listener,
  val event: Event,
  val isParticipant: Boolean,
) : ViewBindingModel<MelteLinBinding>(R.layout.viewholder_meltelin) {

  override fun bind(view: View) {
    // All binding happens in bindBinding.
  }

  override fun bindBinding(binding: MelteLinBinding) {
    // For example, a non-creator participant of a past uncancelled event gets an enabled button,
    // while the creator is shown the button but it is disabled.
    val enabled = event.creatorId != mAppComponent.componentGraph.session().user?.id
        && event.isNotCancel()
        && ((event.isPast() && event.isParticipant()) || !event.isPast())

    val melteLinButton = binding.buttonTip.apply {
    this.isEnabled = enabled
    onDebouncedHapticClick { delegate.onMelteLinClick() }
  }
    val imageViewInfo = binding.imageViewInfo
    imageViewInfo.onDebouncedHapticClick { delegate.openMelteLinInfo() }

    // The creator and active participants see the tip button, everyone else the info icon.
    if (event.creatorId == mAppComponent.componentGraph.session().user?.id
        || (event.isNotCancel() && event.isParticipant())) {
      melteLinButton.show()
      imageViewInfo.hide()
    } else {
      melteLinButton.hide()
      imageViewInfo.show()
    }
  }

  interface Listener {
    fun openMelteLinInfo()
    fun onMelteLinClick()
  }
}

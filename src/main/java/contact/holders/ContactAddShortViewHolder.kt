/*
 * Binds the short add-friends card: it starts two frame-animated backgrounds, fills the label from
 * the notifier strings, and on a click hands control to ShortAddFriendsClickHandler, which calls
 * the delegate's onAddFriendsClick.
 */
package contact.holders

import android.graphics.drawable.AnimationDrawable
import app.di.AppComponent
import app.gradient.ScaleTouchListener
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.EventCardBinding3 as EventCardBinding
import holder.appComponent
import com.sytazo.app.R
import com.sytazo.app.ui.epoxy.controllers.FriendsEventListEpoxyController

data class ContactAddShortViewHolder(
  val delegate: FriendsEventListEpoxyController.FriendsEventListDelegate
): ViewBindingModel<EventCardBinding>(R.layout.viewholder_add_friends_short) {

  override fun bind(viewBinding: EventCardBinding) {

    (viewBinding.image.background as AnimationDrawable).apply {
      setEnterFadeDuration(2000)
      setExitFadeDuration(2000)
      start()
    }
    (viewBinding.container.background as AnimationDrawable).apply {
      setEnterFadeDuration(2000)
      setExitFadeDuration(2000)
      start()
    }

    viewBinding.text.text = (appComponent as AppComponent).notifier.socialAddFriendsDefault()

    viewBinding.root.setHapticDebouncedClick(ShortAddFriendsClickHandler(this))

    viewBinding.root.setOnTouchListener(ScaleTouchListener())
  }

  interface ShortAddFriendsClickListener {
    fun onAddFriendsClick()
  }

}

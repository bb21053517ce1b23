/*
 * Binds the large, two-line add-friends card. It animates the image and container backgrounds and
 * sets a title and subtitle from the notifier. A click goes through AddFriendsClickHandler to the
 * delegate's onAddFriendsClick.
 */
package contact.holders

import android.graphics.drawable.AnimationDrawable
import app.di.AppComponent
import app.gradient.ScaleTouchListener
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.ContainerTextBinding
import holder.appComponent
import com.sytazo.app.R

data class ContactAddViewHolder(
  val delegate: ContactAddViewHolder.AddFriendsClickListener
): ViewBindingModel<ContainerTextBinding>(R.layout.viewholder_add_friends_large) {

  override fun bind(viewBinding: ContainerTextBinding) {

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

    viewBinding.titleText.text = (appComponent as AppComponent).notifier.socialAddFriends()

    viewBinding.subtitleText.text = (appComponent as AppComponent).notifier.inviteFriendsToApp()

    // The handler keeps this model and reads delegate only when the click happens.
    viewBinding.root.setHapticDebouncedClick(AddFriendsClickHandler(this))

    viewBinding.root.setOnTouchListener(ScaleTouchListener())
  }

  interface AddFriendsClickListener {
    fun onAddFriendsClick()
  }

}

/*
 * Shows a bottom sheet of actions for one friend: open their profile, message them, block or
 * unblock them, and remove them. The friend arrives as a serializable User in the arguments
 * bundle, under the same key that FriendsModel writes. onCreateView reads that friend, expands the
 * sheet and gets the view model. onViewCreated, which runs after it, fills the labels and wires
 * the buttons. The block labels are recomputed each time the view model's current-user data emits,
 * while its loader and room events drive the host activity.
 */
package app.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.gradient.applyUserName
import app.ui.base.BaseBottomSheet
import autodispose2.autoDispose
import avatar.AvatarLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.lazyFragmentString
import com.sytazo.app.libs.utils.lazyFragmentView
import com.sytazo.app.models.User
import com.sytazo.app.ui.friends.FriendsItemBottomSheetViewModel
import com.sytazo.app.ui.messenger.MessengerActivity
import holder.ComponentHolder as ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import util.blockUser
import com.jakewharton.rxbinding4.view.clicks

class FriendItemBottomSheet : BaseBottomSheet() {

  /**
   * Stays null until onCreateView reads the arguments, and later code dereferences it with !!, so
   * the sheet must be shown with the friend argument set.
   */
  private var friend: User? = null
  private var viewModel: FriendsItemBottomSheetViewModel? = null

  private val tvUserName: TextView by lazyFragmentView(R.id.textView_userName)
  private val tvLocation: TextView by lazyFragmentView(R.id.textView_location)
  private val ivProfile: ImageView by lazyFragmentView(R.id.imageView_avatar)
  private val tvToMessage: TextView by lazyFragmentView(R.id.textViewToMessage)
  private val tvBlock: TextView by lazyFragmentView(R.id.textView3)
  private val tvBlockSub: TextView by lazyFragmentView(R.id.textViewBlockSub)
  private val tvRemove: TextView by lazyFragmentView(R.id.textView5)
  private val tvRemoveSub: TextView by lazyFragmentView(R.id.textView6)
  private val btnProfile: View by lazyFragmentView(R.id.container)
  private val btnMessage: View by lazyFragmentView(R.id.containerMessage)
  private val btnBlock: View by lazyFragmentView(R.id.containerBlock)
  private val btnRemove: View by lazyFragmentView(R.id.containerRemove)

  private val friendsToMessage by lazyFragmentString(R.string.friends_to_message)
  private val friendsToBloque by lazyFragmentString(R.string.friends_to_bloque)
  private val friendsToBloqueSub by lazyFragmentString(R.string.friends_to_bloque_sub)
  private val friendsToUnBlock by lazyFragmentString(R.string.friends_to_unBlock)
  private val friendsToUnBlockSub by lazyFragmentString(R.string.friends_to_unBlock_sub)
  /**
   * Both remove formats are fetched once, when the fragment is constructed, so the app component
   * must already be set up by then.
   */
  private val removeFormat: String =
    (ViewUtils.appComponent as AppComponent).getNotifier().removeFriendFormat()
  private val removeSubFormat: String =
    (ViewUtils.appComponent as AppComponent).getNotifier()
      .removeFriendSubFormat()

  companion object {}

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.bottomsheet_friends_item, container, false)

    arguments?.let {
      // The cast throws if the key is absent or holds something other than a User, but with no
      // arguments bundle at all the friend stays null.
      friend = it.getSerializable("com.sytazo.app.friend.user") as User
    }
    (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

    // The view model is scoped to this fragment and built with the factory that the application
    // component provides.
    viewModel = ViewModelProvider(
      this,
      (requireActivity().application as CkApplication)
        .component.viewModelFactory(
        )
    ).get(
      FriendsItemBottomSheetViewModel::class.java
    )
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AvatarLoader.load(ivProfile, friend!!)
    applyUserName(tvUserName, friend, "friends")
    val name = friend?.name
    tvToMessage.text = String.format(friendsToMessage, name)

    tvRemove.text = String.format(removeFormat, name)
    tvRemoveSub.text = String.format(removeSubFormat, name)
    // The emitted value is not used. Blocked status is read from the component graph's user state,
    // and a null current user counts as not blocked, so the plain block labels are shown.
    viewModel?.currentUserLiveData?.observe(viewLifecycleOwner) {
      val name = friend?.name
      val user = friend!!
      // A friend already blocked by the current user gets the unblock labels
      val isBlocked =
        if ((ViewUtils.appComponent as AppComponent).getComponentGraph().getUserState().currentUser != null) {
          (ViewUtils.appComponent as AppComponent).getComponentGraph().getUserState()
            .currentUser!!.blockedUserIds.contains(user.id)
        } else {
          false
        }

      if (isBlocked) {
        tvBlock.text = String.format(friendsToUnBlock, name)
        tvBlockSub.text = String.format(friendsToUnBlockSub, name)
      } else {
        tvBlock.text = String.format(friendsToBloque, name)
        tvBlockSub.text = String.format(friendsToBloqueSub, name)
      }
    }
    // The host must be a BaseActivity, or the cast throws.
    viewModel?.showLoader?.observe(this) {
      (requireActivity() as app.ui.base.BaseActivity<*, *>).showLoader(it!!)
    }

    viewModel?.moveToRoom?.observe(this) { room ->

      startActivity(MessengerActivity.createIntent(requireContext(), room))
    }
    val delay: Long = 500
    // Each button stream passes the first tap and ignores further taps for the next 500 ms. retry
    // resubscribes after an error, the empty error handler swallows anything left, and autoDispose
    // ends the subscription with this fragment's lifecycle.
    btnProfile.clicks().observeOn(AndroidSchedulers.mainThread()).throttleFirst(delay, TimeUnit.MILLISECONDS).retry()
      .autoDispose(this).subscribe({
        (requireActivity() as app.ui.base.BaseActivity<*, *>).openProfile2("friends", friend!!)
      }, {})

    btnMessage.clicks().observeOn(AndroidSchedulers.mainThread()).throttleFirst(delay, TimeUnit.MILLISECONDS).retry()
      .autoDispose(this).subscribe({
        viewModel?.joinRoom(friend!!.id)
      }, {})

    btnBlock.clicks().observeOn(AndroidSchedulers.mainThread()).throttleFirst(delay, TimeUnit.MILLISECONDS).retry()
      .autoDispose(this).subscribe({
        // blockUser gets the view model's updateBlockUser as a callback reference, so viewModel
        // must be non-null when the button is tapped.
        blockUser(
          friend!!,
          requireActivity(),
          viewModel!!::updateBlockUser
        )
      }, {})

    btnRemove.clicks().observeOn(AndroidSchedulers.mainThread()).throttleFirst(delay, TimeUnit.MILLISECONDS).retry()
      .autoDispose(this).subscribe({
        viewModel?.removeFriend(friend!!)
        // The sheet closes right after the removal is requested, without waiting for any result.
        dismiss()
      }, {})
  }
}

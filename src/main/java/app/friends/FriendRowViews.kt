/*
 * Extension properties and functions that give bindings, the text provider, the name helper and
 * Observable the names this package's screens call, each forwarding with no logic of its own. The
 * autoDispose overload builds its scope from the fragment's lifecycle, so a stream subscribed
 * after onStart is disposed at onStop and one subscribed in onCreate at onDestroy.
 */
package app.friends

import app.ui.binding.UnblockUserBinding
import android.widget.TextView
import androidx.fragment.app.Fragment
import autodispose2.ObservableSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import io.reactivex.rxjava3.core.Observable
import app.expandable.FriendsTextProvider
import app.gradient.applyUserName
import com.sytazo.app.models.User
import app.ui.binding.UserRowBinding2

/**
 * The names this package's screens give the views of UserRowBinding2, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val UserRowBinding2.imageViewAvatar get() = avatarImage
/**
 * Getters with no backing field: each read goes to the binding, so they follow whatever binding a
 * row holds.
 */
val UserRowBinding2.imageViewMore get() = moreImage
val UserRowBinding2.textViewUserName get() = userNameText

/**
 * The names this package's screens give the views of UnblockUserBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val UnblockUserBinding.rootLayout get() = rootView
/**
 * Same imageViewAvatar name as on UserRowBinding2; the receiver's type decides which one a call
 * resolves to.
 */
val UnblockUserBinding.imageViewAvatar get() = avatarImage

/** A row's user name (with the user's badges), in the rows' call form. */
fun applyUserName(textView: TextView, user: User?, from: String?) = textView.applyUserName(user, from)

/** The toast after accepting a follow request ("%s now follows you"). */
fun FriendsTextProvider.friendRequestFormat(): String = followRequestAccepted()

/** "Remove %s from my friends" (the friend sheet's remove row). */
fun FriendsTextProvider.removeFriendFormat(): String = toRemoveText()

/** The line under it. */
fun FriendsTextProvider.removeFriendSubFormat(): String = toRemoveSub()

/** The friend sheet's click streams end with the sheet. */
fun <T : Any> Observable<T>.autoDispose(fragment: Fragment): ObservableSubscribeProxy<T> =
    autoDispose(AndroidLifecycleScopeProvider.from(fragment))

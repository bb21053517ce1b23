/*
 * Each action reaches the host through an as? cast on activity, so under a host of another type,
 * or with no activity attached, the loader and profile calls do nothing at all. Only openLink has
 * a fallback for that case, and showSuccess needs no host.
 */
package app.event.participants

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import com.sytazo.app.models.User

/*
 * The screen actions the event page's fragments call on themselves; each is carried out by the
 * hosting BaseActivity (loader dialog, profile screen, in-app browser).
 */

/** Shows or hides the hosting activity's loader dialog. */
fun Fragment.showLoader(show: Boolean) {
    (activity as? BaseActivity<*, *>)?.showLoader(show)
}

/** Opens this user's profile, recording the screen it was opened from. */
fun Fragment.openProfile(screenFrom: String, user: User) {
    (activity as? BaseActivity<*, *>)?.openProfile2(screenFrom, user)
}

/** Opens the link in the app's browser tab, or in any app that can view it. */
fun Fragment.openLink(url: String) {
    val host = activity as? BaseActivity<*, *>
    if (host != null) {
        host.openLink(url)
    } else {
        // Without a BaseActivity host, the URL is offered to any app that can view it. When
        // resolveActivity returns null, no app can, so the link is dropped rather than letting
        // startActivity throw.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }
}

/** Confirms a finished action to the user with a short message. */
fun Fragment.showSuccess(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

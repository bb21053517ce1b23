/*
 * Gates an event page opened from a link on sign-in. The first auth state decides whether to send
 * the user to the sign-in screen, and then the listener unregisters.
 */
package preview

import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.sytazo.app.ui.auth.AuthActivity
import com.sytazo.app.ui.event.EventActivity
import kotlin.jvm.internal.Ref

/**
 * An event page opened while signed out (from a link) goes to sign-in first, carrying the link so
 * that the event opens after it. The listener handles the first auth state only and then removes
 * itself, through the ref that holds it.
 */
class EventAuthListener(
    private val activity: EventActivity,
    private val data: Uri?,
    private val self: Ref.ObjectRef<FirebaseAuth.AuthStateListener>
) : FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        if (firebaseAuth.currentUser == null) {
            val intent = AuthActivity.createIntent(activity)
            // The link rides along as the intent's data, so the sign-in screen receives it.
            intent.data = data
            activity.startActivity(intent)
            // The event page is finished so it is not left under the sign-in screen.
            activity.finish()
        }
        // Runs for both outcomes. If the ref is still empty at this point, the listener stays
        // registered.
        self.element?.let { FirebaseAuth.getInstance().removeAuthStateListener(it) }
    }
}

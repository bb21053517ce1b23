/*
 * One class serves two unrelated callbacks, and each caller uses only one. As an insets listener,
 * it treats target as the place activity: it moves the sheet's margins clear of the system bars
 * and sets the sheet's minimum and peek height. As an ObservableOnSubscribe, it treats target as
 * an image Uri: it uploads that image under the signed-in user's storage path and reports the
 * result to the emitter. Passing the wrong kind of target makes the cast at the start of that body
 * throw.
 */
package app.dispatch3

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sytazo.app.ui.place.detail.PlaceDetailActivity
import app.ui.binding.PlaceDetailBinding
import com.sytazo.app.R
import app.listeners2.TaskResultHandler
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.feed.EmitterFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import session.SessionManager

// The app's cases of RoomSearchPredicate.kt (which stays out: it also holds DataTransport's CctHttpSender,
// TFLite, Firebase Storage and Stripe internals). Callers: MediaFactoryImpl (18, upload of the profile
// picture, emitting its download URL) and PlaceDetailActivity (21, the window insets of the place sheet).
/** Shared callback object; [kind] selects which body runs for the captured [target]. */
class RoomSearchPredicate(@JvmField val target: Any?, @JvmField val kind: Int) :
    ObservableOnSubscribe<Any>,
    OnApplyWindowInsetsListener {

    /**
     * Throws ClassCastException if target is not a PlaceDetailActivity.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as PlaceDetailActivity
        val systemInsets = insets.getInsets(7)
        // Requires the view's layout params to be FrameLayout.LayoutParams.
        val params = view.layoutParams as FrameLayout.LayoutParams
        // Only the left, bottom and right margins follow the insets. The top margin is left
        // unchanged.
        params.leftMargin = systemInsets.left
        params.bottomMargin = systemInsets.bottom
        params.rightMargin = systemInsets.right
        // Setting layoutParams again requests a new layout, so the margin changes take effect.
        view.layoutParams = params
        // The minimum height is the view height less the header, plus 24 dp. For example, 1000 px
        // - 200 px + 48 px at density 2 gives 848 px.
        // The place screen's binding is PlaceDetailBinding: the header is its bottomSheetHeader view
        // (looked up, it has no field), the sheet content its bottomSheet.
        val binding = activity.binding as PlaceDetailBinding
        val height = view.height - binding.root.findViewById<View>(R.id.bottomSheetHeader).height
        // The dp product is truncated to an int before the height is added.
        val minHeight = (24 * view.resources.displayMetrics.density).toInt() + height
        binding.bottomSheet.setMinHeight(minHeight)
        // The activity keeps the same behaviour in a private field; from() returns that instance.
        val behavior: BottomSheetBehavior<*>? = BottomSheetBehavior.from(binding.bottomSheet)
        if (behavior != null) {
            // false sets the peek height without animating the change.
            behavior.setPeekHeight(minHeight, false)
        }
        // The insets are returned consumed, so they are not passed on from here.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * The body runs once per subscription, so two subscribers start two uploads to the same
     * profile.jpg. The user id is read at subscribe time.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val imageUri = target as Uri?
        val reference = FirebaseStorage.getInstance().reference.child("/public/users/" + SessionManager.currentUserId()).child("/profile.jpg")
        // The storage reference is built before this check. A null uri then fails with
        // IllegalArgumentException before any upload.
        Preconditions.checkArgument(imageUri != null, "uri cannot be null")
        // The upload's result is the picture's download URL.
        val upload = reference.putFile(imageUri!!).continueWithTask { reference.downloadUrl }
        // Completion and failure are both forwarded to the same emitter.
        @Suppress("UNCHECKED_CAST")
        (upload as Task<Any?>).addOnCompleteListener(TaskResultHandler(emitter, 1))
            .addOnFailureListener(EmitterFailureListener(emitter, 0))
    }
}

package app.map.user

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.sytazo.app.models.User
import de.hdodenhof.circleimageview.CircleImageView
import lj.MarkerHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class MarkerAvatarTarget(
    val avatar: CircleImageView,
    val markerHolder: Ref.ObjectRef<MarkerHolder>,
    val markerView: View,
    val user: User
) : CustomTarget<Any>() {
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The cast assumes the load was requested as a Bitmap; a null resource clears the avatar
        // image.
        avatar.setImageBitmap(resource as Bitmap?)
        // The avatar must be set before the snapshot below, or the cached bitmap would show the
        // previous image.
        markerHolder.element.setView(markerView)
        val bm = markerHolder.element.makeBitmap()
        // A later load for the same user id replaces the earlier bitmap; the next render pass
        // scales this entry.
        MapMarkerState.bitmapCache[user.id] = bm
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

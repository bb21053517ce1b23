/*
 * Receives a loaded avatar bitmap, draws it into the marker layout and caches the generated icon
 * under the user's id, where the render pass later scales it to the marker's size.
 */
package app.map.user

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.sytazo.app.models.User
import de.hdodenhof.circleimageview.CircleImageView
import com.google.maps.android.ui.IconGenerator
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MarkerAvatarTarget(
    val avatar: CircleImageView,
    val markerHolder: IconGenerator,
    val markerView: View,
    val user: User
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        avatar.setImageBitmap(resource)
        markerHolder.setContentView(markerView)
        // makeIcon renders markerView as set on the line above, so the cached bitmap already holds
        // the new avatar.
        val bm = markerHolder.makeIcon()
        MapMarkerState.bitmapCache[user.id] = bm
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/*
 * Glide target for the sender's full photo, which RoomNotifier uses only when the user has no
 * thumbnail URL. A load that succeeds or fails still caches a Person under the user's id and calls
 * showNotification again. That call then finds the sender cached and posts the notification; a
 * successful load also gives the Person the bitmap as its icon.
 */
package app.notify

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room

class PhotoTarget(
    val builder: Person.Builder,
    val user: User,
    val room: Room
) : CustomTarget<Bitmap>(){

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val icon = IconCompat.createWithBitmap(resource)
        builder.setIcon(icon)
        RoomNotifier.senderCache[user.id] = builder.build()
        RoomNotifier.showNotification(room)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Without a bitmap the sender is cached with no icon so the notification still posts.
        RoomNotifier.senderCache[user.id] = builder.build()
        RoomNotifier.showNotification(room)
    }
}

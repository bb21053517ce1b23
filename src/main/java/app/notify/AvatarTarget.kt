/*
 * Glide target for a sender's thumbnail, which RoomNotifier tries before the photo URL. On success
 * the circle-cropped bitmap becomes the Person's icon, the built Person is cached by user id, and
 * showNotification is called again. Because the sender is now cached, that second call posts the
 * notification instead of loading another image.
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

class AvatarTarget(
    val builder: Person.Builder,
    val user: User,
    val room: Room
) : CustomTarget<Bitmap>(){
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

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

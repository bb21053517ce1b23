/*
 * Glide target whose ready callback saves the loaded bitmap, attaches its URI with an image type
 * to the given intent, and hands that intent, the layout and the link to
 * ImageShare.shareToInstagram.
 */
package app.share2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareBitmapTarget(
    private val activity: FragmentActivity,
    private val intent: Intent,
    private val layout: ConstraintLayout,
    private val sharer: ImageShare,
    private val contentUrl: String
) : CustomTarget<Any>() {
    /**
     * No loaded resource is kept here, so clearing needs no cleanup.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(
        resource: Any,
        transition: Transition<in Any>?
    ) {
        val bitmap = resource as Bitmap
        val sharedUri: Uri = ImageShare.saveBitmapAndGetUri(sharer, activity, bitmap)
        intent.setDataAndType(sharedUri, "image/*")
        ImageShare.shareToInstagram(intent, activity, contentUrl, layout)
    }
}

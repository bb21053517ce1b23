/*
 * Starts a prepared Glide request into an image view. The request's type and options are left to
 * the caller.
 */
package helpers

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

/** Small loading helpers of the list rows. */
object StringBuilderUtils {
    /** Starts [request] into [imageView]. */
    @JvmStatic
    fun loadInto(request: RequestBuilder<*>, imageView: ImageView) {
        request.into(imageView)
    }
}

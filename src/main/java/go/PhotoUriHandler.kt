/*
 * Shows a picked photo in the sheet by loading the Uri as a circle-cropped image. It then swaps
 * the take-picture container for the button and the two animation views.
 */
package go

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import app.util.ViewUtils
import com.bumptech.glide.Glide

class PhotoUriHandler(

        private val fragment: BottomSheetInstagram
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        // A null Uri leaves every view as it is.
        uri?.apply {
            // Inside apply, the Uri's own fragment property would hide the sheet.
            val fragment = this@PhotoUriHandler.fragment
            val view = fragment.binding.pictureImage
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide.with(fragment) ties the load to the sheet's lifecycle.
            Glide.with(fragment)
                    .load(this)
                    .apply(RequestOptions.circleCropTransform())
                    .into(fragment.binding.pictureImage)
            // The views are toggled right away, without waiting for the image to finish loading.
            ViewUtils.hide(fragment.binding.containerTakePicture)
            ViewUtils.show(fragment.binding.btnTakePicture)
            ViewUtils.show(fragment.binding.imageViewPictureAnim2)
            ViewUtils.show(fragment.binding.imageViewPictureAnim1)
        }


    }
}

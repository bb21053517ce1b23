/*
 * Reacts to a chosen photo: null is ignored; otherwise Glide loads the banner from the photo's
 * regular URL, the author's name is shown as an @ handle when it is non-empty, and the form check
 * runs once if isEndDateSet was true.
 */
package app.event.participants

import android.view.View
import android.widget.ImageView
import com.sytazo.app.models.unsplash.UnsplashPhoto
import app.ui.binding.CreateEventBinding
import com.sytazo.app.ui.event.CreateEventViewModel
import java.text.MessageFormat

/** Shows the chosen Unsplash photo as banner, credits its author and revalidates the form once. */
internal class UnsplashPhotoHandler(private val fragment: CreateEventFragment) : (UnsplashPhoto?) -> Unit {
  override fun invoke(photo: UnsplashPhoto?) {
    val target = fragment
    if (photo != null) {
      with(target.binding as CreateEventBinding) {
        imageViewBanner.setScaleType(ImageView.ScaleType.CENTER_CROP)
        // Removes any image tint so the loaded photo is not recoloured.
        imageViewBanner.setImageTintList(null)
        com.bumptech.glide.Glide.with(target)
          .load(photo.urls.regular)
          .into(imageViewBanner)
        val name = photo.user?.name
        if (name != null && name.length > 0) {
          textViewUnsplashUser.setVisibility(View.VISIBLE)
          textViewUnsplashUser.setText(MessageFormat.format("@{0}", photo.user.name))
        }
        // The flag is reset before checkform runs, so later photos skip the check until it is set
        // again.
        if (target.isEndDateSet) {
          target.isEndDateSet = false
          val viewModel = target.viewModel as CreateEventViewModel?
          if (viewModel != null) {
            val inputs = viewModel.inputs
            if (inputs != null) {
              inputs.checkform()
            }
          }
        }
      }
    }
  }
}

/*
 * Handles a banner image URL by switching the create-event banner to a cropped, untinted photo
 * loaded with Glide and hiding the first interest icon.
 */
package app.event.participants

import android.view.View
import android.widget.ImageView
import app.ui.binding.CreateEventBinding
import com.bumptech.glide.Glide

internal class BannerImageLambda(private val fragment: CreateEventFragment) : Function1<String?,Unit> {
        public override fun invoke(it:String?) {
            // A null URL leaves the banner and the icon unchanged.
            if (it != null) {
                val binding:CreateEventBinding = this.fragment.binding as CreateEventBinding
                binding.imageViewBanner.setScaleType(ImageView.ScaleType.CENTER_CROP)
                binding.imageViewBanner.setImageTintList(null)
                binding.interestIconOne.setVisibility(View.GONE)
                Glide.with(this.fragment).load(it).into(binding.imageViewBanner)
            }
        }
    }

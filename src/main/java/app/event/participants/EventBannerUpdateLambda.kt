/*
 * Updates the create-event screen for an interest key. It always shows that interest's icon and
 * name. It shows the interest's default background and banner only when neither an uploaded
 * picture nor a chosen stock photo is set.
 */
package app.event.participants

import android.net.Uri
import android.widget.ImageView
import avatar.AvatarLoader
import interests.InterestResources
import app.ui.binding.CreateEventBinding
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.sytazo.app.models.unsplash.UnsplashPhoto
import com.sytazo.app.ui.event.CreateEventViewModel

internal class EventBannerUpdateLambda(private val fragment: CreateEventFragment) : Function1<String,Unit> {
        public override fun invoke(it:String) {
            // A null view model counts as having no picture and no photo, so the default banner is
            // loaded in that case.
            val viewModel = this.fragment.viewModel as CreateEventViewModel?
            val pictureToUpload:Uri? = viewModel?.pictureToUpload?.getValue() as Uri?
            val binding:CreateEventBinding = this.fragment.binding as CreateEventBinding
            // A picked image is never replaced by the interest's default banner.
            if (pictureToUpload == null) {
                if (((viewModel?.unsplashPhoto?.getValue() as UnsplashPhoto?) == null)) {
                    val bannerView:ImageView = binding.imageViewBanner
                    bannerView.setBackground(ViewUtils.createBackground(bannerView.getContext(), InterestResources.getBackground(it)))
                    Glide.with(bannerView).load(InterestResources.getBanner(it)).into(bannerView)
                }
            }
            // The icon and name are updated for every key, whatever banner is shown.
            val interestView:ImageView = binding.imageViewInterest
            AvatarLoader.loadInterest(interestView, it)
            binding.textViewInterest.setText(InterestResources.getName(it))
        }
    }

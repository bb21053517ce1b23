package app.place.detail

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.DualImageBinding
import com.sytazo.app.models.place.PlacePhoto
import avatar.AvatarLoader

/**
 * Header photo item; the layout id passed to the base is 0 and the binding must be a
 * DualImageBinding.
 */
data class PlaceDetailHeaderPhotoViewHolder(private val photo: PlacePhoto) : ViewBindingModel<ViewBinding>(0) {

    override fun bind(binding: ViewBinding) {
        val bnd = binding as DualImageBinding
        // The photo is never passed to the loader; null is given as the image source.
        AvatarLoader.load(bnd.imageViewPhoto, null)
    }
}

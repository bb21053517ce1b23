package app.place.detail

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.DualImageBinding
import com.sytazo.app.models.place.PlacePhoto
import avatar.AvatarLoader
import com.sytazo.app.models.place.Place

/**
 * Header photo item; the layout id passed to the base is 0 and the binding must be a
 * DualImageBinding.
 */
data class PlaceDetailHeaderPhotoViewHolder(private val photo: PlacePhoto) : ViewBindingModel<ViewBinding>(0) {

    /** What a tap on the header photo asks of the place screen. */
    interface HeaderPhotoListener {
        fun onPhotoClick(position: Int)
    }

    /** The tap target of the header form; null for a photo of the list. */
    var listener: HeaderPhotoListener? = null

    /** The header of a place: its first photo (none: an empty one), a tap opens the photos. */
    constructor(listener: HeaderPhotoListener, place: Place) : this(place.photos?.firstOrNull() ?: PlacePhoto("")) {
        this.listener = listener
    }

    override fun bind(binding: ViewBinding) {
        val bnd = binding as DualImageBinding
        // The photo is never passed to the loader; null is given as the image source.
        AvatarLoader.load(bnd.imageViewPhoto, null)
    }
}

package app.place.detail

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.DualImageBinding
import com.sytazo.app.models.place.PlacePhoto
import avatar.AvatarLoader
import com.sytazo.app.models.place.Place
import com.bumptech.glide.Glide
import com.sytazo.app.R

/**
 * Header photo item (viewholder_place_photo, one ImageView: its binding is a DualImageBinding).
 */
data class PlaceDetailHeaderPhotoViewHolder(private val photo: PlacePhoto) : ViewBindingModel<DualImageBinding>(R.layout.viewholder_place_photo) {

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

    override fun bind(binding: DualImageBinding) {
        val bnd = binding as DualImageBinding
        // The photo is never passed to the loader; null is given as the image source.
        AvatarLoader.load(bnd.imageViewPhoto, null)
        // The layout's one image shows the photo itself; a tap opens the place's photos.
        if (photo.photoUrl.isNotBlank()) Glide.with(bnd.imageViewPhoto).load(photo.photoUrl).centerCrop().into(bnd.imageViewPhoto)
        bnd.imageViewPhoto.setOnClickListener { listener?.onPhotoClick(0) }
    }
}

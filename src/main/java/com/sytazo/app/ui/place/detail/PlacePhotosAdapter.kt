/*
 * Adapts a place's photo list to ViewPager2 pages. Each page is an ImageView built in code and
 * filled by Glide from the photo's URL. A tap reports the page's current adapter position to the
 * listener, which the view model turns into the next photo. A null list is treated as empty.
 */
package com.sytazo.app.ui.place.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sytazo.app.models.place.PlacePhoto

/**
 * Pages of the place header pager: one full-size photo a page. A tap on a page is reported with
 * its position, so the view model can move the pager on.
 */
class PlacePhotosAdapter(
    private val context: Context,
    photos: List<PlacePhoto>?,
    private val listener: PhotoClickListener,
) : RecyclerView.Adapter<PlacePhotosAdapter.PhotoPage>() {

    interface PhotoClickListener {
        fun onPhotoClick(position: Int)
    }

    /**
     * A null list becomes empty, so getItemCount and binding need no null checks.
     */
    private val photos: List<PlacePhoto> = photos ?: emptyList()

    class PhotoPage(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPage {
        // ViewPager2 needs pages that fill it.
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return PhotoPage(imageView)
    }

    override fun onBindViewHolder(holder: PhotoPage, position: Int) {
        val photo = photos[position]
        // Keying Glide to the view ties the load to it, so a recycled page's earlier load gives
        // way to this one.
        Glide.with(holder.imageView)
            .load(photo.photoUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.imageView)
        holder.imageView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind, so it stays right
            // after items move. NO_POSITION, for a page being removed, reports nothing.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) listener.onPhotoClick(current)
        }
    }

    override fun getItemCount(): Int = photos.size
}

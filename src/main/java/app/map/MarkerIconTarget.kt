/*
 * Takes a bitmap loaded through Glide and puts it into the place item's circle image. It then
 * renders the item's root view into a bubble icon and sets that icon on the controller's marker
 * whose tag carries the same place id.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.ui.binding.ExpandableItemBinding
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.sytazo.app.models.place.Place
import de.hdodenhof.circleimageview.CircleImageView
import com.google.maps.android.ui.IconGenerator
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.map.bubble.BubbleIcon

class MarkerIconTarget(
    private val iconView: CircleImageView,
    private val renderer: BubbleIcon,
    private val placeItem: ExpandableItemBinding,
    private val controller: PlaceMarkerController,
    private val place: Place
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap

        iconView.setImageBitmap(bitmap)
        val child = placeItem.root
        renderer.setContentView(child)

        // Stores the binding under the place id; a later load for the same id replaces the entry.
        controller.bindingsById[place.id] = placeItem
        val cluster = renderer.makeIcon()
        // Each marker tag must be a PlaceMarkerTag, or the cast throws. If no marker matches, the
        // icon is built but never set.
        controller.markers.firstOrNull { (it.tag as PlaceMarkerTag).placeId == place.id }
            ?.setIcon(BitmapDescriptorFactory.fromBitmap(cluster))
    }

    /**
     * Clearing the load leaves the views and the marker as they are.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

}

/*
 * Shows a place's type chips in a staggered grid. A new PlaceTypeAdapter is created on each bind
 * and given the place, and the place also supplies the span count.
 */
package place

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.sytazo.app.R
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.place.PlaceTypeAdapter
import app.ui.base.ViewBindingModel
import app.ui.binding.RecyclerListBinding

data class PlaceTypesViewHolder(val place: Place) : ViewBindingModel<RecyclerListBinding>(R.layout.viewholder_place_type) {

    override fun bindBinding(binding: RecyclerListBinding) {
        val placeTypeAdapter = PlaceTypeAdapter(true, "place_card")
        val spanForType = this.place.getSpanForType()
        val recyclerListView = binding.recyclerView
        // Orientation 0 is StaggeredGridLayoutManager.HORIZONTAL, so spanForType sets the number
        // of rows.
        recyclerListView.setLayoutManager(StaggeredGridLayoutManager(spanForType, 0))
        recyclerListView.setController(placeTypeAdapter)
        placeTypeAdapter.setPlace(this.place)
    }
}

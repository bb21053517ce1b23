package databinding

/** The place screen's binding (activity_place_detail). */
typealias ActivityPlaceDetailBinding = app.ui.binding.PlaceDetailBinding

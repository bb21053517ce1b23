package databinding

/** the map's place card (its stub's layout) */
typealias PlaceCardBinding = app.ui.binding.PlaceSheetBinding

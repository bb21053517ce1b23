package app.map

/** The place type icon of a Places icon mask URI, as the marker controller reads it. */
internal fun String.getPlaceIcon() = com.sytazo.app.models.place.getPlaceIcon(this)

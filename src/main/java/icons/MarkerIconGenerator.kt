package icons

/** draws a marker's view into its icon bitmap */
typealias MarkerIconGenerator = com.google.maps.android.ui.IconGenerator

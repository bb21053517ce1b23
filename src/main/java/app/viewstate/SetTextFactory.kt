package app.viewstate

/** A sheet's slide offset with the height it refers to, given as a Kotlin pair. */
fun SetText(value: kotlin.Pair<Float, Int>): SetText = SetText(androidx.core.util.Pair(value.first, value.second))

package numbers

import kotlin.math.roundToInt

/** A dimension in pixels (as Resources.getDimension gives it), rounded to whole pixels. */
fun Float.toPixels(): Int = roundToInt()

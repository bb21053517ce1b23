package dimensions

import kotlin.math.roundToInt

/** A dimension in pixels (as Resources.getDimension gives it), rounded to whole pixels. */
val Float.roundedPx: Int
    get() = roundToInt()

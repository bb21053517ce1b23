package ch

import kotlin.math.roundToInt

/** Rounding of a pixel size to whole pixels, under the merged name the sheet callbacks call it by. */
object i0_2 {
    /** [value] rounded to the nearest whole number. */
    @JvmStatic
    fun l(value: Float): Int = value.roundToInt()
}

/*
 * Every function here rounds to the nearest Int with Kotlin's roundToInt. The many names are
 * aliases for that one call, and @JvmStatic lets Java call them directly on the object.
 */
package app.util

import kotlin.math.roundToInt

/**
 * Rounding of dimensions and values to whole pixels or units: a dimension read with
 * Resources.getDimension is already in pixels, so these round it to the nearest Int.
 */
object DimensionUtils {

    /**
     * roundToInt rounds ties towards positive infinity (2.5f gives 3, -2.5f gives -2), throws
     * IllegalArgumentException on NaN, and clamps values beyond Int's range to Int.MAX_VALUE or
     * Int.MIN_VALUE.
     */
    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun toPx(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun toPixels(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun toRoundedInt(value: Float): Int = value.roundToInt()

    /**
     * A slider's value (a Float in whole steps) as an Int.
     */
    @JvmStatic
    fun sliderValueToInt(value: Float): Int = value.roundToInt()
}

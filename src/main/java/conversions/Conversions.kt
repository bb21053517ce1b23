package conversions

/** A size in pixels as whole pixels, dropping the fraction. */
fun Float.toInteger(): Int = toInt()

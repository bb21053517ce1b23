package comparison

/**
 * Order of the notification centre's list.
 */
object CompareUtils {

    /** Latest first; a missing value goes last. */
    @JvmStatic
    fun <T : Comparable<T>> compareNullable(lhs: T?, rhs: T?): Int = compareValues(rhs, lhs)
}

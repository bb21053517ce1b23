package compare

import java.util.Date

/**
 * Date order of the wallet's lists.
 */
object CompareUtils {

    /** Newest first; a missing date goes last. */
    @JvmStatic
    fun compareDates(lhs: Date?, rhs: Date?): Int = compareValues(rhs, lhs)
}

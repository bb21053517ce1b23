package util

import androidx.annotation.StringRes
import compliments.complimentTitleRes

/** Where the rating screens find the labels of the compliment keys the API uses. */
object AppLocator {

    /** The label of the compliment [key], 0 for a key without one (an empty key included). */
    @StringRes
    fun complimentLabelRes(key: String): Int = key.complimentTitleRes()
}

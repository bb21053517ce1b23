/*
 * Orders pairs by their second element's current follow request created value, in ascending order;
 * a second element that is not a User throws.
 */
package app.share

import com.sytazo.app.models.User

class FollowRequestComparator<T : kotlin.Any> : Comparator<Pair<T, T>> {
    override fun compare(left: Pair<T, T>, right: Pair<T, T>): Int {
        return compareValues(
            (left.second as User).currentFollowRequest.created,
            (right.second as User).currentFollowRequest.created
        )
    }
}

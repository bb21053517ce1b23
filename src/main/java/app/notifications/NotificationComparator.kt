/*
 * Sorts ascending by updated through compareValues, so the oldest notification comes first.
 */
package app.notifications

import kotlin.comparisons.compareValues
import com.sytazo.app.models.notifications.TypedNotification

/** Orders notifications by their update time */
class NotificationComparator<T> : Comparator<TypedNotification> {
  override fun compare(
    o1: TypedNotification,
    o2: TypedNotification
  ): Int = compareValues(o1.updated, o2.updated)
}

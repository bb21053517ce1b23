package app.notifications

import com.sytazo.app.models.notifications.TypedNotification

/**
 * Mutable on purpose; the LinkedHashSet keeps insertion order and drops duplicates.
 */
data class UIState(
  var typedNotification: MutableSet<TypedNotification> = LinkedHashSet(),
  var isLoading: Boolean = true
) {
    /** The same set under the name the list builds from. */
    var typedNotifications: Set<TypedNotification>
        get() = typedNotification
        set(value) {
            typedNotification = LinkedHashSet(value)
        }
}

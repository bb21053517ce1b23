package app.notifications

import com.sytazo.app.models.notifications.TypedNotification

/**
 * Mutable on purpose; the LinkedHashSet keeps insertion order and drops duplicates.
 */
data class UIState(
  var typedNotification: MutableSet<TypedNotification> = LinkedHashSet(),
  var isLoading: Boolean = true
)

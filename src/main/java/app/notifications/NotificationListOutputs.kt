/*
 * LiveData that the notification list screen observes: UI state, an enabled flag and clicked
 * notifications.
 */
package app.notifications

import androidx.lifecycle.LiveData
import com.sytazo.app.models.notifications.TypedNotification

interface NotificationListOutputs {
  fun uiState(): LiveData<UIState>
  fun enableNotification(): LiveData<Boolean>
  fun onNotificationClicked(): LiveData<TypedNotification>
}

/*
 * LiveData for the settings screen: loader visibility, the current setting, save-toast triggers
 * and the key of a clicked group.
 */
package app.notifications

import androidx.lifecycle.LiveData
import com.sytazo.app.models.notifications.NotificationSetting

interface NotificationSettingOutputs {
  fun loaderState(): LiveData<Boolean>
  fun notificationSetting(): LiveData<NotificationSetting>
  fun showSaveToast(): LiveData<Boolean>
  fun notificationGroupClicked(): LiveData<String>
}

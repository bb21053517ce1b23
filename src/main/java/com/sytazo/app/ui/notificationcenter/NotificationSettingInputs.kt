/*
 * Inputs for the settings screen: adapter delegate calls, saving, and toggling one group's
 * channel.
 */
package com.sytazo.app.ui.notificationcenter

interface NotificationSettingInputs : NotificationSettingAdapter.Delegate {
    fun save()
    fun updateSettingGroup(notificationGroup: String, type: String, enabled: Boolean)
}

/*
 * Binds one notification group row, showing the group's display name and a summary of which
 * channels are on. It reads the group's flags from the setting's email and push maps, picks one of
 * four description strings from them, and hands taps back to the delegate with the group key.
 */
package com.sytazo.app.ui.notificationcenter

import app.ui.base.ViewBindingModel
import com.sytazo.app.R
import com.sytazo.app.models.notifications.NotificationSetting
import app.ui.binding.TitleDescriptionBinding
import app.gradient.setHapticDebouncedClick

import unnamed.NotificationGroupType

data class NotificationGroupViewHolder(
    val setting: NotificationSetting,
    val notificationGroup: String,
    val rebuildt: String,
    val delegate: NotificationGroupClickDelegate
) : ViewBindingModel<TitleDescriptionBinding>(R.layout.viewholder_notification_group_section) {

    interface NotificationGroupClickDelegate {
        fun onNotificationGroupClick(notificationGroup: String)
    }

    override fun bindBinding(binding: TitleDescriptionBinding) {
        // Using the view's context as the receiver lets getString and displayName resolve
        // resources against that context.
        with(binding.rootLayout.context) {
            // A group missing from either map counts as off, so a group absent from both maps
            // shows the disabled text.
            val emailSection = setting.emails[notificationGroup] ?: false
            val pushSection = setting.push[notificationGroup] ?: false
            val name = NotificationGroupType.displayName(this, notificationGroup)
            binding.titleText.text = name

            // 4 possible states:
            binding.descriptionText.apply {
                // Both-on must be tested first; for example email true and push false skips the
                // first branch and shows the email-only text.
                when {
                    emailSection && pushSection -> {
                        setText(getString(R.string.nc_setting_group_both))
                    }
                    emailSection -> {
                        setText(getString(R.string.nc_setting_group_email_only))
                    }
                    pushSection -> {
                        setText(getString(R.string.nc_setting_group_push_only))
                    }
                    else -> {
                        setText(getString(R.string.nc_setting_group_disable))
                    }
                }
            }

            // The click passes the raw group key, not the display name, so the delegate can look
            // the group up in the setting maps.
            binding.container.setHapticDebouncedClick {
                delegate.onNotificationGroupClick(notificationGroup)
            }
        }
    }

}

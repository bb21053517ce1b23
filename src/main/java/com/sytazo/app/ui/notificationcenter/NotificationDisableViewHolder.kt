/*
 * Binds a card offering to enable notifications. Taps on either the whole container or its button
 * go to the same delegate callback.
 */
package com.sytazo.app.ui.notificationcenter

import app.ui.base.ViewBindingModel
import com.sytazo.app.R
import app.ui.binding.ActionCardBinding
import app.gradient.setHapticDebouncedClick

/**
 * Equality as a data class rests on the delegate alone, so two cards with the same delegate
 * compare equal.
 */
data class NotificationDisableViewHolder(val delegate: EnableDelegate) :
    ViewBindingModel<ActionCardBinding>(R.layout.viewholder_notification_disable) {

    interface EnableDelegate {
        fun onEnableNotification()
    }

    override fun bindBinding(binding: ActionCardBinding) {
        with(binding) {
            container.setHapticDebouncedClick { delegate.onEnableNotification() }
            button.setHapticDebouncedClick { delegate.onEnableNotification() }
        }
    }

}

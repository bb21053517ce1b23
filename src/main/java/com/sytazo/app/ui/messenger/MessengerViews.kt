/*
 * Extension properties that give ChatScreenBinding and ChatRequestBinding's views their screen
 * names. Each one returns the same view object as the binding field.
 */
package com.sytazo.app.ui.messenger

import app.ui.binding.ChatRequestBinding
import app.ui.binding.ChatScreenBinding

/**
 * The names this package's screens give the views of ChatScreenBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val ChatScreenBinding.showDetail get() = settingsButton
val ChatScreenBinding.backRoom get() = backButton

/**
 * The names this package's screens give the views of ChatRequestBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val ChatRequestBinding.inputContainer get() = rootView
/**
 * The message field, send icon and emoji button make up the typing row.
 */
val ChatRequestBinding.messageInput get() = messageField
val ChatRequestBinding.sendButton get() = sendIcon
val ChatRequestBinding.emojiButton get() = imageButton
/**
 * Accept and decline serve as the primary and secondary buttons; firstTimeLayout holds the request
 * prompt.
 */
val ChatRequestBinding.primaryButton get() = buttonAccept
val ChatRequestBinding.secondaryButton get() = buttonDecline
val ChatRequestBinding.inputLayout get() = containerInput
val ChatRequestBinding.firstTimeLayout get() = containerRequest
val ChatRequestBinding.firstTimeDescription get() = firstTimeDesc

/*
 * Adds read-only extension properties that give binding fields the other names the room screens
 * use; each getter returns the binding's own view object on every read.
 */
package com.sytazo.app.ui.room

import app.ui.binding.ChatThreadItemBinding
import com.sytazo.app.models.Message
import app.ui.binding.ContactItemBinding
import app.ui.binding.ImageTextRowBinding

/**
 * The names this package's screens give the views of ChatThreadItemBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val ChatThreadItemBinding.imageViewAvatar get() = avatar
/**
 * The chat row maps textViewUserName onto userNameText, while the contact row below maps
 * userNameText onto textViewUserName, so the same two names point in opposite directions depending
 * on the binding.
 */
val ChatThreadItemBinding.textViewUserName get() = userNameText

/**
 * The names this package's screens give the views of ContactItemBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val ContactItemBinding.userNameText get() = textViewUserName
val ContactItemBinding.dateText get() = textViewDate
val ContactItemBinding.removeImage get() = imageViewRemove
val ContactItemBinding.contentLayout get() = contactBook

/**
 * The names this package's screens give the views of ImageTextRowBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val ImageTextRowBinding.rootLayout get() = rootView

/** The sender of a room's last message (the read mark shows only on my own). */
fun Message.getSenderId(): String? = senderId

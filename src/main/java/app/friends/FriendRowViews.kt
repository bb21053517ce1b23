package app.friends

import app.ui.binding.UnblockUserBinding
import app.ui.binding.UserRowBinding2

/**
 * The names this package's screens give the views of UserRowBinding2, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val UserRowBinding2.imageViewAvatar get() = avatarImage
val UserRowBinding2.imageViewMore get() = moreImage
val UserRowBinding2.textViewUserName get() = userNameText

/**
 * The names this package's screens give the views of UnblockUserBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val UnblockUserBinding.rootLayout get() = rootView
val UnblockUserBinding.imageViewAvatar get() = avatarImage

/*
 * Each getter only reads the binding's field on every access and holds nothing itself. Two
 * receivers may carry getters of the same name, such as titleText, and Kotlin picks the one
 * matching the receiver's type. Renaming a binding field means changing only the getter that reads
 * it, not the screens.
 */
package contact.holders

import app.expandable.FriendsTextProvider
import app.ui.binding.ContainerTextBinding
import app.ui.binding.LikeAnimationBinding
import app.ui.binding.LikeSettingBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.SettingsBinding
import app.ui.binding.UserRowBinding

/**
 * The names this package's screens give the views of ProfileHeaderBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val ProfileHeaderBinding.rootLayout get() = rootView
val ProfileHeaderBinding.avatarImage get() = imageViewAvatar
val ProfileHeaderBinding.includeLayout get() = include
val ProfileHeaderBinding.displayNameText get() = textViewDisplayName
val ProfileHeaderBinding.nameText get() = textViewName
/**
 * Reads textViewPhoneNumber; UserRowBinding maps the same pair the other way round.
 */
val ProfileHeaderBinding.phoneNumberText get() = textViewPhoneNumber

/**
 * The names this package's screens give the views of LikeAnimationBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val LikeAnimationBinding.likeAnimation get() = animationViewLike
val LikeAnimationBinding.label get() = textView
/**
 * Reads cardView17.
 */
val LikeAnimationBinding.card get() = cardView17
val LikeAnimationBinding.quatro get() = quatroGradeView

/**
 * The names this package's screens give the views of UserRowBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val UserRowBinding.button3 get() = button
val UserRowBinding.itemRowAvatar get() = avatar
val UserRowBinding.imageViewStarred get() = starredIcon
val UserRowBinding.itemRowName get() = displayNameText
/**
 * Here the binding's own field is nameText and the getter is textViewName, the reverse of
 * ProfileHeaderBinding's nameText getter.
 */
val UserRowBinding.textViewName get() = nameText
val UserRowBinding.textViewPhoneNumber get() = phoneNumberText

/**
 * The names this package's screens give the views of ContainerTextBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val ContainerTextBinding.image get() = imageView36
/**
 * LikeSettingBinding also has titleText and subtitleText getters; the two sets don't clash because
 * their receivers differ.
 */
val ContainerTextBinding.titleText get() = textView74
val ContainerTextBinding.subtitleText get() = textView77

/**
 * The names this package's screens give the views of LikeSettingBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val LikeSettingBinding.titleText get() = textView78
val LikeSettingBinding.subtitleText get() = textView80

/**
 * The names this package's screens give the views of SettingsBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val SettingsBinding.firstText get() = textView78
/**
 * Reads textView80, the same field name that LikeSettingBinding exposes as subtitleText.
 */
val SettingsBinding.secondText get() = textView80

/** "1 other contact knows them" (a contact row's mutual contacts line). */
fun FriendsTextProvider.oneOtherContactText(): String = onAppSingleText()

/** "%d other contacts know them". */
fun FriendsTextProvider.otherContactsFormat(): String = onAppText()

/*
 * Adds getters on four view bindings that each return one existing field, so screens can use
 * layout-id style names. Nothing is cached, and every read goes straight to the binding.
 */
package app.profile

import app.ui.binding.BadgeStatusBinding
import app.ui.binding.CreateProfileBinding
import app.ui.binding.EditDescriptionBinding
import app.ui.binding.PresenceSummaryBinding

/**
 * The names this package's screens give the views of CreateProfileBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val CreateProfileBinding.imageViewCreate get() = createIcon

/**
 * The names this package's screens give the views of EditDescriptionBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val EditDescriptionBinding.descriptionText get() = textViewDescription

/**
 * The names this package's screens give the views of BadgeStatusBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val BadgeStatusBinding.ambassadorText get() = textViewAmbassador
/**
 * The badge binding gets three names here, each for a separate text view field.
 */
val BadgeStatusBinding.scoreText get() = textViewScore
val BadgeStatusBinding.participantStatusText get() = textViewparticipantStatus

/**
 * The names this package's screens give the views of PresenceSummaryBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val PresenceSummaryBinding.containerPresence get() = presenceContainer

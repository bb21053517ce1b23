/*
 * Renames binding fields for four bindings: the main bottom sheet, the help screen and the two
 * profile editor bindings. Every entry is a read-only getter that returns the field as it is, with
 * the field's own type. Nothing is looked up, created or cached, so each read goes straight to the
 * binding.
 */
package com.sytazo.app.ui.profile

import app.ui.binding.BottomSheetMainBinding
import app.ui.binding.EditProfileBinding
import app.ui.binding.EditProfileBinding2
import app.ui.binding.HelpBinding

/**
 * The names this package's screens give the views of BottomSheetMainBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val BottomSheetMainBinding.ImageViewCertifedLock get() = imageViewCertifedLock
/**
 * The two lock images keep their field names, but with a capital first letter.
 */
val BottomSheetMainBinding.ImageViewParticipantLock get() = imageViewParticipantLock
/**
 * versionName gives the appVersionCodeText field itself, not text read from it.
 */
val BottomSheetMainBinding.versionName get() = appVersionCodeText
/**
 * The btn names cover the menu's button fields one for one, in alphabetical order.
 */
val BottomSheetMainBinding.btnAppIcon get() = appIconButton
val BottomSheetMainBinding.btnPosition get() = positioningButton
val BottomSheetMainBinding.btnReferral get() = referralButton
val BottomSheetMainBinding.btnShare get() = shareButton
val BottomSheetMainBinding.btnShop get() = shopButton
val BottomSheetMainBinding.btnSupport get() = supportButton
val BottomSheetMainBinding.btnUIModeSwitch get() = uiModeSwitchButton
val BottomSheetMainBinding.btnVerify get() = verifyButton
/**
 * The container names map to the ambassador, verified host, verified participant and newcomer
 * containers.
 */
val BottomSheetMainBinding.containerAmbassador get() = ambassadorContainer
val BottomSheetMainBinding.containerCertifiedHost get() = verifiedHostContainer
val BottomSheetMainBinding.containerCertifiedParticipant get() = verifiedParticipantContainer
val BottomSheetMainBinding.containerNewComer get() = newcomerContainer
val BottomSheetMainBinding.imageViewAvatar get() = avatarImage
val BottomSheetMainBinding.imageViewappIconLock get() = appIconLockImage
val BottomSheetMainBinding.quatroGradeProfile get() = quatroGradeProfileView
/**
 * From here on the names follow the menu's roles rather than the field names: offerCountDown reads
 * textViewNewComerOfferTime, and premiumBG reads quatroGradeView2.
 */
val BottomSheetMainBinding.offerCountDown get() = textViewNewComerOfferTime
val BottomSheetMainBinding.premiumBG get() = quatroGradeView2
val BottomSheetMainBinding.walletCardBuyFunds get() = textViewWalletBalance
val BottomSheetMainBinding.hostRatingText get() = textViewScore
val BottomSheetMainBinding.participationRating get() = textViewParticipantStatus
val BottomSheetMainBinding.hostRating get() = textViewStatus
/**
 * The three badge icons for the certified host, the join rating and the premium crown.
 */
val BottomSheetMainBinding.certifiedHostIcon get() = badgeImage
val BottomSheetMainBinding.joinRatingIcon get() = imageViewBadgeParticipant
val BottomSheetMainBinding.premiumCrown get() = imageViewStar
/**
 * upgradeBadgePro reads bannerPro, and premiumPlus reads btnPros.
 */
val BottomSheetMainBinding.upgradeBadge get() = bannerPremium
val BottomSheetMainBinding.upgradeBadgePro get() = bannerPro
val BottomSheetMainBinding.adFreeBadge get() = btnPremium
val BottomSheetMainBinding.premiumPlus get() = btnPros
val BottomSheetMainBinding.packDescription get() = textView90d
val BottomSheetMainBinding.photoCountText get() = textViewShare
val BottomSheetMainBinding.helpBadge get() = promotion
val BottomSheetMainBinding.ambassadorText get() = textViewAmbassador
val BottomSheetMainBinding.btnBusinessAccount get() = businessAccountButton

/**
 * The names this package's screens give the views of HelpBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val HelpBinding.buttonContactUS get() = buttonContact

/**
 * The names this package's screens give the views of EditProfileBinding2, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val EditProfileBinding2.toolbarInclude get() = include
/**
 * secondaryButton reads imageButtonInterest; toolbarInclude above gives the include field.
 */
val EditProfileBinding2.secondaryButton get() = imageButtonInterest

/**
 * The names the profile editor gives the views of EditProfileBinding (its form), on the binding's
 * own fields; each name is matched to the view its click handler serves.
 */
val EditProfileBinding.genderFemale get() = buttonFemale
/**
 * The gender names read the form's three gender buttons.
 */
val EditProfileBinding.genderMale get() = buttonMale
val EditProfileBinding.genderOther get() = buttonOther
/**
 * mapStyleList reads the map-style autocomplete field.
 */
val EditProfileBinding.mapStyleList get() = autocompleteMapStyle
/**
 * Each name returns exactly the field on its right, with that field's type; for example,
 * premiumBadge gives buttonDeleteAccount and actionButton gives editTextBirthday.
 */
val EditProfileBinding.premiumBadge get() = buttonDeleteAccount
val EditProfileBinding.nameField get() = buttonValidateEmail
val EditProfileBinding.mapStyleButton get() = buttonAddSocialLink
val EditProfileBinding.actionButton get() = editTextBirthday

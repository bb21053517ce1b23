package app.dialogs

import com.sytazo.app.ui.profile.EditProfileViewModel

/** The account sheet's sign-out, as the dialog action calls it: the profile view model's logout. */
fun EditProfileViewModel.signOut() = logout()

package com.sytazo.app.ui.auth

import com.sytazo.app.ui.auth.AuthAccountController.AccountActions
import signin.AuthCredential

/**
 * Adds e-mail sign-in entry points to the account list callbacks.
 */
interface AuthActions : AccountActions {
    fun onEmailAuth(credential: AuthCredential)
    fun onLoginEmailClick(email: String)
}

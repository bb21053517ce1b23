/*
 * Extends the account-list callbacks with completing e-mail sign-in and requesting a login e-mail.
 */
package com.sytazo.app.ui.auth

import com.sytazo.app.ui.auth.AuthAccountController.AccountActions
import com.google.firebase.auth.FirebaseUser

interface AuthActions : AccountActions {
    fun onEmailAuth(credential: FirebaseUser)
    fun onLoginEmailClick(email: String)
}

/*
 * Reacts to a Firebase sign-in change: with no current user it opens authentication; otherwise it
 * passes the user to the view model and fetches their profile. It then unregisters the listener
 * the activity stores.
 */
package com.sytazo.app

import com.google.firebase.auth.FirebaseAuth

class AuthStateListener(val activity: MainActivity) : FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val a = activity
        val firebaseUser = firebaseAuth.currentUser
        if (firebaseUser == null) {
            a.openAuth()
        } else {
            a.viewModel.emitAuth(firebaseUser)
            a.viewModel.fetchUser()
        }
        FirebaseAuth.getInstance().removeAuthStateListener(a.authStateListener!!)
    }
}

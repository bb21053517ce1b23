/*
 * Chains the server disconnect, the Firebase sign-out and the local teardown. @file:JvmName lets
 * Java callers reach it as LogoutRunner.logout.
 */
@file:JvmName("LogoutRunner")

package com.sytazo.app.ui.profile

import com.google.firebase.auth.FirebaseAuth
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.base.logOut
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logs the user out (BottomSheetMain's log-out button): the realtime session is closed on the
 * server (DELETE rt), then Firebase signs out (MainActivity's auth listener opens the sign-in
 * screen) and logOut tears the local session, stores and database down. A failed server call does
 * not stop the log-out.
 */
fun logout(viewModel: BaseViewModel) {
    // onErrorComplete turns a failed disconnect into a completion. observeOn keeps the sign-out
    // and the launch on the main thread.
    viewModel.environment.roomRepository().disconnectRealtime()
        .onErrorComplete()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            FirebaseAuth.getInstance().signOut()
            // A new scope is used, not the view model's, so clearing the view model does not
            // cancel logOut.
            CoroutineScope(Dispatchers.Main).launch { logOut(viewModel) }
        }
}

/*
 * Runs once a login check reports true: it refreshes the user session, fetches planning, then
 * either completes a magic-link sign-in or resolves a pending Firebase dynamic link. When the
 * launching intent carries a "login.magic.link" extra that Firebase recognises as an email sign-in
 * link, a pending dialog is shown, a credential is built from the email saved in shared
 * preferences, and it is linked to the current Firebase user, with listeners handling completion
 * and failure. Without that extra, the intent goes to FirebaseDynamicLinks and a success is routed
 * through DynamicLinkHandler.
 */
package com.sytazo.app

import app.account.MagicLinkDialogs
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class LoginHandler(private val activity: MainActivity) : Function1<Boolean, Unit> {

    override fun invoke(invoke: Boolean) {
        if (invoke) {
            (activity.viewModel!! as MainViewModel).environment.userSession.refresh()

            activity.mapViewModel.mapInputs.fetchPlanning()

            if (activity.intent.hasExtra("login.magic.link")) {

                val auth = FirebaseAuth.getInstance()
                val url = activity.intent.getStringExtra("login.magic.link")
                // A link Firebase does not recognise skips the whole sign-in branch, showing no
                // dialog and doing no dynamic-link lookup.
                val isMagicLink = auth.isSignInWithEmailLink(url!!)

                if (isMagicLink) {
                    MagicLinkDialogs.DialogOpener.showPendingDialog(activity, true, false, false, null, "")

                    try {

                        val auth = FirebaseAuth.getInstance()
                        val newIntent = activity.intent
                        val email = (activity.viewModel as MainViewModel).environment.sharedPreferences.getEmailForMagicLink()


                        // The extra is read again from the same intent; the empty-string fallback
                        // applies only if it is absent, and would then fail the check below.
                        val emailLink = if (newIntent.hasExtra("login.magic.link"))
                            newIntent.getStringExtra("login.magic.link")
                        else
                            ""
                        val isSignInWithEmailLink = auth.isSignInWithEmailLink(emailLink!!)
                        // An invalid link throws; the catch below logs it and shows the
                        // pending dialog's error state.
                        if (!isSignInWithEmailLink) {
                            throw IllegalArgumentException(
                                "Given link is not a valid email link. " +
                                        "Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling " +
                                        "this function"
                            )
                        }
                        val credential = EmailAuthProvider.getCredentialWithLink(email, emailLink)
                        val currentUser = auth.currentUser
                        // With no signed-in user nothing is linked, and the pending dialog stays
                        // as shown.
                        if (currentUser != null) {
                            // Link the e-mail credential to the signed-in user
                            Preconditions.checkNotNull(credential)
                            currentUser.linkWithCredential(credential)
                                .addOnCompleteListener(activity, EmailLinkCompleteListener(activity, email, 0))
                                .addOnFailureListener(SignInFailureListener(0, auth, email, activity))
                        }
                    } catch (e: Exception) {
                        // Failures are logged, and the pending dialog turns to its error state.
                        timber.log.Timber.e(e)
                        MagicLinkDialogs.DialogOpener.showPendingDialog(activity, false, true, false, null, "")
                    }
                }
            } else {

                // Kind 0 makes SuccessListener pass the link data unchanged to DynamicLinkHandler.
                FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent).addOnSuccessListener(
                    activity,
                    SuccessListener(0, DynamicLinkHandler(activity))
                ).addOnFailureListener(activity, DynamicLinkFailureListener(0))
            }
        }
    }
}

/*
 * After a successful task, updates the signed-in Firebase user's e-mail to the given address. It
 * chains handlers that open the magic-link dialogs on completion or failure. An unsuccessful task
 * is ignored.
 */
package com.sytazo.app

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

class MagicLinkCompleteListener(
    private val firebaseAuth: FirebaseAuth,
    private val email: String,
    private val activity: MainActivity
) : OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            // Requires a signed-in user once the task has succeeded.
            firebaseAuth.currentUser!!.let { authData ->
                authData.updateEmail(email)
                    .addOnCompleteListener(
                        EmailLinkCompleteListener(
                           activity, email, 1
                        )
                    )
                    .addOnFailureListener(
                        SignInErrorListener(
                            activity, email
                        )
                    )
            }
        }
    }
}

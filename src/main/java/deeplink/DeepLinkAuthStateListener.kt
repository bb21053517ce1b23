/*
 * Routes a deep-link launch once Firebase reports the auth state. A signed-out user is sent to
 * AuthActivity with the incoming link data. For a signed-in user, the pending dynamic link is
 * resolved asynchronously and mapped to a target screen. The target name comes from the "from"
 * parameter of a nested continueUrl when one exists, otherwise from the link's last path segment,
 * and the name plus the full link string choose between the login, main, profile and event
 * screens. After the first callback, the listener stored in the activity is removed.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.sytazo.app.DynamicLinkFailureListener
import com.sytazo.app.MainActivity
import com.sytazo.app.SuccessListener
import com.sytazo.app.ui.auth.AuthActivity
import com.sytazo.app.ui.deeplink.DeepLinkActivity
import com.sytazo.app.ui.event.EventActivity
import com.sytazo.app.ui.profile.ProfileActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import logging.Logger

class DeepLinkAuthStateListener(private val activity: DeepLinkActivity) :
    FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        if (firebaseAuth.currentUser == null) {
            // user is not logged in, go to login page
            Logger.log("movetohiost")
            Logger.log("" + activity.intent.data)
            val intent = AuthActivity.createIntent(activity)
            // Copying the original data URI forwards the same link to the auth screen, so it can
            // still be handled after sign-in.
            intent.data = activity.intent.data
            activity.startActivity(intent)
            activity.finish()
        } else {
            // The lookup completes asynchronously. Both listeners are registered with the
            // activity, so they are tied to that activity's lifecycle.
            val task = FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)
            task.addOnSuccessListener(activity, SuccessListener(2) { result ->
                val listSource = result as PendingDynamicLinkData?
                var jsonObject: Uri? = null
                val link = listSource?.link?.toString()
                if (link != null) {
                    jsonObject = Uri.parse(link)
                }
                var parameterName: String? = null
                if (jsonObject != null) {
                    Logger.log(jsonObject.toString())
                    Logger.log(jsonObject.lastPathSegment)
                    Logger.log("" + jsonObject.queryParameterNames.size)
                    Logger.log("" + jsonObject.queryParameterNames)
                    // For example, a link whose continueUrl decodes to a URL carrying from=login
                    // yields parameterName "login". A continueUrl without a "from" parameter
                    // leaves parameterName null.
                    if (jsonObject.queryParameterNames.contains("continueUrl")) {
                        // the target is read from the "from" parameter of continueUrl
                        val continueUrl = jsonObject.getQueryParameter("continueUrl")
                        val continueUriNul = if (continueUrl != null) Uri.parse(continueUrl) else null
                        Logger.log("" + continueUriNul?.queryParameterNames?.size)
                        Logger.log("" + continueUriNul?.queryParameterNames?.toString())
                        if (continueUriNul != null && continueUriNul.queryParameterNames.contains(
                                "from"
                            )
                        ) {
                            parameterName = continueUriNul.getQueryParameter("from")
                            Logger.log("parameterName + $parameterName")
                        }
                    } else {
                        // Without continueUrl, a link whose path ends in /users/42 yields
                        // parameterName "42", which is later passed on as the user id.
                        parameterName = jsonObject.lastPathSegment
                    }
                }

                // A missing or empty target name skips all routing.
                if (parameterName != null && !parameterName.isEmpty()) {
                    if (parameterName == "login") {
                        val intent = Intent(activity, AuthActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so the
                        // started screen becomes its root. The profile and event routes below add
                        // no flags and keep the current back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("login.magic.link", "$jsonObject")
                        activity.startActivity(intent)
                        activity.finish()
                    } else if (parameterName == "emailLink") {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("login.magic.link", "$jsonObject")
                        activity.startActivity(intent)
                        activity.finish()
                    } else if ("$jsonObject".contains("users")) {
                        val intent = Intent(activity, ProfileActivity::class.java)
                        intent.putExtra("com.sytazo.app.userId", parameterName)
                        intent.putExtra("com.sytazo.app.screen.from", "dynamic_link")
                        activity.startActivity(intent)
                        activity.finish()
                    } else if ("$jsonObject".contains("activity")) {
                        val intent = Intent(activity, EventActivity::class.java)
                        intent.putExtra("com.sytazo.app.event.id", parameterName)
                        intent.putExtra("com.sytazo.app.screen.from", "dynamic_link")
                        activity.startActivity(intent)
                        activity.finish()
                    } else if ("$jsonObject".contains("activities")) {
                        val intent = Intent(activity, EventActivity::class.java)
                        intent.putExtra("com.sytazo.app.event.id", parameterName)
                        intent.putExtra("com.sytazo.app.screen.from", "dynamic_link")
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }).addOnFailureListener(
                activity,
                DynamicLinkFailureListener(1)
            )
        }
        // This runs on both branches right after the asynchronous lookup starts, not after it
        // finishes. It throws if the activity has not stored its listener.
        FirebaseAuth.getInstance().removeAuthStateListener(activity.authStateListener!!)
    }
}

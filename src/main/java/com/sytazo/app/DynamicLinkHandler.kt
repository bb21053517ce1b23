/*
 * Routes a Firebase dynamic link to a screen: a first path segment of "users" opens
 * ProfileActivity and "activities" opens EventActivity, each given the last path segment as the id
 * and "dynamic_link" as the source. Null data, a link with no segments or any other route does
 * nothing.
 */
package com.sytazo.app

import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.sytazo.app.ui.event.EventActivity
import com.sytazo.app.ui.profile.ProfileActivity

class DynamicLinkHandler(private val activity: MainActivity) : Function1<Any?, Unit> {

    override fun invoke(output: Any?) {
        // The nullable cast lets a null result through, which skips all routing below.
        val pendingDynamicLinkData = output as PendingDynamicLinkData?

        val deepLink: Uri?

        var data: Uri? = null

        if (pendingDynamicLinkData != null) {
            data = pendingDynamicLinkData.link
        }
        deepLink = data
        if (deepLink != null) {

            val pathSegments = deepLink.pathSegments
            if (pathSegments.size > 0) {
                val route = deepLink.pathSegments[0]
                if (route == "users") {
                    // Example: /users/abc passes abc, while /users alone passes "users", since the
                    // last segment is then also the first.
                    val destinationId = deepLink.lastPathSegment
                    if (destinationId != null) {
                        activity.startActivity(ProfileActivity.createIntentWithId(activity, destinationId, "dynamic_link"))
                    }
                } else if (route == "activities") {
                    val destinationId = deepLink.lastPathSegment
                    if (destinationId != null) {
                        activity.startActivity(EventActivity.createIntent(activity, destinationId, "dynamic_link"))
                    }
                }
            }
        }
    }
}

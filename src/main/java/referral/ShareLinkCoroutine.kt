/*
 * Wraps the callback-based short link build in a suspend function that returns the link as a
 * String. Cancelling the caller cancels the wait, but not the build request itself. The current
 * session user id is read when the function is called, and it fills the deep link and the
 * analytics campaign.
 */
package referral

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.sytazo.app.R
import com.sytazo.app.libs.utils.TokenCompleteListenerC
import kotlinx.coroutines.suspendCancellableCoroutine
import session.SessionManager

// Builds a short dynamic link to the current user's profile
suspend fun ShareLinkCoroutine(activity: FragmentActivity) = suspendCancellableCoroutine<String> { continuation ->
    val shareLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
    // The dynamicUrlProfile format receives the user id for both of its arguments. The result is
    // the deep link that the short link points to.
    val url = String.format(
        activity.getString(R.string.dynamicUrlProfile),
        SessionManager.userId, SessionManager.userId
    )
    shareLinkBuilder.setLink(Uri.parse(url))
    shareLinkBuilder.setDomainUriPrefix(activity.getString(R.string.prefixUrl))
    shareLinkBuilder.setAndroidParameters(
        DynamicLink.AndroidParameters.Builder().build()
    )
    shareLinkBuilder.setIosParameters(
        DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
            .setAppStoreId("YOUR_APP_STORE_ID")
            .build()
    )
    shareLinkBuilder.setNavigationInfoParameters(
        DynamicLink.NavigationInfoParameters.Builder()
            .setForcedRedirectEnabled(true)
            .build()
    )
    // The campaign is set to the user id, so analytics for each sharer's links stay separate.
    shareLinkBuilder.setGoogleAnalyticsParameters(
        DynamicLink.GoogleAnalyticsParameters.Builder()
            .setSource("sampleapp_android")
            .setMedium("profile_share_link")
            .setCampaign(SessionManager.userId)
            .setContent("referral")
            .build()
    )
    // The listener is not bound to the activity, so it still runs after the activity stops;
    // TokenCompleteListenerC resumes the continuation with the short link.
    shareLinkBuilder.buildShortDynamicLink()
        .addOnCompleteListener(TokenCompleteListenerC(continuation))
}

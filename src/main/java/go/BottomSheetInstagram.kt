/*
 * Builds a short Firebase Dynamic Link for sharing the sheet's event and suspends until it is
 * ready. The long link carries the event id and the current user id. Both platform fallbacks point
 * at the URL built from the event id alone. The analytics tags mark the link as an Instagram story
 * share, and forced redirect is turned on.
 */
package go

import android.net.Uri
import app.di.AppComponent
import holder.ComponentHolder as ViewUtils
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.sytazo.app.R
import com.sytazo.app.libs.utils.TokenCompleteListener
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun BottomSheetInstagram.shareLink() = suspendCancellableCoroutine<String> { cancellableContinuation ->
    var activity = requireActivity()

    val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance()

    val dynamicLinkShare = dynamicLinkBuilder.createDynamicLink()
    // Needs an active session, because a missing session throws here; a null user id is passed to
    // the format as it is.
    val desplitShare = String.format(activity.getString(R.string.dynamicUrlEvent), event.getid(), ((ViewUtils.getAppComponent() as AppComponent).getComponentGraph().getSession()!!.getUser()?.id))
    dynamicLinkShare.setLink(Uri.parse(desplitShare))
    dynamicLinkShare.setDomainUriPrefix(activity.getString(R.string.prefixUrl))

    val androidParameters = DynamicLink.AndroidParameters.Builder()
    androidParameters.setFallbackUrl(Uri.parse(String.format(activity.getString(R.string.dynamicUrl), event.getid())))
    dynamicLinkShare.setAndroidParameters(androidParameters.build())

    val iOsParameters = DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
    iOsParameters.setFallbackUrl(Uri.parse(String.format(activity.getString(R.string.dynamicUrl), event.getid())))
    dynamicLinkShare.setIosParameters(iOsParameters.build())

    val analyticsParameters = DynamicLink.GoogleAnalyticsParameters.Builder()
    analyticsParameters.setSource("sampleapp_android")
    analyticsParameters.setMedium("activity_share_link")
    // The event id is also used as the analytics campaign name.
    analyticsParameters.setCampaign(event.getid())
    analyticsParameters.setContent("instagram_story")
    dynamicLinkShare.setGoogleAnalyticsParameters(analyticsParameters.build())


    val navigationParameters = DynamicLink.NavigationInfoParameters.Builder()
    navigationParameters.setForcedRedirectEnabled(true)
    dynamicLinkShare.setNavigationInfoParameters(navigationParameters.build())

    // TokenCompleteListener resumes the continuation when the build task finishes, and the
    // listener is tied to the activity.
    dynamicLinkShare.buildShortDynamicLink().addOnCompleteListener(activity, TokenCompleteListener(cancellableContinuation))
}

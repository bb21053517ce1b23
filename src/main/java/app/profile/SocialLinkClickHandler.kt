/*
 * Click callback that looks up its platform in the links map at tap time and reports that link, or
 * null when absent.
 */
package app.profile

import android.view.View
import com.sytazo.app.models.SocialLink

class SocialLinkClickHandler(
    val controller: ProfileSocialLinkViewHolder,
    val platform: String, val links : HashMap<String, SocialLink>
) : (View) -> Unit {

    override fun invoke(view: View) {
        controller.delegate.onSocialLinkClick(platform, links[platform]?.link)
    }
}

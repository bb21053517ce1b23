/*
 * The input side of the social-link sheet's view model: screen tracking, a check per field and the
 * final save.
 */
package rxaction

import com.sytazo.app.models.dto.SocialLinkDto

/**
 * What the social-link sheet sends to its view model: the screen view, each field's text to verify
 * (keyed by app: "instagram", "tiktok", "snapchat", "facebook", "web") and the links to save.
 */
interface SocialLinkInputs {
    fun triggerScreenView(from: String)
    fun verifyLink(appType: String, link: String)
    fun save(socialLinkDto: SocialLinkDto)
}
